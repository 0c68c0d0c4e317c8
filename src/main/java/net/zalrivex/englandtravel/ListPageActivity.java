/*
 * Base for list screens. onCreate sets up the list with padding header and footer views, loadData
 * fills it from a named item list, and runAnimation installs a slide-in for its rows. Both methods
 * use listview, so they need onCreate to have run first.
 */
package net.zalrivex.englandtravel;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.zalvonor.common.Util;
import org.zalvonor.control.LandscapeListAdapter;
import org.zalvonor.entry.LandscapeEntry;

public class ListPageActivity extends BaseActivity {

	ListView listview;
	LandscapeListAdapter adapter = new LandscapeListAdapter(this);
	List<LandscapeEntry> entries = new ArrayList<LandscapeEntry>();

	/**
	 * Replaces entries with the list Util returns for listName and rebinds the adapter; listview
	 * must already be set by onCreate.
	 */
	protected void loadData(String listName) {
		entries = Util.getItemList(this, listName);
		adapter.setListItems(entries);
		listview.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.list_page);
		super.onCreate(savedInstanceState);
		listview = findViewById(R.id.content);
		// A transparent cache hint stops the list from drawing a solid background behind rows
		// while scrolling.
		listview.setCacheColorHint(Color.TRANSPARENT);
		View footerView = LayoutInflater.from(this).inflate(R.layout.padding_view_bottom, null);
		View headerView = LayoutInflater.from(this).inflate(R.layout.padding_view_top, null);
		// Header and footer are added here, before loadData sets the adapter, as older ListView
		// versions require.
		listview.addFooterView(footerView);
		listview.addHeaderView(headerView);
	}

	/**
	 * Each row slides in from one full row width to the left over 500 ms, and each next row starts
	 * 0.3 × 500 = 150 ms after the previous one. Only the controller is installed here; no
	 * startLayoutAnimation call follows.
	 */
	protected void runAnimation() {
		TranslateAnimation ani = new TranslateAnimation(
			Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
			Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		ani.setDuration(500);
		LayoutAnimationController controller = new LayoutAnimationController(
			ani, 0.3f);
		listview.setLayoutAnimation(controller);
	}
}
