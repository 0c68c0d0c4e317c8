/*
 * Lists the sights of one destination, loaded from the asset folder named by its service ID.
 * Tapping a sight opens HtmlPageActivity and passes the destination's ID as parentId.
 */
package net.zalrivex.englandtravel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class CountryDestinationSights extends ListPageActivity implements AdapterView.OnItemClickListener {
	public static final String TAG = "VietnamDestinationSights";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (serviceHead == null) {
			this.finish();
		} else {
			// For example, service ID 12 reads from data/destination/12.
			loadData("data/destination/" + serviceHead.getServiceID());
			listview.setOnItemClickListener(this);
			updateTitle(getString(R.string.sights_page_title, serviceHead.getName()));
			runAnimation();
			AdView adView = this.findViewById(R.id.adView2);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
		Intent intent = new Intent(this, HtmlPageActivity.class);
		// As in BookmarkActivity, the list position is reduced by one before indexing entries.
		intent.putExtra("ServiceHead", entries.get(position - 1));
		// parentId carries the destination's ID to the sight's page.
		intent.putExtra("parentId", serviceHead.getServiceID());
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

}
