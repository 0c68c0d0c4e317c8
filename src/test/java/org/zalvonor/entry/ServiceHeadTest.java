/*
 * A plain JUnit test with no Android runner. Equality and hashing of ServiceHead depend on id and
 * type only, while isSamePlace compares the coordinates alone.
 */
package org.zalvonor.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class ServiceHeadTest {

	private static ServiceHead service(String id, int latitude, int longitude) {
		ServiceHead service = new ServiceHead();
		service.setServiceID(id);
		service.setServiceType((byte) 8);
		service.setGeoPoint(latitude, longitude);
		return service;
	}

	@Test
	public void equalityFollowsIdAndTypeAndPlaceFollowsCoordinates() {
		ServiceHead london = service("london", 51, 0);
		Set<ServiceHead> set = new HashSet<ServiceHead>();
		set.add(london);
		set.add(service("london", 52, 1));
		// The second "london" differs only in its coordinates, yet the set keeps one element, so
		// hashCode agrees with equals.
		assertEquals(1, set.size());
		assertFalse(london.equals("london"));
		// The ids differ but the coordinates match, so the two count as the same place.
		assertTrue(london.isSamePlace(service("tower", 51, 0)));
		assertFalse(london.isSamePlace(service("york", 53, -1)));
	}
}
