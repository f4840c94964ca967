// Stand-in for the ad SDK (an ad service that is not served): an interstitial that fetches nothing;
// loadAd reports it loaded on the main thread, unless destroyed first, and show reports it displayed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> listener.onAdLoaded(this));
    }

    /** Drops a load not yet reported. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public void show() {
        listener.onInterstitialDisplayed(this);
    }
}
