/*
 * Binds FolderListActivity to data/travel_tips, titled travel_tips, with rows opening
 * HtmlPageActivity.
 */
package net.zalrivex.englandtravel;

public class TravelTips extends FolderListActivity {
	public TravelTips() {
		super("data/travel_tips", R.string.travel_tips, HtmlPageActivity.class);
	}
}
