// Stand-in for the payment SDK's error.
package com.brivovia.payment.sdk;

public class SDKError extends Exception {

	private final int code;

	SDKError(int code, String message) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
