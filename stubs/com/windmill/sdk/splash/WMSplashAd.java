// Stand-in for the WindMill ad SDK's splash: shows a placeholder creative in the container and closes
// after a 5 s countdown on the main looper's clock, removing its view unless auto-hide is disabled.
package com.windmill.sdk.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.windmill.sdk.AdNetwork;
import com.windmill.sdk.models.AdInfo;

public class WMSplashAd {

    private static final long COUNTDOWN_MILLIS = 5000;

    private final Activity activity;
    private final WMSplashAdRequest request;
    private final WMSplashAdListener listener;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        this.activity = activity;
        this.request = request;
        this.listener = listener;
    }

    public void loadAdOnly() {
        AdNetwork.load("splash", request, () -> listener.onSplashAdSuccessLoad(request.placementId),
                listener::onSplashAdFailToLoad);
    }

    public void showAd(ViewGroup container) {
        AdInfo adInfo = new AdInfo(request.placementId, 2);
        TextView creative = AdNetwork.creative(activity, Color.rgb(230, 81, 0));
        creative.setOnClickListener(view -> listener.onSplashAdClicked(adInfo));
        container.addView(creative, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onSplashAdSuccessPresent(adInfo);
        AdNetwork.MAIN.postDelayed(() -> {
            if (!request.disableAutoHideAd) {
                AdNetwork.remove(creative);
            }
            listener.onSplashClosed(adInfo, null);
        }, COUNTDOWN_MILLIS);
    }
}
