/*
 * Opens destination and sight galleries and checks the image URLs, wrap-around navigation and
 * background loading. The loading check covers both the in-memory icon and the copy written to
 * external storage. An image host runs once for the class on the port in the http.proxyPort system
 * property. Each test stores its gallery in a field so that @After can finish it, and the loader
 * is not left running into the next test.
 */
package net.zalrivex.englandtravel;

import static net.zalrivex.englandtravel.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.widget.Gallery;

import com.sun.net.httpserver.HttpServer;

import imagehost.ImageHost;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.zalvonor.control.ImageLoader;
import org.zalvonor.entry.ServiceHead;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
	private static HttpServer imageHost;
	private Activity gallery;

	@BeforeClass
	public static void startImageHost() throws Exception {
		imageHost = ImageHost.start(Integer.getInteger("http.proxyPort"));
	}

	@AfterClass
	public static void stopImageHost() {
		imageHost.stop(0);
	}

	@After
	public void leaveGallery() {
		if (gallery != null)
			gallery.finish();
	}

	/**
	 * Reads the adapter item directly, so no view has to be laid out.
	 */
	private static ServiceHead slot(Activity gallery, int position) {
		return (ServiceHead) ((Gallery) gallery.findViewById(R.id.gallery)).getAdapter().getItem(position);
	}

	/** The file name of the selected image, e.g. "2.jpg". */
	private static String selected(Activity gallery) {
		String path = slot(gallery, ((Gallery) gallery.findViewById(R.id.gallery)).getSelectedItemPosition()).getImagePath();
		// Keeps the text after the last '/'. For a path ending in london/2.jpg this gives "2.jpg";
		// a path with no '/' is returned whole.
		return path.substring(path.lastIndexOf('/') + 1);
	}

	@Test
	public void destinationGalleryLoadsTheSelectedImageFromTheHostAndKeepsACopy() throws Exception {
		gallery = click(clickRow(click(home(), R.id.menu_destination), 0), R.id.btn_gallery);
		assertTrue(gallery instanceof GalleryActivity);
		assertEquals(gallery.getString(R.string.gallery_title, "London"), text(gallery, R.id.title));
		// London has three images, numbered from 1 in the host path.
		for (int i = 0; i < 3; i++)
			assertEquals("http://images.example/Gallery_England/london/" + (i + 1) + ".jpg", slot(gallery, i).getImagePath());
		// Position 3 holds the same entry as position 0, so the adapter repeats the three images
		// rather than ending.
		assertEquals(slot(gallery, 0), slot(gallery, 3));
		File copy = new File(Environment.getExternalStorageDirectory(), "gallery/Gallery_England/london/1.jpg");
		// Loading runs off the main thread and posts back to it. The loop idles the main looper
		// every 100 ms, for up to 10 seconds, until both the icon and the file exist.
		for (int wait = 0; wait < 100 && (slot(gallery, 0).getIcon() == null || !copy.exists()); wait++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(slot(gallery, 0).getIcon());
		assertTrue(copy.length() > 0);
	}

	@Test
	public void sightGalleryPutsTheParentInTheImageUrls() {
		gallery = click(clickRow(click(clickRow(click(home(), R.id.menu_destination), 0), R.id.btn_sights), 0), R.id.btn_gallery);
		// A sight's images sit under its parent's folder, so the path holds both london and
		// tower_of_london.
		assertEquals("http://images.example/Gallery_England/london/tower_of_london/2.jpg", slot(gallery, 1).getImagePath());
	}

	@Test
	public void nextAndPreviousWrapAround() {
		gallery = click(clickRow(click(home(), R.id.menu_destination), 0), R.id.btn_gallery);
		// Starting at 1.jpg, three nexts give 2.jpg, 3.jpg and then wrap to 1.jpg; two previous
		// steps then give 3.jpg and 2.jpg.
		for (String image : new String[] { "2.jpg", "3.jpg", "1.jpg" }) {
			gallery.findViewById(R.id.btn_next).performClick();
			assertEquals(image, selected(gallery));
		}
		gallery.findViewById(R.id.btn_previous).performClick();
		assertEquals("3.jpg", selected(gallery));
		gallery.findViewById(R.id.btn_previous).performClick();
		assertEquals("2.jpg", selected(gallery));
	}

	@Test
	public void leavingOrDestroyingTheGalleryStopsTheLoader() throws Exception {
		gallery = click(clickRow(click(home(), R.id.menu_destination), 0), R.id.btn_gallery);
		// imageLoader is private, so it is read through reflection on GalleryActivity.
		Field loader = GalleryActivity.class.getDeclaredField("imageLoader");
		loader.setAccessible(true);
		gallery.finish();
		assertTrue(((ImageLoader) loader.get(gallery)).isCancelled());
		// Destroyed by the system (e.g. on rotation) without finish().
		ActivityController<GalleryActivity> rotated = Robolectric.buildActivity(GalleryActivity.class, gallery.getIntent()).setup();
		// destroy() without finish() covers the case where the system tears the activity down; the
		// loader must be cancelled there too.
		rotated.destroy();
		assertTrue(((ImageLoader) loader.get(rotated.get())).isCancelled());
	}
}
