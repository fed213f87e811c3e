// Stand-in for the WindMill ad SDK's banner request.
package com.windmill.sdk.banner;

import com.windmill.sdk.AdRequest;

import java.util.Map;

public class WMBannerAdRequest extends AdRequest {

    public WMBannerAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
