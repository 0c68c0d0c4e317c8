/*
 * Walks the destination flow from the home screen with the Screens helpers: the list, a
 * destination page, its sights list and a sight page. The checks cover titles, row text, the
 * extras passed between screens and which buttons are visible. The expected names come from the
 * asset data: London is first and York second.
 */
package net.zalrivex.englandtravel;

import static net.zalrivex.englandtravel.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.zalvonor.entry.LandscapeEntry;

@RunWith(RobolectricTestRunner.class)
public class DestinationsTest {

	@Test
	public void destinationsListShowsRowsAndOpensTheDestinationPage() {
		Activity list = click(home(), R.id.menu_destination);
		assertEquals(list.getString(R.string.destination), text(list, R.id.title));
		// rowText offsets the index past the header, so index 0 is London and index 1 is York.
		assertEquals("London", rowText(list, 0, R.id.name));
		assertEquals("The capital on the Thames", rowText(list, 0, R.id.slogan));
		assertEquals("York", rowText(list, 1, R.id.name));
		// getItemAtPosition counts the header, so position 1 is the first entry, London.
		assertEquals("london", ((LandscapeEntry) ((ListView) list.findViewById(R.id.content)).getItemAtPosition(1)).getServiceID());
		Activity page = clickRow(list, 0);
		assertTrue(page instanceof CountryDestinationHtmlPageActivity);
		LandscapeEntry entry = page.getIntent().getParcelableExtra("ServiceHead");
		// The page receives the same entry that the list row held, through the "ServiceHead"
		// extra.
		assertEquals("london", entry.getServiceID());
	}

	@Test
	public void destinationPageShowsItsDecryptedPageAndButtons() {
		Activity page = clickRow(click(home(), R.id.menu_destination), 0);
		// page() returns the data last passed to loadDataWithBaseURL. Readable English here means
		// the asset was decoded before it was loaded.
		assertTrue(page(page).contains("London is the capital of England"));
		assertEquals("London", text(page, R.id.title));
		for (int button : new int[] { R.id.btn_sights, R.id.btn_map, R.id.btn_favorite, R.id.btn_gallery })
			assertTrue(shown(page, button));
	}

	@Test
	public void sightsListOpensASightPageWithItsParent() {
		Activity sights = click(clickRow(click(home(), R.id.menu_destination), 0), R.id.btn_sights);
		assertTrue(sights instanceof CountryDestinationSights);
		// The sights title is a format string filled with the parent destination's name.
		assertEquals(sights.getString(R.string.sights_page_title, "London"), text(sights, R.id.title));
		assertEquals("Tower of London", rowText(sights, 0, R.id.name));
		Activity sight = clickRow(sights, 0);
		assertTrue(sight instanceof HtmlPageActivity);
		// A sight carries its parent's id in "parentId" as well as its own entry.
		assertEquals("london", sight.getIntent().getStringExtra("parentId"));
		assertEquals("tower_of_london", ((LandscapeEntry) sight.getIntent().getParcelableExtra("ServiceHead")).getServiceID());
	}

	@Test
	public void sightPageShowsItsDecryptedPageWithMapAndGallery() {
		Activity sight = clickRow(click(clickRow(click(home(), R.id.menu_destination), 0), R.id.btn_sights), 0);
		assertTrue(page(sight).contains("Crown Jewels"));
		assertEquals("Tower of London", text(sight, R.id.title));
		assertTrue(shown(sight, R.id.btn_map));
		assertTrue(shown(sight, R.id.btn_gallery));
		assertTrue(shown(sight, R.id.btn_favorite));
	}
}
