/*
 * Starts ReEngagementService under Robolectric with an intent whose extra is "hash1" and runs one
 * start command. It then checks that a boolean preference is now true and that the "AdController"
 * log tag recorded "loadReEngagement hash1".
 */
package com.privedor;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReEngagementServiceTest {

	@Test
	public void handlesItsIntentThroughTheAdSdk() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(app, ReEngagementService.class).putExtra("", "hash1");
		// create() and then startCommand with flags 0 and start id 1 drive the service the way the
		// system would, synchronously in the test.
		Robolectric.buildService(ReEngagementService.class, intent).create().startCommand(0, 1);
		assertTrue(app.getSharedPreferences("", Context.MODE_PRIVATE).getBoolean("", false));
		// The log check passes only if the extra's value "hash1" reached the code that logs.
		assertTrue(ShadowLog.getLogsForTag("AdController").stream().anyMatch(log -> log.msg.equals("loadReEngagement hash1")));
	}
}
