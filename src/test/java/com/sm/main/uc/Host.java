/*
 * Idles the main looper, then tests the condition, up to 400 times with 25 ms sleeps between
 * tries, about 10 seconds in all, before failing with "timed out".
 */
package com.sm.main.uc;

import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.Callable;

import android.os.Looper;

/** Runs the main looper as the host would, while the app's own threads work. */
public class Host {
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(25);
		}
		throw new AssertionError("timed out");
	}
}
