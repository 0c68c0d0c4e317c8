/*
 * Toggles the favourite star on destination and sight pages, then reads the bookmarks screen. The
 * star state is checked through the drawable that the button's background was created from. Each
 * test expects the bookmarks to start empty, so a favourite from one test must not leak into
 * another.
 */
package net.zalrivex.englandtravel;

import static net.zalrivex.englandtravel.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.zalvonor.entry.LandscapeEntry;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

	/**
	 * Returns the resource id that the background was inflated from, either star2x_on or
	 * star2x_off.
	 */
	private static int star(Activity page) {
		return shadowOf(page.findViewById(R.id.btn_favorite).getBackground()).getCreatedFromResId();
	}

	@Test
	public void starredDestinationIsListedAndOpensFromBookmarks() {
		Activity page = clickRow(click(home(), R.id.menu_destination), 0);
		assertEquals(R.drawable.star2x_off, star(page));
		page.findViewById(R.id.btn_favorite).performClick();
		assertEquals(R.drawable.star2x_on, star(page));
		Activity bookmarks = click(home(), R.id.btnBookmark);
		assertEquals("London", rowText(bookmarks, 0, R.id.name));
		Activity reopened = clickRow(bookmarks, 0);
		assertTrue(reopened instanceof CountryDestinationHtmlPageActivity);
		assertEquals("london", ((LandscapeEntry) reopened.getIntent().getParcelableExtra("ServiceHead")).getServiceID());
		// The reopened page shows the star on, so the favourite state is read back from storage
		// and not kept by the first page.
		assertEquals(R.drawable.star2x_on, star(reopened));
	}

	@Test
	public void secondTapRemovesTheFavourite() {
		Activity page = clickRow(click(home(), R.id.menu_destination), 0);
		page.findViewById(R.id.btn_favorite).performClick();
		// A second tap reverses the first, so the list must fall back to its empty placeholder.
		page.findViewById(R.id.btn_favorite).performClick();
		assertEquals(R.drawable.star2x_off, star(page));
		Activity bookmarks = click(home(), R.id.btnBookmark);
		assertTrue(shown(bookmarks, R.id.empty_favorite_point));
	}

	@Test
	public void starredSightIsListed() {
		// Row 1 of London's sights is the British Museum. It must be the only bookmark, hence row
		// 0.
		Activity sight = clickRow(click(clickRow(click(home(), R.id.menu_destination), 0), R.id.btn_sights), 1);
		sight.findViewById(R.id.btn_favorite).performClick();
		assertEquals(R.drawable.star2x_on, star(sight));
		assertEquals("British Museum", rowText(click(home(), R.id.btnBookmark), 0, R.id.name));
	}
}
