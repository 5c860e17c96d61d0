/*
 * Hosts the Unity player and connects it to a payment SDK, an ad SDK and TalkingData analytics.
 * onCreate initializes the payment SDK with the shared listener. Unity then calls Pay with a
 * product key, which picks an SDK product id, logs a charge request and starts payment. The SDK
 * reports back through the listener, which passes results to the main-thread handler as Messages
 * (0 init, 1 paid, 2 error) and, for a paid order, tells Unity's PaySDKManager which product
 * succeeded. currentProduct and orderID carry the latest Pay call's state into those callbacks.
 */
package com.alvotia.monkey.uc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.nel.bus.MyGreenM;
import com.brivovia.payment.sdk.Response;
import com.brivovia.payment.sdk.SDKCallbackListener;
import com.brivovia.payment.sdk.SDKCore;
import com.brivovia.payment.sdk.SDKError;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends com.unity3d.player.UnityPlayerActivity {
	/**
	 * Set to this in onCreate; handler toasts and PlayAD read it, so both depend on onCreate
	 * having run.
	 */
	private Context context;
	private String productID ;
	/**
	 * Last key passed to Pay. The success callback reports this value to Unity, so a second Pay
	 * call before the first finishes replaces what gets reported.
	 */
	private String currentProduct ;
	private String Name ;
	/**
	 * Built on each Pay call and read by the handler's success case to close the matching
	 * TalkingData charge.
	 */
	private String orderID ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		Intent intent = new Intent();
		intent.putExtra("app_id", "YOUR_APP_ID");
		try {
			// listener is a field initialized at construction, so it already exists here. The init
			// result arrives in onSuccessful as response type 100. An SDKError is only printed,
			// and the SDK stays uninitialized.
			SDKCore.initSDK(this, intent, listener);
		} catch (SDKError e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called from Unity; relies on context having been set in onCreate.
	 */
	public void PlayAD(){
		MyGreenM.showAd(context);
	}
	public void Pay(String product) {
		Intent intent = new Intent();
		intent.putExtra("app_name", "Monkey Island");
		// There is no default case: an unmatched key leaves productID and Name as the previous
		// call set them, or null before any match.
		switch (product) {
		case "Gift":
			productID ="471b815fe0d243ae86cd46b522a8853a";
			Name="Warlord's Pack";
			break;
		case "Shop Banana":
			productID ="96baedc07ee4465386d9c854340b9bad";
			Name="20000 Gold";
			break;
		case "22000 Gold":
			productID ="4064ab935b714ba9b44231ad551f558c";
			Name="Beginner's Pack";
			break;
		case "1000 Gold":
			productID ="c435e2a4ef5a485c8c573c3498bc34f3";
			Name="60000 Gold";
			break;
		case "2200 Gold":
			productID ="ac17543e99084f90a72cca0559d88178";
			Name="150000 Gold";
			break;
		
		case "3300 Gold":
			productID ="79619c6f6a4b46a78257635bdf2e9a49";
			Name="500000 Gold";
			break;
		case "5500 Gold":
			productID ="d69a7f25bd0143e8af4496735de9a3b2";
			Name="800000 Gold";
			break;
		case "11000 Gold":
			productID ="98713e7f4fbb4e5f8be15527d696bdce";
			Name="2000000 Gold";
			break;
		}
		
		intent.putExtra("product_id", productID);
		currentProduct=product;

		// Joins device id, millisecond time and product key; for example device "d1", time 1234
		// and "Gift" give "d11234Gift".
		orderID =TalkingDataGA.getDeviceId(context)+System.currentTimeMillis()+currentProduct; 
		// Opens a TalkingData charge keyed by orderID; handler case 1 closes it with
		// onChargeSuccess.
		TDGAVirtualCurrency.onChargeRequest(orderID,currentProduct,1, "CNY", 1.00, "apps");
		
		try {
			// Exceptions are printed and swallowed; SDK errors after launch come back through
			// onErrorResponse.
			SDKCore.pay(this, intent, listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private SDKCallbackListener listener = new SDKCallbackListener() {
		@Override
		public void onSuccessful(int funcType, Response response) {
			// Type 100 is the init result; it only leads to a toast.
			if (response.getType() == 100) {
				Message message = new Message();
				message.what = 0;
				message.obj = response.getData();
				message.arg1 = response.getStatus();
				handler.sendMessage(message);
			}
			// Type 101 carries order info as JSON in getData, and ORDER_STATUS "00" counts as
			// paid.
			if (response.getType() == 101) {
				String orderInfo = response.getData();
				response.setMessage("00");
				Message msg = new Message();
				msg.obj = response.getData();
				msg.arg1 = response.getStatus();
					try {
						final JSONObject jsonObject = new JSONObject(orderInfo);
						if (jsonObject.getString("ORDER_STATUS").equals("00")) {
							msg.what = 1;
							response.setMessage("00");
							// Both PAY_TYPE branches notify Unity with currentProduct and post
							// message 1 in the same way.
							if (jsonObject.getString("PAY_TYPE").equals("401")) {
								Log.e("----ID----", currentProduct);
								UnityPlayer.UnitySendMessage("PaySDKManager", "OnBillingCallback", currentProduct);   
								handler.sendMessage(msg);
							} else {
								UnityPlayer.UnitySendMessage("PaySDKManager", "OnBillingCallback", currentProduct);   
								handler.sendMessage(msg);
							}
						} else {
							// A non-paid status only sets the response message; Unity is not
							// notified and no toast is shown.
							response.setMessage("01");
						}
					} catch (JSONException e) {
						// Malformed order JSON is printed and dropped, so Unity gets no callback.
						e.printStackTrace();
					}
				}

		}

		@Override
		public void onErrorResponse(SDKError error) {
			Message message = new Message();
			message.what = 2;
			message.obj = error.getMessage();
			handler.sendMessage(message);
		}
	};
	/**
	 * Created during construction on the main thread, so it binds to that looper and handleMessage
	 * runs there, where Toast must be shown.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Toast.makeText(context, "Init Success", Toast.LENGTH_SHORT)
						.show();
				break;
			case 1:
				Toast.makeText(context, "Pay Success", Toast.LENGTH_SHORT).show();
				TDGAVirtualCurrency.onChargeSuccess(orderID);
				break;
			case 2:
				Toast.makeText(context, "Pay error or SDk not init!", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	public void onResume(){
		super.onResume();
		// TalkingData session tracking follows the activity lifecycle: resume here, pause in
		// onPause.
		TalkingDataGA.onResume(this);

	}
	@Override
	public void onPause(){
		super.onPause();
		TalkingDataGA.onPause(this);
	}
}
