/*
 * Resolves which activity the manifest registers for the MAIN action with the LAUNCHER category
 * and builds it with that same intent. It then walks the visible view tree and prints the class
 * and text of every TextView. The image host is started first, on the http.proxyPort system
 * property, and stopped at the end.
 */
package net.zalrivex.englandtravel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import imagehost.ImageHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the README's start. Launches the activity that the manifest marks MAIN/LAUNCHER,
 * with the image host stand-in running, and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		HttpServer imageHost = ImageHost.start(Integer.getInteger("http.proxyPort"));
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
		// resolveActivity gives the class name; the class is loaded by name so that no screen is
		// hard-coded.
		Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
		System.out.println("Started " + activity.getClass().getName() + ", its screen shows:");
		print(activity.getWindow().getDecorView());
		imageHost.stop(0);
	}

	private static void print(View view) {
		// An invisible view is skipped together with its whole subtree, so hidden children are
		// never printed.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView)
			System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
