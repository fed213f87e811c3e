package com.callano.elgee.sigmob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start example, run by the README's start command: launches the game as Android does, lets the
 * splash run its course, and prints the log, with what reached the script under CocosJsBridge.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // Sends the Android log to standard out so that the run prints it.
        ShadowLog.stream = System.out;
        Game.start();
        // Six seconds of looper time is past the splash countdown, which SplashActivityTest
        // expects to close within five.
        Game.runFor(6);
    }
}
