/*
 * Shows one content page whose HTML is stored encrypted in assets. onCreate reads the ServiceHead
 * and parentId extras, picks a layout by service type, then decrypts and renders the page. It
 * shows map and gallery buttons for the types that have them, and the gallery button forwards both
 * extras to GalleryActivity.
 */
package net.zalrivex.englandtravel;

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

public class HtmlPageActivity extends BaseActivity {
	public static final String TAG = "HtmlPageActivity";
	private String parentId;

	/**
	 * Reads the asset, decrypts it with the shared AesCrypto instance and decodes it as UTF-8. The
	 * base URL lets relative links in the page resolve against the app's assets. Any failure is
	 * only printed, and the web view gets no content.
	 */
	protected void loadWebview(String asset) {
		WebView webview = findViewById(R.id.content);
		webview.setBackgroundColor(Color.TRANSPARENT);
		try {
			byte[] data = AesCrypto.getInstance().DECRYPT(
				AssetReader.readAsset(getApplicationContext(), asset));
			String html = new String(data, "UTF-8");
			webview.loadDataWithBaseURL("file:///android_asset/", html,
				"text/html", "charset=UTF-8", null);

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		serviceHead = getIntent().getParcelableExtra("ServiceHead");
		parentId = getIntent().getStringExtra("parentId");
		// Types 1 and 13 get the layout with buttons; any other type, or a missing ServiceHead,
		// gets the one without.
		if (serviceHead != null
			&& (serviceHead.getServiceType() == 1 || serviceHead
				.getServiceType() == 13)) {
			setContentView(R.layout.html_page);
		} else {
			setContentView(R.layout.html_page_without_button);
		}
		// The layout is set first so it exists for BaseActivity's onCreate; btn_map, btn_gallery
		// and btn_favorite are touched only after this call.
		super.onCreate(savedInstanceState);

		if (serviceHead != null) {
			loadWebview(serviceHead.getHtml());
			updateTitle(serviceHead.getName());

			// if there is a map, show the map button.
			if (serviceHead.getServiceType() == 13) {
				btn_map.setVisibility(View.VISIBLE);
			}
			// Type 13 gets both map and gallery, while type 1 gets only the gallery.
			if (serviceHead.getServiceType() == 13||serviceHead.getServiceType() == 1) {
				btn_gallery.setVisibility(View.VISIBLE);
			}
		}
		btn_favorite.setVisibility(View.VISIBLE);

		btn_gallery = findViewById(R.id.btn_gallery);
		btn_gallery.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(HtmlPageActivity.this,
					GalleryActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("ServiceHead", serviceHead);
				intent.putExtra("parentId", parentId);

				startActivity(intent);
			}
		});
		AdView mAdView = this.findViewById(R.id.adView2);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
}
