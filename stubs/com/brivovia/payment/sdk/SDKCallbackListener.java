// Stand-in for the payment SDK's callback.
package com.brivovia.payment.sdk;

public interface SDKCallbackListener {

	void onSuccessful(int funcType, Response response);

	void onErrorResponse(SDKError error);
}
