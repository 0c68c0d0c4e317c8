/*
 * Binds FolderListActivity to data/destination, with rows opening
 * CountryDestinationHtmlPageActivity rather than the plain page.
 */
package net.zalrivex.englandtravel;

public class CountryDestination extends FolderListActivity {
	public CountryDestination() {
		super("data/destination", R.string.destination, CountryDestinationHtmlPageActivity.class);
	}
}
