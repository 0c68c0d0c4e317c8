/*
 * Binds FolderListActivity to data/festivals, titled festivals, with rows opening
 * HtmlPageActivity.
 */
package net.zalrivex.englandtravel;

public class FestivalAndEvents extends FolderListActivity {
	public FestivalAndEvents() {
		super("data/festivals", R.string.festivals, HtmlPageActivity.class);
	}
}
