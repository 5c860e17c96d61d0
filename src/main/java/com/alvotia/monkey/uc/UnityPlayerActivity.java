/*
 * Empty subclass that exposes Unity's native player activity under this package.
 */
package com.alvotia.monkey.uc;

public class UnityPlayerActivity extends com.unity3d.player.UnityPlayerNativeActivity {
}
