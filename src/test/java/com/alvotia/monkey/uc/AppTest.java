/*
 * Robolectric tests that start the app and its MainActivity against the stubbed payment, ad and
 * analytics SDKs, then check the messages logged under the tags "TalkingData", "PaySDK", "Unity"
 * and "Ad" and the latest toast. The helpers first idle the main Looper so that posted work has
 * run before anything is read. SDKCore's paid flag is static, so it is reset after every test.
 */
package com.alvotia.monkey.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivovia.payment.sdk.SDKCore;
import com.tendcloud.tenddata.TalkingDataGA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * JUnit builds a new test instance for each test, so each test gets its own activity.
	 */
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

	@After
	public void unpaid() {
		// The flag is static and outlives the test instance, so without this reset a later test
		// would get paid orders.
		SDKCore.setPaidForTests(false);
	}

	/**
	 * setup() drives the activity through create, start and resume, so its start-up SDK calls have
	 * run before it is returned.
	 */
	private MainActivity start() {
		return controller.setup().get();
	}

	private static String toast() {
		// Toasts and callbacks posted to the main Looper appear only after its pending tasks have
		// run.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	private static List<String> logs(String tag) {
		shadowOf(Looper.getMainLooper()).idle();
		// Keeps only the message text of each entry, in the order it was logged.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Test
	public void appStartsAnalyticsOnceAdsAreUp() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		// The stub keeps one id in SharedPreferences, so this returns the same id the application
		// passed to setAccount.
		String deviceId = TalkingDataGA.getDeviceId(RuntimeEnvironment.getApplication());
		// No activity is started in this test, so these two lines come from application start-up
		// alone.
		assertEquals(List.of("init appId=YOUR_TALKINGDATA_APP_ID channel=9apps", "setAccount " + deviceId),
				logs("TalkingData"));
	}

	@Test
	public void gameScreenStartsPaymentSdk() {
		start();
		assertEquals("Init Success", toast());
	}

	@Test
	public void unmappedNameFirstGivesTheSdkError() {
		// Expects the SDK's error path: an error toast and no message to Unity.
		start().Pay("Nothing");
		assertEquals("Pay error or SDk not init!", toast());
		assertTrue(logs("Unity").isEmpty());
	}

	@Test
	public void unpaidOrderIsRequestedButNotDelivered() {
		start().Pay("Gift");
		// The charge request is logged before the SDK answers, so it appears even though the order
		// is not paid.
		assertTrue(logs("TalkingData").stream().anyMatch(msg -> msg.startsWith("onChargeRequest") && msg.contains("iap=Gift")));
		assertTrue(logs("PaySDK").contains("order for 471b815fe0d243ae86cd46b522a8853a unpaid"));
		assertTrue(logs("Unity").isEmpty());
		// An unpaid order adds no toast, so the latest toast is still the one from init.
		assertEquals("Init Success", toast());
	}

	@Test
	public void paidOrderReachesUnity() {
		SDKCore.setPaidForTests(true);
		start().Pay("1000 Gold");
		assertEquals(List.of("PaySDKManager.OnBillingCallback(1000 Gold)"), logs("Unity"));
		assertEquals("Pay Success", toast());
		String request = logs("TalkingData").stream().filter(msg -> msg.startsWith("onChargeRequest ")).findFirst().get();
		// For "onChargeRequest X iap=1000 Gold ...", the substring between the prefix and "
		// iap=1000 Gold" is X.
		String orderId = request.substring("onChargeRequest ".length(), request.indexOf(" iap=1000 Gold"));
		// The order id is expected to begin with the device id.
		assertTrue(orderId.startsWith(TalkingDataGA.getDeviceId(RuntimeEnvironment.getApplication())));
		assertTrue(logs("TalkingData").contains("onChargeSuccess " + orderId));
	}

	@Test
	public void playAdAsksTheAdSdk() {
		start().PlayAD();
		assertTrue(logs("Ad").contains("showAd asked"));
	}

	@Test
	public void resumeAndPauseReachAnalytics() {
		start();
		controller.pause();
		List<String> logs = logs("TalkingData");
		// Only the last two entries are compared, because the init and setAccount lines come
		// first.
		assertEquals(List.of("onResume MainActivity", "onPause MainActivity"), logs.subList(logs.size() - 2, logs.size()));
	}
}
