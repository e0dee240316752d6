// Stand-in for the ad SDK, which is not rebuilt here: only what the app calls.
package com.google.android.gms.ads;

/** Banner listener: l() is a failed load; the others are banner events. */
public class c_2 {
    public void k() {
    }

    public void l(l adError) {
    }

    public void o() {
    }

    public void s() {
    }

    public void z() {
    }
}
