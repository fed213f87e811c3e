// Stand-in for the WindMill ad SDK: what every ad request carries.
package com.windmill.sdk;

import java.util.Map;

public class AdRequest {

    public final String placementId;
    public final String userId;
    public final Map<String, Object> options;

    public AdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }
}
