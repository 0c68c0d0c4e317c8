/*
 * Binds FolderListActivity to data/cuisine, titled cuisine, with rows opening HtmlPageActivity.
 */
package net.zalrivex.englandtravel;

public class CountryCuisine extends FolderListActivity {
	public CountryCuisine() {
		super("data/cuisine", R.string.cuisine, HtmlPageActivity.class);
	}
}
