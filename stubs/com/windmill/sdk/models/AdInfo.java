// Stand-in for the WindMill ad SDK's ad info: the placement id as network placement id, plus the
// stand-in's own eCPM, network name and ad type.
package com.windmill.sdk.models;

public class AdInfo {

    private final String placementId;
    private final int adType;

    public AdInfo(String placementId, int adType) {
        this.placementId = placementId;
        this.adType = adType;
    }

    public String geteCPM() {
        return "1.00";
    }

    public String getNetworkName() {
        return "stand-in";
    }

    public int getAdType() {
        return adType;
    }

    public String getNetworkPlacementId() {
        return placementId;
    }
}
