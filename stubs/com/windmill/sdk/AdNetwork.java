// Stand-in for the WindMill ad SDK's network side: what a real ad server decides, and the placeholder
// creatives that the stand-in ads show. Only tests change fill (false: no fill) and express (false:
// native ads are self-render).
package com.windmill.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.BiConsumer;

public class AdNetwork {

    public static boolean fill = true;
    public static boolean express = true;

    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Logs the request and answers it on the main looper after the caller returns, as a network would. */
    public static void load(String format, AdRequest request, Runnable loaded, BiConsumer<WindMillError, String> failed) {
        Log.i("WindMill", format + " request: placement " + request.placementId + ", user id "
                + request.userId + ", options " + request.options);
        MAIN.post(() -> {
            if (fill) {
                loaded.run();
            } else {
                failed.accept(new WindMillError(1, "no fill"), request.placementId);
            }
        });
    }

    /** Makes the view a placeholder creative: a solid colour with the word "Ad". */
    public static void paint(TextView view, int color) {
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
    }

    public static TextView creative(Context context, int color) {
        TextView view = new TextView(context);
        paint(view, color);
        return view;
    }

    /** A creative with a button at its top right, in a layout that fills its parent. */
    public static FrameLayout creativeWithButton(Context context, int color, Button button, String word) {
        FrameLayout layout = new FrameLayout(context);
        layout.addView(creative(context, color), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        button.setText(word);
        layout.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return layout;
    }

    public static void remove(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
