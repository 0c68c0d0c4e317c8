/*
 * Exercises the map button on a destination page, its two refusal dialogs and the country map. The
 * refusal cases are a missing location and no network; in both, the button must show an alert
 * instead of starting an activity. The map screens are checked through the GoogleMap held by the
 * map view.
 */
package net.zalrivex.englandtravel;

import static net.zalrivex.englandtravel.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.zalvonor.entry.LandscapeEntry;

@RunWith(RobolectricTestRunner.class)
public class MapsTest {

	private static GoogleMap map(Activity screen) {
		return ((MapView) screen.findViewById(R.id.map)).getMap();
	}

	private static Activity londonPage() {
		return clickRow(click(home(), R.id.menu_destination), 0);
	}

	/**
	 * Clicks the map button, asserts that nothing was started, and returns the latest alert's
	 * message.
	 */
	private static String dialogMessage(Activity page) {
		page.findViewById(R.id.btn_map).performClick();
		assertNull(shadowOf(page).getNextStartedActivity());
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void mapButtonShowsTheEntryWithItsInfoWindow() {
		Activity screen = click(londonPage(), R.id.btn_map);
		assertTrue(screen instanceof MapCountry);
		GoogleMap map = map(screen);
		assertEquals(1, map.getMarkers().size());
		Marker marker = map.getMarkers().get(0);
		assertEquals(new LatLng(51.5074, -0.1278), marker.getPosition());
		assertEquals("London", marker.getTitle());
		// MapCountry moves the camera onto the entry, so its target equals the marker position.
		assertEquals(marker.getPosition(), map.getCamera().target);
		// The adapter set in MapCountry puts the title in name_maker and the snippet in
		// address_maker.
		View window = map.getInfoWindowAdapter().getInfoContents(marker);
		assertEquals("London", ((TextView) window.findViewById(R.id.name_maker)).getText().toString());
		assertEquals("The capital on the Thames", ((TextView) window.findViewById(R.id.address_maker)).getText().toString());
	}

	@Test
	public void entryWithoutLocationShowsLocationNotExist() {
		// The entry is built by hand with a name and a page but no coordinates, which leads to the
		// location_not_exist dialog.
		LandscapeEntry entry = new LandscapeEntry();
		entry.setName("Nowhere");
		entry.setHtml("data/destination/EN/york.html");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CountryDestinationHtmlPageActivity.class).putExtra("ServiceHead", entry);
		Activity page = Robolectric.buildActivity(CountryDestinationHtmlPageActivity.class, intent).setup().get();
		assertEquals(page.getString(R.string.location_not_exist), dialogMessage(page));
	}

	@Test
	public void noNetworkShowsNetworkRequire() {
		Activity page = londonPage();
		ConnectivityManager connectivity = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		// Clearing both the Wi-Fi and the mobile network info makes the page report no connection.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		assertEquals(page.getString(R.string.network_require), dialogMessage(page));
	}

	@Test
	public void countryMapHasAMarkerPerDestination() {
		Activity screen = click(home(), R.id.menu_map);
		assertTrue(screen instanceof ScreenMapLocation);
		GoogleMap map = map(screen);
		// Two markers match the two destinations, London and York. Since the home button passes no
		// entry, the camera and marker path for a single entry adds nothing here.
		assertEquals(2, map.getMarkers().size());
		assertEquals("York", map.getMarkers().get(1).getTitle());
		assertEquals(new LatLng(53.96, -1.0873), map.getMarkers().get(1).getPosition());
	}
}
