/*
 * Detail page for one destination. It decrypts the entry's HTML asset into a WebView, shows the
 * entry's name as the title, and reveals the sights, map, favorite and gallery buttons. The sights
 * and gallery buttons open their screens with the same entry, and a banner ad is loaded at the
 * end.
 */
package net.zalrivex.englandtravel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.UnsupportedEncodingException;

import utils.AesCrypto;
import utils.AssetReader;

public class CountryDestinationHtmlPageActivity extends BaseActivity {
	public static final String TAG = "CountryDestinationHtmlPageActivity";

	@SuppressLint("NewApi")
	protected void loadWebview(String file) {
		WebView content = findViewById(R.id.content);
		content.setBackgroundColor(Color.TRANSPARENT);
		try {
			// The asset bytes are decrypted with AesCrypto and decoded as UTF-8 before display.
			String html = new String(AesCrypto.getInstance().DECRYPT(AssetReader.readAsset(getApplicationContext(), file)), "UTF-8");
			// The asset base URL lets relative links and images in the page resolve against the
			// app's assets.
			content.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			// Any failure is only logged, leaving the WebView blank.
			e.printStackTrace();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so BaseActivity can find the buttons in this layout.
		setContentView(R.layout.html_page);
		super.onCreate(savedInstanceState);
		if (serviceHead == null) {
			// Without an entry there is nothing to show, so the screen closes.
			this.finish();
		} else {
			loadWebview(serviceHead.getHtml());
			updateTitle(serviceHead.getName());
			btn_sights.setVisibility(View.VISIBLE);
			btn_sights.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(CountryDestinationHtmlPageActivity.this, CountryDestinationSights.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("ServiceHead", serviceHead);
					startActivity(intent);
				}
			});
			btn_map.setVisibility(View.VISIBLE);
			btn_favorite.setVisibility(View.VISIBLE);
			btn_gallery.setVisibility(View.VISIBLE);
			btn_gallery = this.findViewById(R.id.btn_gallery);
			btn_gallery.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(CountryDestinationHtmlPageActivity.this, GalleryActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("ServiceHead", serviceHead);
					startActivity(intent);
				}
			});
			AdView adView = this.findViewById(R.id.adView2);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}

	}
}
