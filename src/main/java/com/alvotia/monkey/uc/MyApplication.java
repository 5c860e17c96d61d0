/*
 * Starts the ad SDK when the process starts and waits to initialize TalkingData until the ad SDK
 * reports success. It registers that callback first, then calls initApplication.
 */
package com.alvotia.monkey.uc;

import android.app.Application;

import com.inter.face.InitInterface;
import com.nel.bus.MyGreenM;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;

public class MyApplication extends Application{
	@Override
	public void onCreate() {
		MyGreenM.setInitInterface(this, new InitInterface() {
			@Override
			public void initSuccess() {
				TalkingDataGA.init(MyApplication.this, "YOUR_TALKINGDATA_APP_ID", "9apps");
				TDGAAccount.setAccount(TalkingDataGA.getDeviceId());
			}
		});
		MyGreenM.initApplication(this, "YOUR_APP_ID", "YOUR_APP_KEY");
		
	}
}
