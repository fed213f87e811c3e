/*
 * Checks the native ad placed by AppActivity.loadNativeAd in both kinds that AdNetwork.express
 * selects. A template ad is cleared by its Dislike button. A self-render ad sits in a
 * WMNativeAdContainer, and NativeAd.clearContainer empties it. The end of the video also clears
 * the ad. Each test starts from startWithNativeAd, which asserts exactly one child first.
 */
package com.callano.elgee.sigmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.cocos.game.AppActivity;
import com.windmill.sdk.AdNetwork;
import com.windmill.sdk.natives.WMNativeAdContainer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {

    /**
     * express is static, so it is reset to template ads after each test.
     */
    @After
    public void restoreNetwork() {
        AdNetwork.express = true;
    }

    private static AppActivity startWithNativeAd() {
        AppActivity activity = Game.start();
        AppActivity.loadNativeAd();
        Game.idle();
        assertEquals(1, activity.nativeContainer.getChildCount());
        return activity;
    }

    @Test
    public void templateAdShowsAndDislikeClearsIt() {
        AppActivity activity = startWithNativeAd();
        ViewGroup creative = (ViewGroup) activity.nativeContainer.getChildAt(0);

        // Child 1 is the Dislike button laid over the creative by AdNetwork.creativeWithButton,
        // and its click fires the dislike callback.
        creative.getChildAt(1).performClick();

        assertEquals(0, activity.nativeContainer.getChildCount());
    }

    @Test
    public void selfRenderAdShowsItsContainerAndClearContainerEmptiesIt() {
        AdNetwork.express = false;
        AppActivity activity = startWithNativeAd();
        assertTrue(activity.nativeContainer.getChildAt(0) instanceof WMNativeAdContainer);

        NativeAd.clearContainer();

        assertEquals(0, activity.nativeContainer.getChildCount());
    }

    @Test
    public void videoEndClearsIt() {
        AppActivity activity = startWithNativeAd();

        // 15 s is the video length WMNativeAdData uses. Completion fires only while the creative
        // is still attached, which holds here.
        Game.runFor(15);

        assertEquals(0, activity.nativeContainer.getChildCount());
    }
}
