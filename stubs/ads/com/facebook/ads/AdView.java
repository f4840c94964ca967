// Stand-in for the ad SDK (an ad service that is not served): a banner that fetches nothing and
// shows a plain grey placeholder of its size once loaded.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    private final AdSize size;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.size = size;
    }

    public void loadAd() {
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
        setHeight(Math.round(size.height * getResources().getDisplayMetrics().density));
    }

    /** Fetches nothing, so it has nothing to release. */
    public void destroy() {
    }
}
