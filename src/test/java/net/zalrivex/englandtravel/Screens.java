package net.zalrivex.englandtravel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

/**
 * Moves through the app as a user does: clicks, then opens the screen that the click started.
 */
final class Screens {
	static HomeActivity home() {
		return Robolectric.buildActivity(HomeActivity.class).setup().get();
	}

	static Activity click(Activity from, int viewId) {
		from.findViewById(viewId).performClick();
		return follow(from);
	}

	/** Clicks the row of the entry at index (the list's header comes first). */
	static Activity clickRow(Activity from, int index) {
		ListView list = (ListView) from.findViewById(R.id.content);
		list.performItemClick(null, index + 1, index + 1);
		return follow(from);
	}

	static Activity follow(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		try {
			Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(screen, next).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static String text(Activity activity, int viewId) {
		return ((TextView) activity.findViewById(viewId)).getText().toString();
	}

	/** The text of the view with viewId in the row of the entry at index. */
	static String rowText(Activity activity, int index, int viewId) {
		ListView list = (ListView) activity.findViewById(R.id.content);
		View row = list.getAdapter().getView(index + 1, null, list);
		return ((TextView) row.findViewById(viewId)).getText().toString();
	}

	static String page(Activity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.content)).getLastLoadDataWithBaseURL().data;
	}

	static boolean shown(Activity activity, int viewId) {
		return activity.findViewById(viewId).getVisibility() == View.VISIBLE;
	}
}
