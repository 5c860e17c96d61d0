// Stand-in for the payment SDK's answer.
package com.brivovia.payment.sdk;

public class Response {

	private final int type;
	private final String data;
	private final int status;
	private String message;

	Response(int type, String data, int status) {
		this.type = type;
		this.data = data;
		this.status = status;
	}

	public int getType() {
		return type;
	}

	public String getData() {
		return data;
	}

	public int getStatus() {
		return status;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
