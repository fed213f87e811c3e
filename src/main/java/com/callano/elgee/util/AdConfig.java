package com.callano.elgee.util;

/**
 * The app's ad settings: the placement ids of each format, and the user id and order number that
 * the game script sets before a request.
 */
public class AdConfig {

    // Placeholder ids: put the app's own placement ids from the ad platform here.
    private static final String BANNER_AD_ID = "banner_placement_id";
    private static final String INTERSTITIAL_AD_ID = "interstitial_placement_id";
    private static final String NATIVE_AD_ID = "native_placement_id";
    private static final String REWARD_AD_ID = "reward_placement_id";
    private static final String SPLASH_AD_ID = "splash_placement_id";

    /**
     * Empty until the script sets it. RewardAdTest expects a reward request to carry user_id only
     * when this is not empty.
     */
    private static String userId = "";
    /**
     * Returned to the script as orderNo with a reward result and as order_no with a reward click
     * (see RewardAdTest).
     */
    private static String orderNo = "";

    public static String getUserId() {
        return userId;
    }

    /**
     * Static, so the value outlives the activity and carries over between tests unless reset, as
     * RewardAdTest does after each one.
     */
    public static void setUserId(String id) {
        userId = id;
    }

    public static String getOrderNo() {
        return orderNo;
    }

    public static void setOrderNo(String no) {
        orderNo = no;
    }

    public static String getBannerAdId() {
        return BANNER_AD_ID;
    }

    public static String getInterstitialAdId() {
        return INTERSTITIAL_AD_ID;
    }

    public static String getNativeAdId() {
        return NATIVE_AD_ID;
    }

    public static String getRewardAdId() {
        return REWARD_AD_ID;
    }

    public static String getSplashAdId() {
        return SPLASH_AD_ID;
    }
}
