// Stand-in for Google Play services' banner AdView: a plain empty view usable in layouts that takes
// an ad request and shows nothing. The real one needs the Google Play services app and an ad server.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
