/*
 * Names the three outcomes a permission result can map to.
 */
package com.brivovia.payment.sdk.permission;

public enum PermissionState {
	GRANTED, DENIED, FORBIDDEN
}
