/*
 * Builds and shows modal alert dialogs rather than toasts, from either a string resource id or
 * plain text, each with an OK button. Every call replaces the shared static builder, so it holds
 * only the most recently built dialog.
 */
package org.zalvonor.lib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import net.zalrivex.englandtravel.R;

public class ToastUtils {

	public static AlertDialog.Builder dialogBuilder;

	public static void show(Context context, int msgResId) {
		dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setMessage(msgResId);
		showDetailMess(msgResId, dialogBuilder);
	}

	public static void show(Context context, String msgText) {
		dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setMessage(msgText);
		// Passes 0 as the resource id because showDetailMess ignores that argument; the message is
		// already set on the builder.
		showDetailMess(0, dialogBuilder);
	}

	private static void showDetailMess(int msgResId, AlertDialog.Builder builder) {
		builder.setPositiveButton(android.R.string.ok, null);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.create();
		builder.show();
	}

	public static void showInternetNetworkRequire(Context context,
			DialogInterface.OnClickListener ok) {
		dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setMessage(R.string.network_require);
		// The caller's listener runs on OK; AlertDialog closes itself after the click either way.
		dialogBuilder.setPositiveButton(android.R.string.ok, ok);
		dialogBuilder.show();
	}

	public static void showMessage(int msgResId, Context context,
			int errorTitle, DialogInterface.OnClickListener ok) {
		dialogBuilder = new AlertDialog.Builder(context);
		// Both errorTitle and msgResId are string resource ids, not text.
		dialogBuilder.setTitle(errorTitle);
		dialogBuilder.setMessage(msgResId);
		if (ok == null) {
			dialogBuilder.setPositiveButton(
					context.getResources().getString(R.string.btnOK),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
		}
		dialogBuilder.setPositiveButton(
				context.getResources().getString(R.string.btnOK), ok);
		dialogBuilder.show();
	}
}
