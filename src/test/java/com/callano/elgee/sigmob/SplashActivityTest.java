/*
 * Checks the splash that AppActivity loads into splashContainer on create. With fill, it shows one
 * view, and five seconds later the container is empty, SplashActivity.splashAd is null and the
 * script has received callJsCloseSplash(''). With no fill, the script is told at once and nothing
 * is shown. The last test opens SplashActivity as its own screen, checks that its content root is
 * a RelativeLayout, and checks that pausing and resuming it clears the splash AppActivity was
 * showing.
 */
package com.callano.elgee.sigmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cocos.game.AppActivity;
import com.windmill.sdk.AdNetwork;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * fill is static, so it is restored for the tests that follow.
     */
    @After
    public void restoreNetwork() {
        AdNetwork.fill = true;
    }

    @Test
    public void splashClosesAfterItsCountdownAndTellsTheScript() {
        AppActivity activity = Game.start();
        assertEquals(1, activity.splashContainer.getChildCount());
        // The script is not told while the splash is still up.
        assertFalse(Game.scripts().contains("callJsCloseSplash('')"));

        Game.runFor(5);

        assertEquals(0, activity.splashContainer.getChildCount());
        assertNull(SplashActivity.splashAd);
        assertTrue(Game.scripts().contains("callJsCloseSplash('')"));
    }

    @Test
    public void noFillTellsTheScriptAtOnceWithNothingShown() {
        AdNetwork.fill = false;
        AppActivity activity = Game.start();

        // No idle is called, so the test expects the failed answer to have run within Game.start.
        assertEquals(0, activity.splashContainer.getChildCount());
        assertTrue(Game.scripts().contains("callJsCloseSplash('')"));
    }

    @Test
    public void screenOpensWithItsLayoutAndReturningToItEndsTheSplash() {
        AppActivity activity = Game.start();
        SplashActivity.splashShown = false;
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);

        assertTrue(content.getChildAt(0) instanceof RelativeLayout);
        // Opening the screen alone leaves AppActivity's splash in place.
        assertEquals(1, activity.splashContainer.getChildCount());
        controller.pause().resume();
        // Coming back to the screen after a pause is what ends the splash in AppActivity's
        // container.
        assertEquals(0, activity.splashContainer.getChildCount());
    }
}
