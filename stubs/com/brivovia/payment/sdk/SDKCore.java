// Stand-in for the payment SDK, a billing service that is not rebuilt here: no money moves,
// every order is answered unpaid unless a test's own call has set paid orders.
package com.brivovia.payment.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import org.json.JSONObject;

import java.util.Map;

public class SDKCore {

	private static final int FUNC_INIT = 100;
	private static final int FUNC_PAY = 101;
	private static final String TAG = "PaySDK";
	private static String appId;
	private static boolean paidForTests;

	public static void initSDK(Activity activity, Intent intent, SDKCallbackListener listener) throws SDKError {
		String id = intent.getStringExtra("app_id");
		if (id == null) {
			throw new SDKError("no app_id");
		}
		appId = id;
		listener.onSuccessful(FUNC_INIT, new Response(FUNC_INIT, appId, 0));
	}

	public static void pay(Activity activity, Intent intent, SDKCallbackListener listener) {
		String productId = intent.getStringExtra("product_id");
		if (appId == null || productId == null) {
			listener.onErrorResponse(new SDKError(appId == null ? "SDK not init" : "no product_id"));
			return;
		}
		String status = paidForTests ? "00" : "01";
		Log.i(TAG, "order for " + productId + (paidForTests ? " paid" : " unpaid"));
		String order = new JSONObject(Map.of("ORDER_STATUS", status, "PAY_TYPE", "401")).toString();
		listener.onSuccessful(FUNC_PAY, new Response(FUNC_PAY, order, 0));
	}

	/** Only tests call this. */
	public static void setPaidForTests(boolean paid) {
		paidForTests = paid;
	}
}
