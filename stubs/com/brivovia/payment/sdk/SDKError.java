// Stand-in for the payment SDK's error.
package com.brivovia.payment.sdk;

public class SDKError extends Exception {

	SDKError(String message) {
		super(message);
	}
}
