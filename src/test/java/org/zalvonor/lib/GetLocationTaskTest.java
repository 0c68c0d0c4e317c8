/*
 * Runs a GetLocationTask with a handler on the main looper that records each message's arg1. The
 * test expects exactly one status, 200, once the task finishes.
 */
package org.zalvonor.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GetLocationTaskTest {

	@Test
	public void reportsOkOnceTheTimeoutHasPassed() throws Exception {
		final List<Integer> statuses = new ArrayList<Integer>();
		Handler handler = new Handler(Looper.getMainLooper(), message -> statuses.add(message.arg1));
		new GetLocationTask(RuntimeEnvironment.getApplication(), 50, 7, handler, false).execute();
		// Waits up to 2 seconds, idling the main looper every 20 ms so that the posted message
		// reaches the handler.
		for (int wait = 0; wait < 100 && statuses.isEmpty(); wait++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(Arrays.asList(200), statuses);
	}
}
