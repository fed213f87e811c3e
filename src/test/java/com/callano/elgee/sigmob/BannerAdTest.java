/*
 * Checks the banner through AppActivity.loadBanner. With fill, the container ends up with one
 * WMBannerView, and a second load replaces it rather than adding another. With no fill, the
 * container stays empty. Each load needs Game.idle, because AdNetwork answers on the main looper
 * only after the call returns.
 */
package com.callano.elgee.sigmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cocos.game.AppActivity;
import com.windmill.sdk.AdNetwork;
import com.windmill.sdk.banner.WMBannerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {

    /**
     * fill is static, so a test that turns it off must restore it for the tests after it.
     */
    @After
    public void restoreNetwork() {
        AdNetwork.fill = true;
    }

    @Test
    public void bannerShowsAndAReloadKeepsOne() {
        AppActivity activity = Game.start();
        AppActivity.loadBanner();
        Game.idle();
        assertEquals(1, activity.bannerContainer.getChildCount());
        View first = activity.bannerContainer.getChildAt(0);
        assertTrue(first instanceof WMBannerView);

        AppActivity.loadBanner();
        Game.idle();

        assertEquals(1, activity.bannerContainer.getChildCount());
        // A different view means the reload made a new banner rather than keeping the first one.
        assertNotSame(first, activity.bannerContainer.getChildAt(0));
    }

    @Test
    public void noFillLeavesTheContainerEmpty() {
        AdNetwork.fill = false;
        AppActivity activity = Game.start();
        AppActivity.loadBanner();
        Game.idle();

        assertEquals(0, activity.bannerContainer.getChildCount());
    }
}
