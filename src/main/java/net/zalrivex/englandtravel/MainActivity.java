package net.zalrivex.englandtravel;

import android.content.Context;

import org.zalvonor.common.LogUtil;

/**
 * Page-view tracking and the AES key of the pages shipped in assets.
 */
public class MainActivity {
	public static final String TAG = "MainActivity";

	private static final byte[] KEY = { 0x45, 0x6e, 0x67, 0x6c, 0x61, 0x6e, 0x64, 0x54, 0x72, 0x61, 0x76, 0x65, 0x6c, 0x31, 0x32, 0x33 };

	public static void trackPageView(Context context, String page) {
		LogUtil.d(TAG, "trackPageView " + page);
	}

	public static byte[] getarray() {
		return KEY.clone();
	}
}
