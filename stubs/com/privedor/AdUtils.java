// Stand-in for the ad SDK's AdUtils: applies a preferences editor.
package com.privedor;

import android.content.SharedPreferences;

public class AdUtils {
	public static void apply(SharedPreferences.Editor editor) {
		editor.apply();
	}
}
