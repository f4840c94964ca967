// Stand-in for the ad SDK (an ad service that is not served): any ad.
package com.facebook.ads;

public interface Ad {
}
