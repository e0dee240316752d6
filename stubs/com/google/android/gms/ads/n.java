// Stand-in for the ad SDK, which is not rebuilt here: only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.y.b_2;
import com.google.android.gms.ads.y.c_2;

/** SDK entry point: initialization finishes at once. */
public class n {
    public static void a(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
