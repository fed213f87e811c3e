// Stand-in for the WindMill ad SDK's banner view: the view is itself the placeholder creative.
package com.windmill.sdk.banner;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.windmill.sdk.AdNetwork;

public class WMBannerView extends TextView {

    private WMBannerAdListener listener;
    private boolean ready;

    public WMBannerView(Context context) {
        super(context);
        AdNetwork.paint(this, Color.rgb(21, 101, 192));
    }

    public void setAutoAnimation(boolean autoAnimation) {
    }

    public void setAdListener(WMBannerAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd(WMBannerAdRequest request) {
        AdNetwork.load("banner", request, () -> {
            ready = true;
            listener.onAdLoadSuccess(request.placementId);
        }, listener::onAdLoadError);
    }
}
