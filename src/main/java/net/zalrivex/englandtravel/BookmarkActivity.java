/*
 * Lists the stored favorite entries and opens the detail page for a tapped entry. The entries are
 * reloaded from FavoriteDB whenever the screen resumes.
 */
package net.zalrivex.englandtravel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import org.zalvonor.control.LandscapeListAdapter;
import org.zalvonor.database.FavoriteDB;
import org.zalvonor.entry.LandscapeEntry;

public class BookmarkActivity extends ListPageActivity implements AdapterView.OnItemClickListener {
	public static final String TAG = "BookmarkActivity";

	private void loadData() {
		entries = new FavoriteDB(this).getAllFavorite();
		adapter = new LandscapeListAdapter(this);
		adapter.setListItems(entries);
		if (entries != null && entries.size() > 0) {
			listview.setAdapter(adapter);
		} else {
			// With no favorites the adapter is cleared, so the list shows the empty view set in
			// onCreate.
			listview.setAdapter(null);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listview.setOnItemClickListener(this);
		listview.setEmptyView(findViewById(R.id.empty_favorite_point));
		updateTitle(R.string.bookmark);
		MainActivity.trackPageView(this, BookmarkActivity.TAG);
		runAnimation();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped position is shifted down by one before indexing entries.
		LandscapeEntry entry = entries.get(position - 1);
		if (entry.getServiceType() == 1) {
		}

		Intent intent = new Intent(this, CountryDestinationHtmlPageActivity.class);
		intent.putExtra("ServiceHead", entry);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here picks up favorites added or removed on detail pages since the last visit.
		loadData();
	}

}
