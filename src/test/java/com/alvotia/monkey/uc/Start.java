package com.alvotia.monkey.uc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app with Robolectric as Android's stand-in, then plays the part of the
 * game's Unity scripts: PlayAD(), Pay(name) for each name in -Dproducts, then pause.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/**
	 * Counts the toasts already printed, so each toast is printed once.
	 */
	private int toastsShown;

	@Test
	public void run() {
		// These logs were written before stream was set, during app start. Replay them first, then
		// send later logs straight to stdout.
		ShadowLog.getLogs().forEach(item -> System.out.println(item.tag + ": " + item.msg));
		ShadowLog.stream = System.out;
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		printToasts();
		activity.PlayAD();
		// Splitting "" gives one empty name, and ",," gives empty names too. Both are skipped.
		for (String name : System.getProperty("products", "").split(",")) {
			if (!name.isEmpty()) {
				activity.Pay(name);
				printToasts();
			}
		}
		// Pausing sends the onPause event to analytics.
		controller.pause();
	}

	private void printToasts() {
		shadowOf(Looper.getMainLooper()).idle();
		// Only the latest toast is printed. If two toasts appear between calls, the first one is
		// not printed.
		if (ShadowToast.shownToastCount() > toastsShown) {
			toastsShown = ShadowToast.shownToastCount();
			System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		}
	}
}
