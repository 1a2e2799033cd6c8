/*
 * Holds the placement and unit identifier strings that SecondActivity and ThirdActivity read when
 * they create their banner, native and interstitial ad objects.
 */
package com.tortaza.bond.videos;

public class AdIds {

    public static String admobBannerUnitId = "dgdgds";
    public static String admobInterstitialUnitId = "hthtrsd";
    public static String facebookBannerPlacementId = "dgdgds";
    public static String facebookInterstitialPlacementId = "hthtrsd";
    public static String facebookNativePlacementId = "hthtrsd";
}
