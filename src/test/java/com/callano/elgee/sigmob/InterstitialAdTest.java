/*
 * Tests the interstitial through the static show and the per-instance requestAd, and finds the
 * creative with Game.overlay, which returns a view added over the three ad containers. Test a
 * shows with nothing loaded, and the creative appears once the load's answer runs. Test b
 * preloads, and then checks that a show made during a later load is served when that load answers.
 * Test c checks that with no fill nothing shows, and that the pending show is kept and served by
 * the next filled load.
 */
package com.callano.elgee.sigmob;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.cocos.game.AppActivity;
import com.windmill.sdk.AdNetwork;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

/** Runs in name order: the first test finds no stored activity, as at the game's start. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class InterstitialAdTest {

    /**
     * fill is static, so it is restored for the tests that follow.
     */
    @After
    public void restoreNetwork() {
        AdNetwork.fill = true;
    }

    @Test
    public void a_showWithNothingLoadedLoadsShowsAndATapClosesIt() {
        AppActivity activity = Game.start();
        InterstitialAd.show();
        // The load's answer is posted to the main looper, so nothing can be on screen before idle.
        assertNull(Game.overlay(activity));
        Game.idle();
        View creative = Game.overlay(activity);
        assertNotNull(creative);

        creative.performClick();
        // A tap ends the ad and removes its creative.
        assertNull(Game.overlay(activity));

        // A load after the show was served puts up no ad by itself.
        new InterstitialAd().requestAd(activity);
        Game.idle();
        assertNull(Game.overlay(activity));
    }

    @Test
    public void b_preloadedAdShowsAtOnceAndAShowDuringTheLoadShowsTheNextLoad() {
        AppActivity activity = Game.start();
        new InterstitialAd().requestAd(activity);
        Game.idle();
        assertNull(Game.overlay(activity));

        InterstitialAd.show();

        // This would throw if the preloaded ad had not been put up at once by show.
        Game.overlay(activity).performClick();
        Game.idle();
        new InterstitialAd().requestAd(activity);
        InterstitialAd.show();
        // Runs two tasks rather than idling. That is enough for the pending load's answer to run,
        // and a load that starts another can't loop.
        Game.runTasks(2);
        assertNotNull(Game.overlay(activity));
    }

    @Test
    public void c_noFillShowsNothingAndKeepsTheShowPending() {
        AppActivity activity = Game.start();
        AdNetwork.fill = false;
        new InterstitialAd().requestAd(activity);
        Game.idle();
        InterstitialAd.show();
        Game.idle();
        // A failed load serves nothing, but the show stays pending.
        assertNull(Game.overlay(activity));

        AdNetwork.fill = true;
        new InterstitialAd().requestAd(activity);
        Game.idle();

        View creative = Game.overlay(activity);
        assertNotNull(creative);
        creative.performClick();
    }
}
