/*
 * Checks the home screen and its side screens: the language is taken from saved preferences,
 * animations start, each menu button launches the expected activity, the about page loads its
 * asset, sharing offers the store link and logs a page view, and the language screen inflates its
 * layout.
 */
package net.zalrivex.englandtravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.zalvonor.common.Language;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Test
	public void menuButtonsStartTheirScreensAndLanguageComesFromPrefs() {
		// The preference must be written before HomeActivity is built, because the test expects
		// creation to copy "FR" into the Language singleton.
		RuntimeEnvironment.getApplication().getSharedPreferences("Travel_Private_Properties", Context.MODE_PRIVATE).edit()
				.putString("Travel_Language", "FR").commit();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertEquals("FR", Language.getInstance().getLanguage());
		assertNotNull(home.findViewById(R.id.footer).getAnimation());
		assertNotNull(home.findViewById(R.id.home_icon).getAnimation());
		// buttons and screens are parallel arrays of equal length, nine each. btn_about_app and
		// txtCopyright both open AboutActivity.
		int[] buttons = { R.id.menu_destination, R.id.menu_about, R.id.menu_tips, R.id.menu_cuisine, R.id.menu_festival,
				R.id.menu_map, R.id.btnBookmark, R.id.btn_about_app, R.id.txtCopyright };
		Class<?>[] screens = { CountryDestination.class, AboutCountry.class, TravelTips.class, CountryCuisine.class,
				FestivalAndEvents.class, ScreenMapLocation.class, BookmarkActivity.class, AboutActivity.class, AboutActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each click is checked on
			// its own.
			Intent started = shadowOf(home).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
		}
	}

	@Test
	public void aboutActivityLoadsTheAboutPage() throws Exception {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		String url = "file:///android_asset/data/about_mobile_travel.html";
		assertEquals(url, shadowOf((WebView) about.findViewById(R.id.content)).getLastLoadedUrl());
		// Stripping the asset URL prefix gives the path inside assets. open() throws if that file
		// is absent.
		assertNotNull(about.getAssets().open(url.substring("file:///android_asset/".length())));
		assertEquals(about.getString(R.string.about_tflat_vietnam), ((TextView) about.findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void shareButtonOffersTheStoreLinkAndTracksThePage() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.btn_facebook).performClick();
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(home.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("https://play.google.com/store/apps/details?id=net.zalrivex.englandtravel", send.getStringExtra(Intent.EXTRA_TEXT));
		// MainActivity.trackPageView only writes a debug log under its TAG, so the log is the only
		// trace of the tracking call.
		assertTrue(ShadowLog.getLogsForTag(MainActivity.TAG).stream().anyMatch(log -> log.msg.equals("trackPageView Home share")));
	}

	@Test
	public void languageScreenOpens() {
		LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
		// Exactly one child under the content root shows that a layout was set.
		assertEquals(1, ((android.view.ViewGroup) language.findViewById(android.R.id.content)).getChildCount());
	}
}
