// Stand-in for the ad SDK, which is not rebuilt here: only what the app calls.
package com.google.android.gms.ads.y;

/** Told when initialization is complete. */
public interface c_2 {
    void a(b_2 initializationStatus);
}
