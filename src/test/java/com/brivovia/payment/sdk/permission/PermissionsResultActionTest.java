/*
 * Tests that PermissionsResultAction posts each recorded result to the main Looper, routes it to
 * the callback for its code, and caches the raw code per permission as a string.
 */
package com.brivovia.payment.sdk.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionsResultActionTest {

	private final List<String> calls = new ArrayList<>();

	/**
	 * Each callback appends a tagged line to calls, so both the routing and the order can be
	 * asserted; onBundleResult records nothing.
	 */
	private final PermissionsResultAction action = new PermissionsResultAction() {
		@Override
		public void onGranted(String permission) {
			calls.add("granted " + permission);
		}

		@Override
		public void onDenied(String permission) {
			calls.add("denied " + permission);
		}

		@Override
		public void onBundleResult(Bundle bundle) {
		}

		@Override
		public void onForbidden(String permission) {
			calls.add("forbidden " + permission);
		}
	};

	@Test
	public void resultsReachTheActionOnItsLooperAndAreCached() {
		action.recordResult("camera", PackageManager.PERMISSION_GRANTED);
		action.recordResult("storage", PackageManager.PERMISSION_DENIED);
		// -2 is neither PERMISSION_GRANTED (0) nor PERMISSION_DENIED (-1); the test expects it to
		// reach onForbidden.
		action.recordResult("phone", -2);
		// No callback has run yet, because results are posted rather than delivered in the same
		// call.
		assertTrue(calls.isEmpty());

		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("granted camera", "denied storage", "forbidden phone"), calls);
		// PERMISSION_DENIED (-1) is cached as the string "-1".
		assertEquals("-1", action.getCachedResult("storage"));
		assertEquals("-2", action.getCachedResult("phone"));
		// A permission that was never recorded gives null.
		assertNull(action.getCachedResult("location"));
	}
}
