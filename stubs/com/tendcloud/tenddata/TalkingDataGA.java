// Stand-in for the analytics SDK: each event is written to the log (tag "TalkingData");
// the device id is a random UUID made once and kept in the app's SharedPreferences.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class TalkingDataGA {

	static final String TAG = "TalkingData";
	private static Context appContext;

	public static void init(Context context, String appId, String channelId) {
		appContext = context.getApplicationContext();
		Log.i(TAG, "init appId=" + appId + " channel=" + channelId);
	}

	public static String getDeviceId() {
		return getDeviceId(appContext);
	}

	public static String getDeviceId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		String id = prefs.getString("device_id", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("device_id", id).apply();
		}
		return id;
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume " + activity.getLocalClassName());
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause " + activity.getLocalClassName());
	}
}
