// Stand-in for the WindMill ad SDK's interstitial: shows a full-screen placeholder creative over the
// activity; a tap on it ends the ad and closes it.
package com.windmill.sdk.interstitial;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.windmill.sdk.AdNetwork;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;

public class WMInterstitialAd {

    private final WMInterstitialAdRequest request;
    private WMInterstitialAdListener listener;
    private boolean ready;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        this.request = request;
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        AdNetwork.load("interstitial", request, () -> {
            ready = true;
            listener.onInterstitialAdLoadSuccess(request.placementId);
        }, listener::onInterstitialAdLoadError);
    }

    public void show(Activity activity, HashMap<String, String> options) {
        ready = false;
        AdInfo adInfo = new AdInfo(request.placementId, 3);
        TextView creative = AdNetwork.creative(activity, Color.rgb(106, 27, 154));
        creative.setOnClickListener(view -> {
            listener.onInterstitialAdPlayEnd(adInfo);
            AdNetwork.remove(creative);
            listener.onInterstitialAdClosed(adInfo);
        });
        activity.addContentView(creative, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onInterstitialAdPlayStart(adInfo);
    }
}
