// Stand-in for the WindMill ad SDK's rewarded video: a full-screen placeholder creative plays a
// 15 s video on the main looper's clock, then rewards; a tap on it is a click, and its Close button
// closes it at any time.
package com.windmill.sdk.reward;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.windmill.sdk.AdNetwork;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;
import java.util.UUID;

public class WMRewardAd {

    private static final long VIDEO_MILLIS = 15000;

    private final WMRewardAdRequest request;
    private WMRewardAdListener listener;
    private boolean ready;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        this.request = request;
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        AdNetwork.load("reward", request, () -> {
            ready = true;
            listener.onVideoAdLoadSuccess(request.placementId);
        }, listener::onVideoAdLoadError);
    }

    public void show(Activity activity, HashMap<String, String> options) {
        ready = false;
        AdInfo adInfo = new AdInfo(request.placementId, 1);
        Runnable videoEnd = () -> {
            listener.onVideoAdPlayEnd(adInfo);
            listener.onVideoRewarded(adInfo, new WMRewardInfo(true, UUID.randomUUID().toString()));
        };
        Button close = new Button(activity);
        FrameLayout creative = AdNetwork.creativeWithButton(activity, Color.rgb(46, 125, 50), close, "Close");
        creative.getChildAt(0).setOnClickListener(view -> listener.onVideoAdClicked(adInfo));
        close.setOnClickListener(view -> {
            AdNetwork.MAIN.removeCallbacks(videoEnd);
            AdNetwork.remove(creative);
            listener.onVideoAdClosed(adInfo);
        });
        activity.addContentView(creative, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onVideoAdPlayStart(adInfo);
        AdNetwork.MAIN.postDelayed(videoEnd, VIDEO_MILLIS);
    }
}
