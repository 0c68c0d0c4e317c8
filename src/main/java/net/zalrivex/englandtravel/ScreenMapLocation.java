package net.zalrivex.englandtravel;

import android.os.Bundle;

import org.zalvonor.common.Util;
import org.zalvonor.entry.LandscapeEntry;

/**
 * The map of the country, with a marker for every destination.
 */
public class ScreenMapLocation extends MapCountry {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		updateTitle(R.string.map);
		for (LandscapeEntry entry : Util.getItemList(this, "data/destination")) {
			addMarker(entry);
		}
	}
}
