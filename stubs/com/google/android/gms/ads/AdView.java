// Stand-in for the ad SDK, which is not rebuilt here: only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** Banner view: a loaded banner shows as a plain solid block. */
public class AdView extends View {
    public f request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener is ignored, whereas the real AdView passes load and click events to it.
     */
    public void setAdListener(c_2 listener) {
    }

    public void b(f request) {
        this.request = request;
        setBackgroundColor(Color.GRAY);
    }
}
