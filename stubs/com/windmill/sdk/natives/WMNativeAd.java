// Stand-in for the WindMill ad SDK's native ad loader: a load makes the request's count of ads,
// template or self-render as AdNetwork.express says.
package com.windmill.sdk.natives;

import android.app.Activity;

import com.windmill.sdk.AdNetwork;
import com.windmill.sdk.WindMillError;

import java.util.ArrayList;
import java.util.List;

public class WMNativeAd {

    private final Activity activity;
    private final WMNativeAdRequest request;
    private final List<WMNativeAdData> adDataList = new ArrayList<>();

    public WMNativeAd(Activity activity, WMNativeAdRequest request) {
        this.activity = activity;
        this.request = request;
    }

    public void loadAd(NativeAdLoadListener listener) {
        AdNetwork.load("native", request, () -> {
            for (int i = 0; i < request.count; i++) {
                adDataList.add(new WMNativeAdData(activity, request.placementId, AdNetwork.express));
            }
            listener.onFeedAdLoad(request.placementId);
        }, listener::onError);
    }

    public List<WMNativeAdData> getNativeADDataList() {
        return adDataList;
    }

    public interface NativeAdLoadListener {

        void onFeedAdLoad(String placementId);

        void onError(WindMillError error, String placementId);
    }
}
