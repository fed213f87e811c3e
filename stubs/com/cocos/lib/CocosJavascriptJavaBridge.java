// Stand-in for the Cocos engine's Java-to-script bridge: there is no script engine here, so it logs
// the script that would reach the game.
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {

    public static void evalString(String script) {
        Log.i("CocosJsBridge", script);
    }
}
