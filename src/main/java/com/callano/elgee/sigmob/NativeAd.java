/*
 * Loads one native ad through the WindMill SDK and puts its view in a layout supplied by the
 * caller. loadNativeAd stores the layout and activity in static fields and requests an ad 300 dp
 * wide. On load it copies the SDK's data list into the static list and calls showNativeAd.
 * showNativeAd takes the first entry and wires its dislike and video callbacks. It then adds
 * either the express template view or a WMNativeAdContainer bound to an AdInteractionListener.
 * Choosing a dislike option or finishing the video empties the layout through clearContainer.
 * showNativeAd and clearContainer depend on the statics set by a prior load.
 */
package com.callano.elgee.sigmob;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.callano.elgee.util.AdConfig;
import com.callano.elgee.util.DisplayUtil;
import com.callano.elgee.common.AdInteractionListener;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.natives.WMNativeAd;
import com.windmill.sdk.natives.WMNativeAdContainer;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAd extends Activity {

    /**
     * Holds the last non-empty list from a load. An empty or null result leaves the previous list
     * in place.
     */
    private static List<WMNativeAdData> adDataList;

    private static RelativeLayout container;
    private static Activity activity;
    private static WMNativeAd nativeAd;

    /**
     * container must already be set by loadNativeAd before this runs.
     */
    public static void clearContainer() {
        container.removeAllViews();
    }

    /**
     * Registered on each ad before it is shown. The dislike callback uses the static activity.
     */
    private static void setAdCallbacks(WMNativeAdData adData) {
        adData.setDislikeInteractionCallback(activity, new WMNativeAdData.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.e("Sigmob", "选择了" + position + ",信息：" + value + "，其实是：" + enforce);
                // Choosing any dislike option removes the ad from the layout.
                NativeAd.clearContainer();
            }

            @Override
            public void onCancel() {
                Log.e("Sigmob", "用户点击了取消");
            }

            @Override
            public void onShow() {
                Log.e("Sigmob", "选择框出现了");
            }
        });
        adData.setMediaListener(new WMNativeAdData.NativeADMediaListener() {
            @Override
            public void onVideoLoad() {
                Log.e("Sigmob", "加载成功");
            }

            @Override
            public void onVideoError(WindMillError windMillError) {
                Log.e("Sigmob", "错误：" + windMillError.getErrorCode() + "，错误信息：" + windMillError.getMessage());
            }

            @Override
            public void onVideoStart() {
                Log.e("Sigmob", "播放开始");
            }

            @Override
            public void onVideoPause() {
                Log.e("Sigmob", "播放暂停");
            }

            @Override
            public void onVideoResume() {

            }

            @Override
            public void onVideoCompleted() {
                Log.e("Sigmob", "播放完成");
                // A finished video also removes the ad, the same as a dislike choice.
                NativeAd.clearContainer();
            }
        });
    }

    public static void loadNativeAd(Activity ac, RelativeLayout layout) {
        Map<String, Object> options = new HashMap<>();
        container = layout;
        activity = ac;
        // The width is 300 dp converted to pixels by DisplayUtil, so the pixel value varies with
        // screen density.
        options.put("ad_key_width", DisplayUtil.dpToPx(ac, 300.0F)); // 设置请求广告宽度
        options.put("ad_key_height", 0); // 设置请求的广告高度
        WMNativeAdRequest request = new WMNativeAdRequest(AdConfig.getNativeAdId(), AdConfig.getUserId(), 1, options);
        nativeAd = new WMNativeAd(ac, request);
        nativeAd.loadAd(new WMNativeAd.NativeAdLoadListener() {
            @Override
            public void onFeedAdLoad(String placementId) {
                // This local shadows the static field and is copied into it only when it holds at
                // least one entry.
                List<WMNativeAdData> adDataList = nativeAd.getNativeADDataList();

                if (adDataList != null && adDataList.size() > 0) {
                    NativeAd.adDataList = adDataList;
                    NativeAd.showNativeAd();
                }
            }

            @Override
            public void onError(WindMillError windMillError, String placementId) {
                Log.e("Sigmob", "错误：" + windMillError.getErrorCode() + "，错误信息：" + windMillError.getMessage() + "，广告id：" + placementId);
            }
        });
    }

    public static void showNativeAd() {
        // Guards against a call before any load has succeeded.
        if (adDataList != null && adDataList.size() > 0) {
            // Only the first entry is used, even if the list holds more.
            WMNativeAdData adData = adDataList.get(0);
            setAdCallbacks(adData);
            // Express data renders its own view. Other data is bound to an SDK container below.
            if (adData.isExpressAd()) {
                adData.render();
                View view = adData.getExpressAdView();
                if (container != null) {
                    // The layout is emptied first, so only one ad view stays in it.
                    container.removeAllViews();
                    container.addView(view);
                }
            } else {
                Log.e("Sigmob", "不进行自渲染,只模板渲染");
                // A fresh container is bound through connectAdToView with no custom child views.
                WMNativeAdContainer adContainer = new WMNativeAdContainer(activity);
                final AdInteractionListener listener = new AdInteractionListener();
                adData.connectAdToView(activity, adContainer, listener);
                if (container != null) {
                    container.removeAllViews();
                    container.addView(adContainer);
                }
            }
        }
    }
}
