// Stand-in for the ad SDK: it starts at once and shows no ads, it only writes an ad request to the log.
package com.nel.bus;

import android.content.Context;
import android.util.Log;

import com.inter.face.InitInterface;

public class MyGreenM {

	private static InitInterface initInterface;

	public static void setInitInterface(Context context, InitInterface callback) {
		initInterface = callback;
	}

	public static void initApplication(Context context, String appId, String appKey) {
		Log.i("Ad", "initApplication " + appId);
		initInterface.initSuccess();
	}

	public static void showAd(Context context) {
		Log.i("Ad", "showAd asked");
	}
}
