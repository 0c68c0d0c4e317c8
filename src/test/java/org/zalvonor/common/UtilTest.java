/*
 * Checks how Util.getItemList builds entries and how Util.ellipse trims text. Entries are built
 * differently by folder depth: a top-level folder gives destinations, while a folder named after a
 * destination gives its sights.
 */
package org.zalvonor.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.zalvonor.entry.LandscapeEntry;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

	@Test
	public void getItemListSetsTypeAndTourPointByFolderDepth() {
		Context context = RuntimeEnvironment.getApplication();
		// Language is a process-wide singleton whose code appears in each page path, as in
		// data/destination/EN/london.html, so it is fixed here.
		Language.getInstance().setLanguage("EN");
		LandscapeEntry destination = Util.getItemList(context, "data/destination").get(0);
		assertEquals(8, destination.getServiceType());
		assertEquals("data/destination/EN/london.html", destination.getHtml());
		assertEquals(51.5074, destination.getGeoPoint().latitude, 1e-9);
		List<LandscapeEntry> sights = Util.getItemList(context, "data/destination/london");
		// One level deeper gives type 13 instead of 8, and the parent folder name "london" becomes
		// the tour point id.
		assertEquals(13, sights.get(0).getServiceType());
		assertEquals("london", sights.get(0).getTourPointID());
		assertEquals(2, sights.get(0).getmNumImage());
	}

	@Test
	public void ellipseCutsOnlyTextThatIsTooLong() {
		// "Tower Bridge" with limit 6 keeps its first six characters, "Tower ", and gains "...";
		// "York" is within 10, so it is unchanged.
		assertEquals("Tower ...", Util.ellipse("Tower Bridge", 6));
		assertEquals("York", Util.ellipse("York", 10));
	}
}
