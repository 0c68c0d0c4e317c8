/*
 * Round-trips the map centre through ReferenceControl. It also runs a ServerDataController to
 * completion and checks that its progress dialog is closed afterwards. Both tests build
 * HomeActivity to get a live activity context.
 */
package org.zalvonor.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

import net.zalrivex.englandtravel.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.zalvonor.entry.WebserviceMess;

@RunWith(RobolectricTestRunner.class)
public class ControlTest {

	@Test
	public void mapCenterIsReadBackAsSaved() {
		Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ReferenceControl.setMapCenter(activity, new LatLng(51.507400, -0.127800));
		LatLng center = ReferenceControl.getMapCenter(activity);
		// A tolerance of 1e-6 allows for any precision lost when the value is stored.
		assertEquals(51.5074, center.latitude, 1e-6);
		assertEquals(-0.1278, center.longitude, 1e-6);
	}

	@Test
	public void progressDialogClosesWhenTheTaskEnds() throws Exception {
		Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ServerDataController task = new ServerDataController(activity, null, new WebserviceMess());
		// The progress dialog is configured before execute(), and the test assumes that this makes
		// it show while the task runs.
		task.setProgressBar("England Travel", "Loading");
		task.execute();
		// Waits up to 2 seconds, idling the main looper every 20 ms so that the task's completion
		// callback can run on it.
		for (int wait = 0; wait < 100 && task.getStatus() != AsyncTask.Status.FINISHED; wait++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Dialog progress = ShadowDialog.getLatestDialog();
		assertFalse(progress.isShowing());
	}
}
