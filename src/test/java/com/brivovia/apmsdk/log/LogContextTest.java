/*
 * Checks how LogContext builds the internal and external log folder paths from a Context it gets
 * through a SystemProxy made with a dynamic proxy.
 */
package com.brivovia.apmsdk.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.brivovia.apmsdk.common.CommonVars;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class LogContextTest {

	@Test
	public void logFolderPaths() {
		Context app = RuntimeEnvironment.getApplication();
		LogContext logContext = LogContext.getInstance();
		// The proxy answers every SystemProxy method call with the application Context, whatever
		// the method.
		logContext.setSystemProxy((LogContext.SystemProxy) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {LogContext.SystemProxy.class}, (proxy, method, args) -> app));
		assertEquals(new File(app.getFilesDir(), "logs").getPath(), logContext.getInternalLogPath());

		logContext.setLogFolderName("custom");
		// An empty name leaves "custom" in place, as the next assertion shows.
		logContext.setLogFolderName("");
		assertEquals(new File(app.getFilesDir(), "custom").getPath(), logContext.getInternalLogPath());

		// While the storage permission flag is false, no external path is given.
		assertNull(logContext.getExternalLogPath());
		CommonVars.HAS_STORAGE_PERMISSION = true;
		assertEquals(new File(app.getExternalFilesDir(null), "custom").getPath(), logContext.getExternalLogPath());
	}
}
