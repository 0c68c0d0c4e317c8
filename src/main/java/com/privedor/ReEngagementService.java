/*
 * On each start, a hash is read from the start intent's extras and logged. A boolean flag is then
 * stored in shared preferences, and an AdController built with that hash is asked to load
 * re-engagement content. The AdWakeLock is released once handling ends.
 */
package com.privedor;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

public class ReEngagementService extends Service {
	
	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service is only driven through start commands.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handleIntent(intent);
		// START_STICKY lets the system restart a killed service with a null intent, which
		// handleIntent skips.
		return START_STICKY;
	}

	private void handleIntent(Intent intent) {
		try {
			if (intent != null) {
				String reEngagementHash = intent.getExtras().getString(AdController.decode(""));
				AdLog.d("", AdRequest.decode("") + reEngagementHash);

				{
					SharedPreferences preferences = getApplicationContext().getSharedPreferences(
							AdController.decode(""), Context.MODE_PRIVATE);
					SharedPreferences.Editor edit = preferences.edit();
					edit.putBoolean(AdRequest.decode(""), true);
					AdUtils.apply(edit);
				}

				{
					AdController adController = new AdController(getApplicationContext(), reEngagementHash);
					adController.loadReEngagement();
				}
			}
		} catch (Exception e) {
			// failures are ignored; the wake lock is released below in any case
		} finally {
			AdWakeLock.release();
		}
	}
}
