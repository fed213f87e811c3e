// Stand-in for the WindMill ad SDK's native ad: its placeholder creative plays a 15 s video (loaded
// and started at once, completed at the end, while it is on screen) and has a Dislike button.
// Template ads build their view in render(); self-render ones fill the given container.
package com.windmill.sdk.natives;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.windmill.sdk.AdNetwork;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public class WMNativeAdData {

    private static final long VIDEO_MILLIS = 15000;

    private final Context context;
    private final AdInfo adInfo;
    private final boolean express;
    private DislikeInteractionCallback dislikeCallback;
    private NativeADMediaListener mediaListener;
    private View expressAdView;

    WMNativeAdData(Context context, String placementId, boolean express) {
        this.context = context;
        this.adInfo = new AdInfo(placementId, 4);
        this.express = express;
    }

    public boolean isExpressAd() {
        return express;
    }

    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setMediaListener(NativeADMediaListener listener) {
        mediaListener = listener;
    }

    public void render() {
        expressAdView = creative(Color.rgb(0, 105, 92));
    }

    public View getExpressAdView() {
        return expressAdView;
    }

    public void connectAdToView(Activity activity, WMNativeAdContainer container, NativeAdInteractionListener listener) {
        FrameLayout creative = creative(Color.rgb(173, 20, 87));
        creative.getChildAt(0).setOnClickListener(view -> listener.onADClicked(adInfo));
        container.addView(creative);
        listener.onADExposed(adInfo);
    }

    private FrameLayout creative(int color) {
        Button dislike = new Button(context);
        FrameLayout creative = AdNetwork.creativeWithButton(context, color, dislike, "Dislike");
        dislike.setOnClickListener(view -> {
            dislikeCallback.onShow();
            dislikeCallback.onSelected(0, "Not interested", false);
        });
        mediaListener.onVideoLoad();
        mediaListener.onVideoStart();
        AdNetwork.MAIN.postDelayed(() -> {
            if (creative.isAttachedToWindow()) {
                mediaListener.onVideoCompleted();
            }
        }, VIDEO_MILLIS);
        return creative;
    }

    public interface DislikeInteractionCallback {

        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }

    public interface NativeADMediaListener {

        void onVideoLoad();

        void onVideoError(WindMillError error);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();
    }

    public interface NativeAdInteractionListener {

        void onADExposed(AdInfo adInfo);

        void onADClicked(AdInfo adInfo);
    }
}
