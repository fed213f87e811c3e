/*
 * Checks the rewarded video through RewardAd.initAd and showAd by reading the script calls logged
 * under CocosJsBridge. With fill, a preload reports that loading started and then succeeded. A
 * show then puts the creative up at once, and a close after the full run sends the reward result
 * with the ad's details and AdConfig's order number. With no fill, the preload reports is_reward
 * 0, a show loads and plays, and an early close reports is_reward "2". A show during the preload
 * plays once the load answers, and a tap on the ad sends clickRewardAD. The request carries the
 * user id only when it is set.
 */
package com.callano.elgee.sigmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.callano.elgee.util.AdConfig;
import com.cocos.game.AppActivity;
import com.windmill.sdk.AdNetwork;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardAdTest {

    /**
     * userId and orderNo are static in AdConfig, so one test's values would leak into the next
     * without this reset.
     */
    @After
    public void restore() {
        AdNetwork.fill = true;
        AdConfig.setUserId("");
        AdConfig.setOrderNo("");
    }

    /** The JSON argument of the last call of the script function name. */
    private static JSONObject lastCall(String name) throws Exception {
        List<String> scripts = Game.scripts();
        // Walks from the end so the newest call wins when the function was called more than once.
        for (int i = scripts.size() - 1; i >= 0; i--) {
            String script = scripts.get(i);
            if (script.startsWith(name + "('")) {
                // Strips the name, the opening "('" and the closing "')". For
                // callJsRewardFunction('{"is_reward":0}') the JSON runs from index 22 (the
                // 20-character name plus 2) to the length minus 2.
                return new JSONObject(script.substring(name.length() + 2, script.length() - 2));
            }
        }
        // Null when the function was never called, so a following getString would throw.
        return null;
    }

    private static void close(ViewGroup creative) {
        // The tests treat child 1 of the creative as its close control, and child 0 as the ad
        // body.
        creative.getChildAt(1).performClick();
    }

    @Test
    public void preloadPlayToTheEndAndCloseRewards() throws Exception {
        AdConfig.setOrderNo("order-7");
        AppActivity activity = Game.start();
        RewardAd.initAd(false);
        // This is sent before the network answers, since the answer waits for idle.
        assertTrue(Game.scripts().contains("callAdOnloadFunction('1')"));
        Game.idle();
        assertTrue(Game.scripts().contains("loadADSuccess('sigmob')"));
        // A preload must not show anything by itself.
        assertNull(Game.overlay(activity));

        RewardAd.showAd();
        ViewGroup creative = (ViewGroup) Game.overlay(activity);
        // Advances 15 s before closing. The early-close test advances only 5 s and gets is_reward
        // "2" instead.
        Game.runFor(15);
        close(creative);

        JSONObject result = lastCall("callJsRewardFunction");
        // is_reward is a number here and on no fill, but the string "2" on an early close, so the
        // checks compare the exact type.
        assertEquals(1, result.get("is_reward"));
        assertFalse(result.getString("transId").isEmpty());
        assertEquals("1.00", result.getString("ecpm"));
        assertEquals("sigmob", result.getString("SdkType"));
        assertEquals("stand-in", result.getString("SdkName"));
        assertEquals("order-7", result.getString("orderNo"));
        assertEquals(1, result.get("video_type"));
        assertEquals(AdConfig.getRewardAdId(), result.getString("reward_ad_id"));
        // This equals the placement id because AdInfo gives the placement id as its network
        // placement id.
        assertEquals(AdConfig.getRewardAdId(), result.getString("network_ad_id"));
        assertNull(Game.overlay(activity));
    }

    @Test
    public void noFillReportsZeroThenShowLoadsAndPlaysAndAnEarlyCloseReportsTwo() throws Exception {
        AppActivity activity = Game.start();
        AdNetwork.fill = false;
        RewardAd.initAd(false);
        Game.idle();
        // A failed preload sends only is_reward, as the integer 0, so the whole object prints as
        // this exact text.
        assertEquals("{\"is_reward\":0}", lastCall("callJsRewardFunction").toString());

        AdNetwork.fill = true;
        RewardAd.showAd();
        // With nothing loaded, show starts a load, and the creative appears only after idle lets
        // the answer run.
        Game.idle();
        ViewGroup creative = (ViewGroup) Game.overlay(activity);
        assertNotNull(creative);
        Game.runFor(5);
        close(creative);

        assertEquals("{\"is_reward\":\"2\"}", lastCall("callJsRewardFunction").toString());
    }

    @Test
    public void showDuringThePreloadPlaysAndATapTellsTheScript() throws Exception {
        AdConfig.setOrderNo("order-8");
        AppActivity activity = Game.start();
        RewardAd.initAd(false);
        // show is called before the preload's answer has run, and two tasks are enough for the
        // creative to appear.
        RewardAd.showAd();
        Game.runTasks(2);
        ViewGroup creative = (ViewGroup) Game.overlay(activity);

        creative.getChildAt(0).performClick();

        // The click sends the placement id as slot_id and the order number as order_no.
        JSONObject click = lastCall("clickRewardAD");
        assertEquals(AdConfig.getRewardAdId(), click.getString("slot_id"));
        assertEquals("order-8", click.getString("order_no"));
    }

    @Test
    public void requestCarriesUserIdOnlyWhenSet() {
        Game.start();
        // An empty id must be left out of the request entirely.
        AdConfig.setUserId("");
        RewardAd.initAd(false);
        // requests reads the WindMill log, which AdNetwork.load writes with the request's user id
        // and options.
        assertFalse(Game.requests().contains("user_id"));

        AdConfig.setUserId("player-1");
        RewardAd.initAd(false);
        assertTrue(Game.requests().contains("user_id=player-1"));
        Game.idle();
    }
}
