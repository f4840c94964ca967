/*
 * Holds fixed string keys and ad identifiers in one place. The private constructor stops
 * instantiation, so the values are reached only statically.
 */
package com.belvitro.lottery123;

public final class Config {

    public static final String appID = "YOUR_ADMOB_APP_ID";

    public static final String interstitial = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

    public static final String category = "category";
    public static final String category_1 = "category_1";
    public static final String category_2 = "category_2";
    public static final String category_3 = "category_3";
    public static final String category_4 = "category_4";

    private Config() {
    }
}
