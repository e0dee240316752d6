// Stand-in for the ad SDK, which is not rebuilt here: only what the app calls.
package com.google.android.gms.ads;

/** An ad request, built by {@link a_2}. */
public class f {
    public static class a_2 {
        public f c() {
            return new f();
        }
    }
}
