// Stand-in for the analytics SDK's account: written to the log (tag "TalkingData").
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {

	public static void setAccount(String accountId) {
		Log.i(TalkingDataGA.TAG, "setAccount " + accountId);
	}
}
