/*
 * Each topic screen is a subclass that passes an asset folder, a title string and a page activity
 * to this constructor. onCreate loads that folder's entries into the inherited list, sets the
 * title, starts the animation and requests a banner ad. A tapped row's entry is handed to the page
 * activity as the "ServiceHead" extra.
 */
package net.zalrivex.englandtravel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Lists the entries of one assets folder under a title; a row opens its page in the given screen.
 */
public abstract class FolderListActivity extends ListPageActivity implements AdapterView.OnItemClickListener {
	private final String folder;
	private final int titleId;
	private final Class<?> pageActivity;

	/**
	 * The three values are fixed per subclass and read only in onCreate and onItemClick.
	 */
	protected FolderListActivity(String folder, int titleId, Class<?> pageActivity) {
		this.folder = folder;
		this.titleId = titleId;
		this.pageActivity = pageActivity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The entries are loaded before the listener is attached, so onItemClick can index them.
		loadData(folder);
		listview.setOnItemClickListener(this);
		updateTitle(titleId);
		runAnimation();
		AdView adView = this.findViewById(R.id.adView2);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
		Intent intent = new Intent(this, pageActivity);
		// Row positions count the list header first, so position 1 is entries.get(0).
		// Screens.clickRow clicks index + 1 for the same reason.
		intent.putExtra("ServiceHead", entries.get(position - 1));
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
}
