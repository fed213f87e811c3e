// Stand-in for the WindMill ad SDK's native request: it also asks for a count of ads.
package com.windmill.sdk.natives;

import com.windmill.sdk.AdRequest;

import java.util.Map;

public class WMNativeAdRequest extends AdRequest {

    final int count;

    public WMNativeAdRequest(String placementId, String userId, int count, Map<String, Object> options) {
        super(placementId, userId, options);
        this.count = count;
    }
}
