// Stand-in for the ad SDK, which is not rebuilt here: only what the app calls.
package com.google.android.gms.ads.y;

/** Initialization status. */
public class b_2 {
}
