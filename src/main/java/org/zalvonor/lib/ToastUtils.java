package org.zalvonor.lib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import net.zalrivex.englandtravel.R;

public class ToastUtils {

	public static AlertDialog.Builder localBuilder;

	public static void show(Context context, int msgResId) {
		localBuilder = new AlertDialog.Builder(context);
		localBuilder.setMessage(msgResId);
		showDetailMess(msgResId, localBuilder);
	}

	public static void show(Context context, String msgText) {
		localBuilder = new AlertDialog.Builder(context);
		localBuilder.setMessage(msgText);
		showDetailMess(0, localBuilder);
	}

	private static void showDetailMess(int msgResId, AlertDialog.Builder builder) {
		builder.setPositiveButton(android.R.string.ok, null);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.create();
		builder.show();
	}

	public static void showInternetNetworkRequire(Context context,
			DialogInterface.OnClickListener ok) {
		localBuilder = new AlertDialog.Builder(context);
		localBuilder.setMessage(R.string.network_require);
		localBuilder.setPositiveButton(android.R.string.ok, ok);
		localBuilder.show();
	}

	public static void showMessage(int msgResId, Context context,
			int errorTitle, DialogInterface.OnClickListener ok) {
		localBuilder = new AlertDialog.Builder(context);
		localBuilder.setTitle(errorTitle);
		localBuilder.setMessage(msgResId);
		if (ok == null) {
			localBuilder.setPositiveButton(
					context.getResources().getString(R.string.btnOK),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
		}
		localBuilder.setPositiveButton(
				context.getResources().getString(R.string.btnOK), ok);
		localBuilder.show();
	}
}
