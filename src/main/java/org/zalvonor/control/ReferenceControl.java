/*
 * Keeps the last accepted location in a static field, and stores map camera state and location
 * timestamps in the default shared preferences. Map center and zoom are read back with fixed
 * defaults until the first save. The GPS and network setters record the current time under
 * separate keys, so each source's last fix time is tracked on its own.
 */
package org.zalvonor.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;

import com.google.android.gms.maps.model.LatLng;

import java.util.Date;

public class ReferenceControl {

	private static Location mLastLocation = null;

	private static final int TWO_MINUTES = 1000 * 60 * 2;

	public static Location getLastLocation() {
		return mLastLocation;
	}

	public static LatLng getMapCenter(Context context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Dividing by 1E6 turns stored int microdegrees back into degrees, so a stored 12345678
		// reads as 12.345678.
		return new LatLng(preferences.getInt(
				"REF_KEY_MAP_CENTER_LAT",
				16465060) / 1E6, preferences.getInt(
				"REF_KEY_MAP_CENTER_LONG",
				107579441) / 1E6);
	}

	public static int getMapZoom(Context context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Returns 10 until setMapZoom has stored a value.
		return preferences.getInt("REF_KEY_MAP_ZOOM",
				10);
	}

	/**
	 * Decides whether a new Location should replace the current fix; every
	 * new location is currently accepted.
	 * 
	 * @param location
	 *            The new Location that you want to evaluate
	 * @param currentBestLocation
	 *            The current Location fix, to which you want to compare the new
	 *            one
	 */
	protected static boolean isBetterLocation(Location location,
			Location currentBestLocation) {
		return true;
	}

	/** Checks whether two providers are the same */
	private static boolean isSameProvider(String provider1, String provider2) {
		if (provider1 == null) {
			return provider2 == null;
		}
		return provider1.equals(provider2);
	}

	public static void setLastLocation(Location location) {
		// A copy is stored, so later changes to the caller's Location object do not alter the
		// saved fix.
		if (isBetterLocation(location, mLastLocation))
			mLastLocation = new Location(location);
	}

	public static void setLastTimeGpsLocation(Context context) {
		long currentTime = (new Date()).getTime();
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		// Milliseconds since the epoch; commit writes at once and blocks until the preferences are
		// saved.
		editor.putLong("REF_KEY_LAST_TIME_GPS_LOCATION",
				currentTime);
		editor.commit();
	}

	public static void setLastTimeNetworkLocation(Context context) {
		long currentTime = (new Date()).getTime();
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong("REF_KEY_LAST_TIME_NETWORK_LOCATION",
				currentTime);
		editor.commit();
	}

	public static void setMapCenter(Context context, LatLng latLng) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		// Stored in microdegrees, the scale of the defaults: 16.465060 is stored as 16465060.
		editor.putInt("REF_KEY_MAP_CENTER_LAT",
				(int) (latLng.latitude * 1E6));
		// The cast truncates toward zero, so a longitude of 12.3456789 is stored as 12345678 and
		// the seventh decimal is lost.
		editor.putInt("REF_KEY_MAP_CENTER_LONG",
				(int) (latLng.longitude * 1E6));
		editor.commit();
	}

	public static void setMapZoom(Context context, int zoom) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		// No range check is made, so getMapZoom returns whatever value was last stored here.
		editor.putInt("REF_KEY_MAP_ZOOM", zoom);
		editor.commit();
	}
}
