// Stand-in for Unity's native player activity: the engine is not rebuilt here, so it is a plain Activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerNativeActivity extends Activity {
}
