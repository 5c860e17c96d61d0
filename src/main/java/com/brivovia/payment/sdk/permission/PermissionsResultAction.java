/*
 * Base class for permission callbacks: subclasses implement onGranted, onDenied, onForbidden and
 * onBundleResult, and recordResult turns a raw result code into one of these calls. Each result is
 * cached as a string per permission. The callback is then posted to a Handler on the chosen
 * Looper, the main one by default, so subclass code runs on that thread rather than the caller's.
 */
package com.brivovia.payment.sdk.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.brivovia.payment.face.anotation.CallSuper;
import com.brivovia.payment.face.anotation.NonNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 权限回调处理
 */
public abstract class PermissionsResultAction {

	private static final String TAG = PermissionsResultAction.class.getSimpleName();
	/**
	 * The Looper constructor replaces this value; callbacks are delivered on it.
	 */
	private Looper handlerLooper = Looper.getMainLooper();

	/** 权限状态缓存 */
	private Map<String, String> resultCache = new ConcurrentHashMap<String, String>();

	public PermissionsResultAction() {
	}

	public PermissionsResultAction(@NonNull Looper looper) {
		handlerLooper = looper;
	}

	public abstract void onGranted(String permission);

	public abstract void onDenied(String permission);

	public abstract void onBundleResult(Bundle bundle);

	public abstract void onForbidden(String permission);

	public synchronized boolean onPermissionNotFound(
			String errorMessage) {
		Log.d(TAG, "Permission not found: " + errorMessage);
		return true;
	}

	@CallSuper
	protected final synchronized boolean recordResult(
			@NonNull String permission, int result) {
		if (resultCache.containsKey(permission)) {
			resultCache.remove(permission);
		}

		// Stored as text, so PERMISSION_GRANTED (0) becomes "0" and -2 becomes "-2"; a newer
		// result replaces the older one.
		resultCache.put(permission, Integer.toString(result));

		// 0 maps to GRANTED, -2 to FORBIDDEN, and any other code, such as -1, to DENIED.
		if (result == PackageManager.PERMISSION_GRANTED) {
			return notifyResult(permission, PermissionState.GRANTED);
		}

		// -2 表示权限被禁止
		if (result == -2) {
			return notifyResult(permission, PermissionState.FORBIDDEN);
		}

		return notifyResult(permission, PermissionState.DENIED);
	}

	/**
	 * 通知上层结果
	 */
	@CallSuper
	private final synchronized boolean notifyResult(@NonNull final String permission, final PermissionState state) {

		// A new Handler is made on each call. The post is asynchronous, so returning true only
		// means the callback was queued.
		Handler handler = new Handler(handlerLooper);
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (state == PermissionState.GRANTED) {
					onGranted(permission);
				} else if (state == PermissionState.DENIED) {
					onDenied(permission);
				} else if (state == PermissionState.FORBIDDEN) {
					onForbidden(permission);
				} else if (PermissionsResultAction.this
						.onPermissionNotFound(permission)) {
					onGranted(permission);
				} else {
					onDenied(permission);
				}
			}
		});

		return true;
	}

	/**
	 * 获取之前的缓存结果
	 */
	public String getCachedResult(@NonNull String permission) {
		// Null when no result has been recorded for that permission.
		return resultCache.containsKey(permission) ? resultCache.get(permission) : null;
	}

}
