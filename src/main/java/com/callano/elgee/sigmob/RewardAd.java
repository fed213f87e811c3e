/*
 * Loads and plays a rewarded video and reports the result to the game through AppActivity. initAd
 * records whether to play once loaded, builds a request for the reward placement and calls loadAd.
 * loadAd replaces the static ad, registers a listener, starts the load and notifies AppActivity
 * with "1". After a load, the ad is either shown at once or AppActivity.loadADSuccess is told.
 * During play, onVideoRewarded fills the shared jsParams and rewardType, and onVideoAdClosed sends
 * them and clears them. Load and play errors send is_reward 0 through sendRewardResult. showAd
 * plays a ready ad or restarts the flow with initAd(true).
 */
package com.callano.elgee.sigmob;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import com.cocos.game.AppActivity;
import com.callano.elgee.util.AdConfig;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.reward.WMRewardInfo;

import java.util.HashMap;
import java.util.Map;

public class RewardAd {

    private static WMRewardAdRequest request;
    private static WMRewardAd rewardAd;
    private static String rewardAdId = "";
    private static Activity activity;
    /**
     * Shared by the reward, close and error callbacks. It is cleared after every send so fields do
     * not carry into the next report.
     */
    private static JSONObject jsParams = new JSONObject();
    private static boolean playAfterLoad = false;
    /**
     * Set to 1 when the SDK grants the reward and 0 otherwise. It is reset to 0 before every show
     * so an earlier reward cannot count again.
     */
    private static int rewardType = 0;

    /**
     * Failure report: sends is_reward 0 together with any fields already gathered, then clears
     * them.
     */
    public static void sendRewardResult() {
        jsParams.put("is_reward", 0);
        AppActivity.callJsRewardFunction(jsParams);
        jsParams.clear();
    }

    /**
     * 拉取广告
     */
    public static void initAd(boolean isShow) {
        Log.e("Sigmob", "initAd");
        // When true, the load-success callback plays the ad instead of only notifying AppActivity.
        playAfterLoad = isShow;
        rewardAdId = AdConfig.getRewardAdId();
        // The activity always comes from AppActivity and replaces any stored one.
        activity = AppActivity.AppActivityThis;
        final Map<String, Object> options = new HashMap<>();
        String userId = "";
        if (AdConfig.getUserId() != null && !"".equals(AdConfig.getUserId())) {
            userId = AdConfig.getUserId();
            options.put("user_id", userId);
        }
        if (AdConfig.getOrderNo() != null && !"".equals(AdConfig.getOrderNo())) {
            options.put("order_no", AdConfig.getOrderNo());
        }
        // The placement id also goes into the options map, in addition to the request's first
        // argument.
        options.put("reward_ad_id", rewardAdId);


        request = new WMRewardAdRequest(rewardAdId, userId, options);
        loadAd();
    }

    /**
     * 加载广告
     */
    public static void loadAd() {
        Log.e("Sigmob", "loadInitAd");
        // Each load replaces the static ad, so showAd always uses the newest one.
        rewardAd = new WMRewardAd(activity, request);

        rewardAd.setRewardedAdListener(new WMRewardAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String placementId) {
                Log.e("Sigmob", "快快快快快快快");
                // Example: showAd on an unready ad calls initAd(true), so this branch plays the
                // ad. A preload with initAd(false) only reports success.
                if (playAfterLoad) {
                    if (rewardAd.isReady()) {
                        RewardAd.showAd();
                    }
                } else {
                    AppActivity.loadADSuccess("sigmob");
                }
            }

            @Override
            public void onVideoAdPlayStart(AdInfo adInfo) {
                Log.e("Sigmob", "开始播放了");

            }

            @Override
            public void onVideoAdPlayEnd(AdInfo adInfo) {
                Log.e("Sigmob", String.valueOf(adInfo));
            }

            @Override
            public void onVideoAdPlayError(WindMillError windMillError, String placementId) {
                Log.e("Sigmob", "报错了，错误码2：" + windMillError.getErrorCode()
                        + "，错误信息：" + windMillError.getMessage() + "，广告位id：" + rewardAdId);
                // Play and load errors both report is_reward 0 to the game.
                sendRewardResult();
            }

            @Override
            public void onVideoAdLoadError(WindMillError windMillError, String placementId) {
                Log.e("Sigmob", "报错了，错误码1：" + windMillError.getErrorCode()
                        + "，错误信息：" + windMillError.getMessage() + "，广告位id：" + rewardAdId);
                sendRewardResult();
            }

            @Override
            public void onVideoAdClosed(AdInfo adInfo) {
                Log.e("Sigmob", "广告关闭了");
                playAfterLoad = false;
                // A granted reward sends integer 1. Anything else sends the string "2", even when
                // no reward callback ran.
                jsParams.put("is_reward", rewardType == 1 ? rewardType : "2");
                AppActivity.callJsRewardFunction(jsParams);
                jsParams.clear();
            }

            @Override
            public void onVideoAdClicked(AdInfo adInfo) {
                Log.e("Sigmob", "点击了广告");
                final JSONObject clickRp = new JSONObject();
                clickRp.put("slot_id", AdConfig.getRewardAdId());
                clickRp.put("order_no", AdConfig.getOrderNo());
                AppActivity.callJsFuntion("clickRewardAD", clickRp.toJSONString());
            }

            @Override
            public void onVideoRewarded(AdInfo adInfo, WMRewardInfo rewardInfo) {
                jsParams.put("transId", rewardInfo.getTrans_id());
                jsParams.put("ecpm", adInfo.geteCPM());
                jsParams.put("SdkType", "sigmob");
                jsParams.put("SdkName", adInfo.getNetworkName());
                jsParams.put("orderNo", AdConfig.getOrderNo());
                jsParams.put("video_type", adInfo.getAdType());
                jsParams.put("reward_ad_id", rewardAdId);
                jsParams.put("network_ad_id", adInfo.getNetworkPlacementId());
                // Read on close, so the close report depends on this callback arriving before it.
                rewardType = rewardInfo.isReward() ? 1 : 0;
            }
        });
        if (rewardAd != null) {
            rewardAd.loadAd();
            // Runs as soon as the load is started, before the success or error callback.
            AppActivity.callAdOnloadFunction("1");
        }
    }

    public static void showAd() {
        try {
            if (rewardAd != null && rewardAd.isReady()) {
                HashMap<String, String> options = new HashMap<>();
                Log.e("Sigmob", "开始播放广告");
                //调用 show 方法前，需要先调用 isReady 判断请求得到的广告是否有效，有效可以调用 show 展示，否则需要继续调用 loadAd() 方法加载，直至加载到有效广告
                rewardType = 0;
                rewardAd.show(activity, options);
            } else {
                Log.e("Sigmob", "没有加载成功！" + activity);
                playAfterLoad = true;
                rewardType = 0;
                if (activity == null) {
                    activity = AppActivity.AppActivityThis;
                }
                // initAd(true) sets playAfterLoad again and takes the activity from AppActivity.
                // The success callback then calls showAd, which finds the ad ready.
                RewardAd.initAd(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
