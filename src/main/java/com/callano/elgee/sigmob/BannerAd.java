/*
 * Loads a banner ad through the WindMill SDK and places it in a layout supplied by the caller once
 * the SDK reports it ready. loadBanner creates a new view kept in a static field, attaches a
 * listener, and builds a request from AdConfig's banner placement id with an optional user id and
 * order number, then starts the load. The load-success callback puts the view into the container.
 * Load errors are only logged, and the remaining callbacks do nothing.
 */
package com.callano.elgee.sigmob;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.callano.elgee.util.AdConfig;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.banner.WMBannerAdListener;
import com.windmill.sdk.banner.WMBannerAdRequest;
import com.windmill.sdk.banner.WMBannerView;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;
import java.util.Map;

public class BannerAd extends Activity {

    /**
     * Shared by every call: each loadBanner replaces it, so the listener always checks the view
     * created by the latest call.
     */
    private static WMBannerView bannerView;

    public static void loadBanner(Activity activity, RelativeLayout container) {
        bannerView = new WMBannerView(activity);
        bannerView.setAutoAnimation(true);

        bannerView.setAdListener(new WMBannerAdListener() {
            @Override
            public void onAdLoadSuccess(String placementId) {
                //广告请求成功
                if (bannerView != null && bannerView.isReady()) {
                    // The container is emptied before adding, so repeated loads leave exactly one
                    // banner in it.
                    if (container != null) {
                        container.removeAllViews();
                        container.addView(bannerView);
                    }
                }
            }

            @Override
            public void onAdLoadError(WindMillError windMillError, String placementId) {
                // Only logs; the container keeps whatever it held before.
                Log.e("Sigmob", "Callback --> " + "BannerAd onError: " + "就是报错了,Code:" + windMillError.getErrorCode() + ", 报错信息：" + windMillError.getMessage());
            }

            @Override
            public void onAdShown(AdInfo adInfo) {
                //广告展示
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
                // 广告被点击
            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                // 广告被关闭
            }

            @Override
            public void onAdAutoRefreshed(AdInfo adInfo) {
                // 广告自动刷新
            }

            @Override
            public void onAdAutoRefreshFail(WindMillError windMillError, String placementId) {
                // 广告自动刷新失败
            }
        });

        Map<String, Object> options = new HashMap<>();
        // If AdConfig has no user id, the request gets the empty string and the options map has no
        // "user_id" key.
        String userId = "";
        // Null and empty are treated alike. For example, a user id of "" skips the key.
        if (AdConfig.getUserId() != null && !"".equals(AdConfig.getUserId())) {
            userId = AdConfig.getUserId();
            options.put("user_id", userId);
        }
        if (AdConfig.getOrderNo() != null && !"".equals(AdConfig.getOrderNo())) {
            options.put("order_no", AdConfig.getOrderNo());
        }
        WMBannerAdRequest request = new WMBannerAdRequest(AdConfig.getBannerAdId(), userId, options);
        if (bannerView != null) {
            bannerView.loadAd(request);
        }
    }
}
