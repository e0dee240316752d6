// Stand-in for the ad SDK, which is not rebuilt here: only what the app calls.
package com.google.android.gms.ads.z;

import com.google.android.gms.ads.l;

/** Interstitial load callback: b() loaded, a() failed. */
public class b_2 {
    public void b(a_2 interstitialAd) {
    }

    public void a(l loadAdError) {
    }
}
