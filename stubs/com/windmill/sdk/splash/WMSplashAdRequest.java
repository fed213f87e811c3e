// Stand-in for the WindMill ad SDK's splash request.
package com.windmill.sdk.splash;

import com.windmill.sdk.AdRequest;

import java.util.Map;

public class WMSplashAdRequest extends AdRequest {

    boolean disableAutoHideAd;

    public WMSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }

    public void setDisableAutoHideAd(boolean disableAutoHideAd) {
        this.disableAutoHideAd = disableAutoHideAd;
    }
}
