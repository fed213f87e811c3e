/*
 * Writes an error-level log under the Sigmob tag when a native ad is exposed, with its eCPM, and
 * when it is clicked.
 */
package com.callano.elgee.common;

import android.util.Log;

import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.natives.WMNativeAdData;

/**
 * Logs the events of a self-render native ad.
 */
public class AdInteractionListener implements WMNativeAdData.NativeAdInteractionListener {

    @Override
    public void onADExposed(AdInfo adInfo) {
        Log.e("Sigmob", "原生广告展示了：" + adInfo.geteCPM());
    }

    @Override
    public void onADClicked(AdInfo adInfo) {
        Log.e("Sigmob", "点击了原生广告");
    }
}
