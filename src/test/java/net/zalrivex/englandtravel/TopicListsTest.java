/*
 * Opens each of the four topic lists from a fresh home screen. It checks the list title and first
 * row, then opens that row and checks the page title and a phrase from its content. The four
 * arrays are parallel, so index i pairs a menu button with its title, first row and phrase.
 */
package net.zalrivex.englandtravel;

import static net.zalrivex.englandtravel.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopicListsTest {

	@Test
	public void eachTopicListsItsOwnEntriesAndOpensTheirPages() {
		int[] menus = { R.id.menu_about, R.id.menu_tips, R.id.menu_cuisine, R.id.menu_festival };
		int[] titles = { R.string.about_country, R.string.travel_tips, R.string.cuisine, R.string.festivals };
		String[] firstRows = { "Geography", "Getting around", "Fish and chips", "Notting Hill Carnival" };
		String[] phrases = { "island of Great Britain", "contactless card", "malt vinegar", "steel bands" };
		for (int i = 0; i < menus.length; i++) {
			Activity list = click(home(), menus[i]);
			assertEquals(list.getString(titles[i]), text(list, R.id.title));
			assertEquals(firstRows[i], rowText(list, 0, R.id.name));
			Activity page = clickRow(list, 0);
			assertTrue(page instanceof HtmlPageActivity);
			// The page title repeats the row's name, for example "Geography".
			assertEquals(firstRows[i], text(page, R.id.title));
			assertTrue(page(page).contains(phrases[i]));
		}
	}
}
