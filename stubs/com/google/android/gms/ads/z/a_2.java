// Stand-in for the ad SDK, which is not rebuilt here: only what the app calls.
package com.google.android.gms.ads.z;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.f;
import com.google.android.gms.ads.k;
import com.google.android.gms.ads.l;

/** An interstitial ad. Loads finish later on the main looper; shows are counted in {@link #shown}. */
public class a_2 {
    public static int shown;
    k callback;

    public static void a(Context context, String unitId, f request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId.isEmpty()) {
                loadCallback.a(new l(1, "Invalid ad unit id"));
            } else {
                loadCallback.b(new a_2());
            }
        });
    }

    public void b(k callback) {
        this.callback = callback;
    }

    /**
     * This only counts and reports the show, whereas a real interstitial opens a full-screen ad.
     */
    public void d(Activity activity) {
        shown++;
        if (callback != null) {
            callback.d();
        }
    }
}
