package net.zalrivex.englandtravel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.zalvonor.common.Util;
import org.zalvonor.database.FavoriteDB;
import org.zalvonor.entry.LandscapeEntry;
import org.zalvonor.lib.ToastUtils;

public class BaseActivity extends Activity {

	LandscapeEntry serviceHead;
	Button btn_favorite, btn_gallery, btn_map, btn_sights;
	/**
	 * Cached result of the last FavoriteDB lookup; toggleFavorite uses it to choose between add
	 * and remove.
	 */
	boolean isFavorite = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		serviceHead = getIntent().getParcelableExtra("ServiceHead");
		btn_gallery = findViewById(R.id.btn_gallery);
		btn_map = this.findViewById(R.id.btn_map);
		btn_sights = this.findViewById(R.id.btn_sights);
		btn_favorite = this.findViewById(R.id.btn_favorite);
		if (btn_map != null) {
			btn_map.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// A latitude of exactly 0 is treated as no location; after that check, a
					// missing connection blocks opening the map.
					if (serviceHead.getGeoPoint().latitude == 0) {
						ToastUtils.show(BaseActivity.this, R.string.location_not_exist);
					} else if (!Util.isConnectionAvailable(BaseActivity.this)) {
						ToastUtils.showInternetNetworkRequire(BaseActivity.this, null);
					} else {
						Intent intent = new Intent(BaseActivity.this, MapCountry.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("ServiceHead", serviceHead);
						startActivity(intent);
					}
				}
			});
		}

		if (btn_favorite != null) {
			// Without an entry there is nothing to look up, so the star keeps its layout default.
			if (serviceHead != null)
				refreshFavorite();
			btn_favorite.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					toggleFavorite();
				}
			});
		}

		// AboutActivity is skipped so the about page does not link to itself.
		if (!(this instanceof AboutActivity)) {
			findViewById(R.id.txtCopyright).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(BaseActivity.this, AboutActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			});
		}
	}

	private void refreshFavorite() {
		isFavorite = (new FavoriteDB(this)).isFavorite(serviceHead);
		if (isFavorite)
			btn_favorite.setBackgroundResource(R.drawable.star2x_on);
		else
			btn_favorite.setBackgroundResource(R.drawable.star2x_off);
	}

	protected void toggleFavorite() {
		if (isFavorite)
			new FavoriteDB(this).removeFavorite(serviceHead);
		else
			new FavoriteDB(this).addFavorite(serviceHead);
		// Re-reads the database rather than flipping the flag, so the star and isFavorite follow
		// what was actually stored.
		refreshFavorite();
	}

	protected void updateTitle(int id) {
		TextView title = this.findViewById(R.id.title);
		// Layouts without a title view are skipped silently.
		if (title != null)
			title.setText(id);
	}

	protected void updateTitle(String value) {
		TextView title = this.findViewById(R.id.title);
		if (title != null)
			title.setText(value);

	}

}
