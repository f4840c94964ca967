/*
 * Holds static, non-final settings: the ad identifiers and a timer value.
 */
package com.belvitro.lottery123;

public class Constant {
    public static String adsAppId = "YOUR_ADMOB_APP_ID";
    public static String InterstitialID = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static long timer = 120000;
}
