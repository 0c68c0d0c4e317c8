// Stand-in for the ad SDK's AdLog: writes to android.util.Log.
package com.privedor;

import android.util.Log;

public class AdLog {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
