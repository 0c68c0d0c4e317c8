/*
 * Shows a map with a custom info window. When an entry arrives as serviceHead, it is marked and
 * the camera centres on it. ScreenMapLocation reuses this setup and addMarker to add one marker
 * per destination.
 */
package net.zalrivex.englandtravel;

import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.MarkerOptions;

import org.zalvonor.entry.LandscapeEntry;
import org.zalvonor.entry.MapInforWindowAdapter;

/**
 * A map with the marker of the entry passed as "ServiceHead", the camera on it.
 */
public class MapCountry extends BaseActivity {
	GoogleMap map;

	/**
	 * Uses the name as the title and the slogan as the snippet. map must already be assigned, so
	 * this works only after onCreate has fetched it.
	 */
	protected void addMarker(LandscapeEntry entry) {
		map.addMarker(new MarkerOptions().position(entry.getGeoPoint()).title(entry.getName()).snippet(entry.getSlogan()));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before anything else because the findViewById call below needs the
		// MapView inside it.
		setContentView(R.layout.map_page);
		super.onCreate(savedInstanceState);
		map = ((MapView) findViewById(R.id.map)).getMap();
		map.setInfoWindowAdapter(new MapInforWindowAdapter(this));
		if (serviceHead != null) {
			updateTitle(serviceHead.getName());
			addMarker(serviceHead);
			// Zoom 13 centres close on the single entry. MapsTest checks that the camera target
			// equals the marker position.
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(serviceHead.getGeoPoint(), 13));
		}
	}
}
