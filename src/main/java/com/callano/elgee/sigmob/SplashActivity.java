/*
 * Loads a splash ad into a layout supplied by the caller. When the ad closes, it clears the layout
 * and notifies the game through AppActivity.callJsCloseSplash. loadSplash builds the request with
 * auto-hide off, creates the static WMSplashAd with a listener and only loads it; the success
 * callback then shows it in the stored container. The close callback runs onSplashEnded, then
 * finishSplash, then closeSplash, which drops the ad, empties the container and notifies. A load
 * failure notifies without clearing anything. The activity lifecycle also calls finishSplash on
 * resume once splashShown is set.
 */
package com.callano.elgee.sigmob;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import com.cocos.game.AppActivity;
import com.callano.elgee.util.AdConfig;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.splash.IWMSplashEyeAd;
import com.windmill.sdk.splash.WMSplashAd;
import com.windmill.sdk.splash.WMSplashAdListener;
import com.windmill.sdk.splash.WMSplashAdRequest;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends Activity {

    /**
     * Set by finishSplash and onPause. onResume reads it to decide whether to end the splash.
     */
    public static boolean splashShown = false;
    public static WMSplashAd splashAd;

    /**
     * 开屏广告关闭后的回调
     */
    static void onSplashEnded() {
        finishSplash();
    }
    private static RelativeLayout container;

    /**
     * 请求splash
     *
     */
    public static void loadSplash(Activity context, RelativeLayout layout) {
        container = layout;
        Map<String, Object> options = new HashMap<>();
        String userId = "";
        if (AdConfig.getUserId() != null && !"".equals(AdConfig.getUserId())) {
            userId = AdConfig.getUserId();
            options.put("user_id", userId);
        }
        if (AdConfig.getOrderNo() != null && !"".equals(AdConfig.getOrderNo())) {
            options.put("order_no", AdConfig.getOrderNo());
        }
        WMSplashAdRequest request = new WMSplashAdRequest(AdConfig.getSplashAdId(), userId, options);
        // With auto-hide off, the ad stays in the container until closeSplash empties it.
        request.setDisableAutoHideAd(true);
        splashAd = new WMSplashAd(context, request, new WMSplashAdListener() {
            @Override
            public void onSplashAdSuccessLoad(String placementId) {
                Log.e("Sigmob", "开屏广告加载成功");
                // Shows the ad in the container stored by loadSplash.
                splashAd.showAd(container);
            }

            @Override
            public void onSplashAdFailToLoad(WindMillError windMillError, String placementId) {
                Log.e("Sigmob","报错了，错误码：" + windMillError.getErrorCode() + "，错误信息：" + windMillError.getMessage() + "，广告位id：" + AdConfig.getSplashAdId());
                // On failure the game is notified, but splashAd and the container are left as they
                // are.
                AppActivity.callJsCloseSplash();
            }

            @Override
            public void onSplashAdSuccessPresent(AdInfo adInfo) {
                Log.e("Sigmob", "Ecpm:" + adInfo.geteCPM());
            }

            @Override
            public void onSplashAdClicked(AdInfo adInfo) {
                Log.e("Sigmob", "点击了广告");
            }

            @Override
            public void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd iwmSplashEyeAd) {
                Log.e("Sigmob", "开屏广告倒计时结束");
                onSplashEnded();
            }

        });
        // Only loads here; the ad is displayed in the load-success callback.
        splashAd.loadAdOnly();
    }

    private static void closeSplash() {
        Log.e("Sigmob","到这了");
        splashAd = null;
        // container must already be set by loadSplash. This runs on every finishSplash, including
        // repeat calls.
        container.removeAllViews();
        AppActivity.callJsCloseSplash();
    }
    /**
     * 倒计时结束调用
     */
    private static void finishSplash() {
        // A repeat call only logs here; closeSplash still runs in both branches.
        if (splashShown) {
            Log.e("Sigmob", ":来过这了");
        } else {
            splashShown = true;
        }
        closeSplash();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AdConfig.getSplashAdId();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set on pause as well, so that the resume on return to the screen ends the splash.
        splashShown = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the flag is usually false, so nothing ends. Once set below, a resume
        // after a pause ends the splash.
        if (splashShown) {
            finishSplash();
        }
        splashShown = true;
    }
}
