// Stand-in for the ad SDK, which is not rebuilt here: only what the app calls.
package com.google.android.gms.ads;

/** Full-screen ad callback: a() closed, b() failed to show, d() shown. */
public class k {
    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void d() {
    }
}
