/*
 * Holds one process-wide static flag that log path code reads to decide whether external storage
 * may be used.
 */
package com.brivovia.apmsdk.common;

public class CommonVars {

	/** 存储权限已被授予时由调用方置为true */
	public static boolean HAS_STORAGE_PERMISSION = false;
}
