/*
 * Binds FolderListActivity to data/about_england, titled about_country, with rows opening
 * HtmlPageActivity.
 */
package net.zalrivex.englandtravel;

public class AboutCountry extends FolderListActivity {
	public AboutCountry() {
		super("data/about_england", R.string.about_country, HtmlPageActivity.class);
	}
}
