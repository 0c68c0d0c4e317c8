/*
 * Shows an optional spinner dialog, then waits on a background thread until done() is called or
 * the timeout timer fires, and posts a status-200 message to the handler under the given what
 * code. onPreExecute builds the dialog on the UI thread before doInBackground runs, and cancelling
 * the dialog cancels the task. The wait loop, the timer thread and done() share the mDone flag.
 */
package org.zalvonor.lib;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

import net.zalrivex.englandtravel.R;

public class GetLocationTask extends AsyncTask<Boolean, Integer, Integer> {

	boolean showDialog;

	protected static final String TAG = "GetLocationTask";

	private final Context mContext;
	private final long mTimeOut;
	private final int mWhat;
	private final Timer mTimer;
	private Handler mHandler;
	/**
	 * Volatile so the 10 ms polling loop sees writes made by the timer thread or by done() from
	 * another thread.
	 */
	private volatile boolean mDone;
	private ProgressDialog mProgressDialog = null;

	public GetLocationTask(Context context, long timeout, int what,
			Handler handler, boolean showDialog) {
		mContext = context;
		mTimeOut = timeout;
		mHandler = handler;
		mWhat = what;
		mTimer = new Timer();
		mDone = false;
		this.showDialog = showDialog;

	}

	// sends the cancel status back to the handler
	private void sendCancelMessBack() {
		Message mess = mHandler.obtainMessage(mWhat);
		// Receivers tell the outcomes apart by arg1: 2 for cancel, 1 for fail, 200 for OK.
		mess.arg1 = 2;
		mess.sendToTarget();
	}

	private void sendOkMessBack() {
		// assign the status of message
		Message mess = mHandler.obtainMessage(mWhat);
		mess.arg1 = 200;
		mess.sendToTarget();

	}

	// runs in a background thread; reports back once the timeout has passed
	@Override
	protected Integer doInBackground(Boolean... params) {

		// A timeout of zero or less schedules nothing, so only done() can end the wait.
		if (mTimeOut > 0) {
			mTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					mDone = true;
				}
			}, mTimeOut);
		}
		// An interrupt, such as cancel(true) from the dialog, skips the OK message but still stops
		// the timer and dismisses the dialog.
		try {
			while (!mDone)
				Thread.sleep(10);
			// send message to handler
			sendOkMessBack();
		} catch (InterruptedException ignore) {
		}
		// Discards the pending timeout task when done() ended the wait first.
		mTimer.cancel();
		mProgressDialog.dismiss();
		return null;
	}

	protected void sendFailMessBack() {
		Message mess = mHandler.obtainMessage(mWhat);
		mess.arg1 = 1;
		mess.sendToTarget();
	}

	public void done() {
		mDone = true;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();

	}

	@Override
	protected void onPreExecute() {

		mProgressDialog = new ProgressDialog(mContext);

		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgressDialog.setMax(100);

		mProgressDialog.setMessage(mContext
				.getString(R.string.processing_get_location));
		mProgressDialog.setCancelable(true);
		mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			public void onCancel(DialogInterface dialog) {

				GetLocationTask.this.cancel(true);
			}
		});
		// The dialog is created even when hidden, so doInBackground always has an object to
		// dismiss.
		if (showDialog)
			mProgressDialog.show();
		super.onPreExecute();
	}

}
