package com.cocos.game;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;

import com.callano.elgee.sigmob.BannerAd;
import com.callano.elgee.sigmob.NativeAd;
import com.callano.elgee.sigmob.SplashActivity;
import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

/**
 * The game's activity: holds the ad containers over the game view, and is the bridge between the
 * game script and the ad classes.
 */
public class AppActivity extends CocosActivity {

    /**
     * Set in onCreate. The static bridge methods read it, so a call before onCreate has run throws
     * NullPointerException.
     */
    public static AppActivity AppActivityThis;

    public RelativeLayout splashContainer;
    public RelativeLayout bannerContainer;
    public RelativeLayout nativeContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityThis = this;
        // Order sets stacking, as later content views draw on top, so the splash container, added
        // last, covers the banner and the native ad. Game.overlay counts these three as the
        // content's only children.
        bannerContainer = addContainer(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        nativeContainer = addContainer(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        splashContainer = addContainer(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY);
        // Runs only after the splash container exists, since the splash is shown into it.
        SplashActivity.loadSplash(this, splashContainer);
    }

    /**
     * addContentView adds beside the existing content instead of replacing it, so each container
     * lies over the game view.
     */
    private RelativeLayout addContainer(int width, int height, int gravity) {
        RelativeLayout container = new RelativeLayout(this);
        addContentView(container, new FrameLayout.LayoutParams(width, height, gravity));
        return container;
    }

    /** The script calls this and loadNativeAd. */
    public static void loadBanner() {
        // Views may only be touched on the UI thread. runOnUiThread runs the load at once when
        // already there, and otherwise posts it.
        AppActivityThis.runOnUiThread(() -> BannerAd.loadBanner(AppActivityThis, AppActivityThis.bannerContainer));
    }

    public static void loadNativeAd() {
        AppActivityThis.runOnUiThread(() -> NativeAd.loadNativeAd(AppActivityThis, AppActivityThis.nativeContainer));
    }

    /** Calls the script function name with arg as its one string argument. */
    public static void callJsFuntion(String name, String arg) {
        // An empty arg gives callJsCloseSplash(''), the form the tests look for.
        final String script = name + "('" + arg + "')";
        // Script evaluation runs on the game thread, whichever thread calls this.
        CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString(script));
    }

    public static void callJsRewardFunction(JSONObject params) {
        // The caller clears the map right after this call, so it becomes text at once.
        callJsFuntion("callJsRewardFunction", params.toJSONString());
    }

    /**
     * The type reaches the script quoted: "sigmob" gives loadADSuccess('sigmob').
     */
    public static void loadADSuccess(String sdkType) {
        callJsFuntion("loadADSuccess", sdkType);
    }

    public static void callAdOnloadFunction(String state) {
        callJsFuntion("callAdOnloadFunction", state);
    }

    public static void callJsCloseSplash() {
        callJsFuntion("callJsCloseSplash", "");
    }
}
