// Stand-in for Google Play services' MapView: an empty view usable in layouts that holds one
// stand-in GoogleMap. Map tiles need the Google Play services app and Google's servers.
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
	private final GoogleMap map = new GoogleMap();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GoogleMap getMap() {
		return map;
	}
}
