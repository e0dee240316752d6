// Stand-in for the ad SDK, which is not rebuilt here: only what the app calls.
package com.google.android.gms.ads;

/** An error met while loading an ad. */
public class l extends a_2 {
    public l(int code, String message) {
        super(code, message);
    }
}
