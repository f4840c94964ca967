// Stand-in for the ad SDK (an ad service that is not served): initialising it does nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
