/*
 * Loads and shows a full-screen interstitial ad, and can defer showing until a load finishes.
 * show() plays the static ad if it reports ready. Otherwise it sets pendingShow, falls back to
 * AppActivity.AppActivityThis when no activity is stored, and calls requestAd on a new instance,
 * which builds the request and calls loadAd. loadAd replaces the static ad, registers a listener
 * and starts loading. On load success with pendingShow set, the listener calls show() again. The
 * ad, activity and flag are static and shared across instances, while the placement id and request
 * belong to the instance that loaded.
 */
package com.callano.elgee.sigmob;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import com.cocos.game.AppActivity;
import com.callano.elgee.util.AdConfig;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.interstitial.WMInterstitialAdRequest;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;
import java.util.Map;

public class InterstitialAd {

    /**
     * Per instance; the error callbacks read it only for their log lines.
     */
    private String adPosId = "";
    private WMInterstitialAdRequest request;
    private static WMInterstitialAd interstitialAd;
    private static Activity activity;
    private static JSONObject jsParams = new JSONObject();
    private static boolean pendingShow = false; // Load广告的时候，收到AppActivity的调用，等待加载完毕之后再进行show
    private static String TAG = "Sigmob_Inters";

    /**
     * Any exception is caught and printed, so callers never see a failure.
     */
    public static void show() {
        try {
            if (interstitialAd != null && interstitialAd.isReady()) {
                HashMap<String, String> options = new HashMap<>();
                Log.e(TAG, "开始播放广告");
                //调用 show 方法前，需要先调用 isReady 判断请求得到的广告是否有效，有效可以调用 show 展示，否则需要继续调用 loadAd() 方法加载，直至加载到有效广告
                interstitialAd.show(activity, options);
            } else {
                Log.e(TAG, "没有加载成功！");
                // With this flag set, the next load-success callback calls show() again.
                pendingShow = true;
                if (activity == null) {
                    activity = AppActivity.AppActivityThis;
                }
                // requestAd and loadAd are instance methods, so a new instance runs them; the
                // static fields carry the loaded ad back to show().
                new InterstitialAd().requestAd(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拉取广告
     *
     * @param ac 上下文中
     */
    public void requestAd(Activity ac) {
        // Read on every request, so a changed placement id in AdConfig applies to the next load.
        adPosId = AdConfig.getInterstitialAdId();
        // Stored statically for loadAd and for later show() calls.
        activity = ac;
        final Map<String, Object> options = new HashMap<>();
        String userId = "";
        if (AdConfig.getUserId() != null && !"".equals(AdConfig.getUserId())) {
            userId = AdConfig.getUserId();
            options.put("user_id", userId);
        }
        if (AdConfig.getOrderNo() != null && !"".equals(AdConfig.getOrderNo())) {
            options.put("order_no", AdConfig.getOrderNo());
        }

        request = new WMInterstitialAdRequest(adPosId, userId, options);
        // request must be assigned first, because loadAd passes it to the ad constructor.
        loadAd();
    }


    /**
     * 加载广告
     */
    public void loadAd() {
        // Each call replaces the previous ad object, so show() always acts on the newest one.
        interstitialAd = new WMInterstitialAd(activity, request);

        interstitialAd.setInterstitialAdListener(new WMInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                Log.e(TAG, "快快快快快快快");
                // If no show was asked for, a plain preload leaves the ready ad in place for a
                // later show().
                if (pendingShow && interstitialAd.isReady()) {
                    Log.e(TAG, "快点播放啊");
                    show();
                }
            }

            @Override
            public void onInterstitialAdPlayStart(AdInfo adInfo) {
                Log.e(TAG, "获取ecpm：===========" + adInfo.geteCPM());
            }

            @Override
            public void onInterstitialAdPlayEnd(AdInfo adInfo) {
                Log.e(TAG, "获取ecpm：===========" + adInfo.geteCPM());
            }

            @Override
            public void onInterstitialAdClosed(AdInfo adInfo) {
                Log.e(TAG, "广告关闭了");
                // Cleared on close so that a later preload does not start playing on its own.
                pendingShow = false;
            }

            @Override
            public void onInterstitialAdLoadError(WindMillError windMillError, String placementId) {
                // A load error only logs. pendingShow stays set, so the next successful load shows
                // the ad at once.
                Log.e(TAG, "报错了，错误码：" + windMillError.getErrorCode()
                        + "，错误信息：" + windMillError.getMessage() + "，广告位id：" + adPosId);
            }

            @Override
            public void onInterstitialAdPlayError(WindMillError windMillError, String placementId) {
                Log.e(TAG, "报错了，错误码：" + windMillError.getErrorCode()
                        + "，错误信息：" + windMillError.getMessage() + "，广告位id：" + adPosId);
            }

            @Override
            public void onInterstitialAdClicked(AdInfo adInfo) {
                Log.e(TAG, "点击了广告");

            }
        });
        if (interstitialAd != null) {
            interstitialAd.loadAd();
        }
    }
}
