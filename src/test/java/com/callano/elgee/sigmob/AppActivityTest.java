/*
 * Checks that starting the game stores the activity in AppActivityThis, which the static calls
 * from the script use, and that the splash container then holds one TextView reading "Ad".
 */
package com.callano.elgee.sigmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import com.cocos.game.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startSetsTheActivityAndShowsTheSplash() {
        AppActivity activity = Game.start();

        assertSame(activity, AppActivity.AppActivityThis);
        assertEquals(1, activity.splashContainer.getChildCount());
        assertEquals("Ad", ((TextView) activity.splashContainer.getChildAt(0)).getText().toString());
    }
}
