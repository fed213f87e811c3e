package com.callano.elgee.sigmob;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.cocos.game.AppActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** Starts the game as Android does, runs its main looper, and reads what reached the script. */
final class Game {

    /**
     * setup runs the lifecycle through resume, so AppActivityThis and the three containers are set
     * on return.
     */
    static AppActivity start() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Runs every task due now, including ones those tasks post, but none with a later delay.
     */
    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the next count tasks only, so a load that starts another load can't run on forever. */
    static void runTasks(int count) {
        for (int i = 0; i < count; i++) {
            shadowOf(getMainLooper()).runOneTask();
        }
    }

    /**
     * Advances the looper clock and runs delayed tasks as they fall due, such as the splash
     * countdown or a video end.
     */
    static void runFor(long seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * One entry per script that reached the bridge, in call order.
     */
    static List<String> scripts() {
        return ShadowLog.getLogsForTag("CocosJsBridge").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    static String requests() {
        return ShadowLog.getLogsForTag("WindMill").stream().map(log -> log.msg).collect(Collectors.joining("\n"));
    }

    /** The full-screen ad over the game's three ad containers, or null. */
    static View overlay(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // With more than three children, the last one was added over the containers. With three or
        // fewer, the result is null.
        return content.getChildCount() > 3 ? content.getChildAt(content.getChildCount() - 1) : null;
    }
}
