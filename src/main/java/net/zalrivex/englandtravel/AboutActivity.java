/*
 * Shows a bundled HTML about page in a transparent WebView under a fixed title, and loads a banner
 * ad below it.
 */
package net.zalrivex.englandtravel;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AboutActivity extends BaseActivity {
	protected void loadWebview(String file) {
		WebView content = findViewById(R.id.content);
		content.setBackgroundColor(Color.TRANSPARENT);
		content.loadUrl(file);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before super.onCreate, because BaseActivity looks up its buttons
		// with findViewById there.
		setContentView(R.layout.html_page_without_button);
		super.onCreate(savedInstanceState);
		updateTitle(R.string.about_tflat_vietnam);
		loadWebview("file:///android_asset/data/about_mobile_travel.html");
		AdView adView = this.findViewById(R.id.adView2);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

}
