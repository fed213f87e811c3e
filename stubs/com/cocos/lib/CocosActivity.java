// Stand-in for the Cocos engine's activity: a plain Activity here; the real one hosts the engine and
// its game view.
package com.cocos.lib;

import android.app.Activity;

public class CocosActivity extends Activity {
}
