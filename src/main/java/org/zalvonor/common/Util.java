/*
 * Static helpers used across the app: text formatting (capitalizing words, shortening with an
 * ellipsis, checking email syntax), dp-to-pixel conversion and rounded bitmaps, device checks for
 * network, location and installed packages, and WebView setup for inline HTML. The largest,
 * getItemList, reads an XML index from the app's assets and builds one LandscapeEntry per
 * landscape element, decoding each thumbnail from assets and rounding it through
 * getRoundedCornerBitmap. The class keeps no state apart from a log tag, so its methods can be
 * called in any order.
 */
package org.zalvonor.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.zalvonor.entry.LandscapeEntry;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class Util {
	private static final String TAG = "Util";

	/**
	 * Upper-cases the first character and each character right after a space, leaving the rest
	 * untouched, so "tower of london" gives "Tower Of London". The loop ends when indexOf finds no
	 * further space (index becomes 0) or when a space is the last character (index equals the
	 * length). Null or empty input returns "".
	 */
	public static String capitalize(final String text) {
		if ((text == null) || text.equals("")) {
			return "";
		}
		final StringBuilder builder = new StringBuilder(text);
		int index = 0;
		do {
			builder.replace(index, index + 1, builder.substring(index, index + 1).toUpperCase());
			index = builder.indexOf(" ", index) + 1;
		} while ((index > 0) && (index < builder.length()));
		return builder.toString();
	}

	/**
	 * Scales by the display density, and the int cast truncates toward zero. For example, 10 dp at
	 * density 1.5 gives 15 px, and 3 dp at 1.5 gives 4.5, which becomes 4.
	 */
	public static int convertDpToPx(final int dp, final Context context) {
		final Resources r = context.getResources();
		final int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
		return px;
	}

	/**
	 * Cuts to the first maxCharacterSupport characters, trims trailing blanks, then appends "
	 * ...". Example: "Tower Bridge" with 6 gives "Tower ...". Text that fits is returned as is.
	 */
	public static String ellipse(final String originText, final int maxCharacterSupport) {
		String str = originText;
		// A null or empty text, or a limit of zero or below, also returns the input unchanged.
		if ((originText != null) && !originText.equals("") && (maxCharacterSupport > 0) && (maxCharacterSupport < originText.length())) {
			str = ((String) originText.subSequence(0, maxCharacterSupport)).trim() + " ...";
		}
		return str;
	}

	/**
	 * Animates alpha from fully transparent to opaque over duration milliseconds. A null view is
	 * ignored.
	 */
	public static void fadeIn(final View v, final Context c, final long duration) {
		if (v != null) {
			final AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
			animation.setDuration(duration);
			v.startAnimation(animation);
		}
	}

	/**
	 * Only builds the path of a hidden folder under the external storage root. It does not create
	 * the folder.
	 */
	public static File getCacheDir() {
		final File sdcard = getSdcard();
		final File cacheDir = new File(sdcard, ".england.travel");
		return cacheDir;
	}

	/**
	 * Parses index.xml in the service folder and returns the list of entries.
	 */
	public static ArrayList<LandscapeEntry> getItemList(final Context context, final String serviceFolder) {
		// Each landscape element yields one entry: its id attribute becomes the service ID, and
		// child elements are matched by name without regard to case. An IOException or parser
		// error is printed, and the method still returns the entries collected before the failure.
		// An empty or unreadable index therefore gives an empty list rather than null.
		ArrayList<LandscapeEntry> returnArray = new ArrayList<LandscapeEntry>();
		LandscapeEntry gAdd = new LandscapeEntry();
		final DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			final DocumentBuilder db = dbf.newDocumentBuilder();
			InputStream stream;
			Document doc;

			final AssetManager assetManager = context.getAssets();
			// The path is relative to the assets root, so serviceFolder "london" opens
			// "london/index.xml".
			stream = assetManager.open(serviceFolder + "/index.xml");

			try {
				doc = db.parse(stream);
				final Element docEle = doc.getDocumentElement();
				final NodeList n = docEle.getElementsByTagName("landscape");

				for (int i = 0; i < n.getLength(); i++) {
					gAdd = new LandscapeEntry();

					final Node nde = n.item(i);
					final NodeList children = nde.getChildNodes();
					final Element eElement = (Element) nde;
					final String strTextService = eElement.getAttribute("id");
					gAdd.setServiceID(strTextService);
					for (int j = 0; j < children.getLength(); j++) {
						final Node child = children.item(j);
						final String nodeName = child.getNodeName();
						// A field is read only from a child's first child node. An empty element
						// has no such node, so the matching setter is skipped and the entry keeps
						// its default value.
						String strText = "";

						if (nodeName.equalsIgnoreCase("location")) {

							final Node mainChild = child.getFirstChild();
							if (mainChild != null) {
								strText = mainChild.getNodeValue();
								gAdd.setLocation(strText);
							}
						}

						if (nodeName.equalsIgnoreCase("title")) {
							final Node mainChild = child.getFirstChild();
							if (mainChild != null) {
								strText = mainChild.getNodeValue();
								gAdd.setName(strText);
							}
						}
						if (nodeName.equalsIgnoreCase("slogan")) {
							final Node mainChild = child.getFirstChild();
							if (mainChild != null) {
								strText = mainChild.getNodeValue();
								gAdd.setSlogan(strText);
							}
						}
						if (nodeName.equalsIgnoreCase("image_name")) {
							final Node mainChild = child.getFirstChild();
							if (mainChild != null) {
								strText = mainChild.getNodeValue();
								// The thumbnail is read from serviceFolder/images_thumb/ and
								// rounded with a 100 px radius. A failed asset open throws
								// IOException, which ends the whole parse: the finally block
								// closes the index stream, and the outer catch returns the entries
								// added so far.
								final String imagePath = serviceFolder + "/images_thumb/" + strText;
								gAdd.setImagePath(imagePath);

								final String imageName = gAdd.getImagePath();

								final InputStream ims = assetManager.open(imageName);

								Bitmap bitmap = BitmapFactory.decodeStream(ims);
								ims.close();

								bitmap = getRoundedCornerBitmap(bitmap, 100);
								final BitmapDrawable drawBitmap = new BitmapDrawable(bitmap);
								gAdd.setIcon(drawBitmap);
							}

						}
						if (nodeName.equalsIgnoreCase("html")) {
							final Node mainChild = child.getFirstChild();
							if (mainChild != null) {
								strText = mainChild.getNodeValue();
								// No separator is inserted between the language code and the text.
								// For example, "london", "en" and "/intro.html" give
								// "london/en/intro.html".
								final String linkHtml = serviceFolder + "/" + Language.getInstance().getLanguage() + strText;

								gAdd.setHtml(linkHtml);

							}
						}
						if (nodeName.equalsIgnoreCase("num_image")) {
							final Node mainChild = child.getFirstChild();
							if (mainChild != null) {
								strText = mainChild.getNodeValue();
								// A non-numeric value throws NumberFormatException. Nothing here
								// catches it, so it propagates to the caller.
								final int numImage = Integer.parseInt(strText);
								gAdd.setmNumImage(numImage);
								if (numImage > 0) {

									// A folder with more than two slash-separated segments, such
									// as "a/b/c", gets type 13 and tour point ID "c". One or two
									// segments, such as "a/b", get type 8 and no tour point ID.
									final String[] array = serviceFolder.split("/");

									if (array.length > 2) {
										gAdd.setServiceType((byte) 13);
										gAdd.setTourPointID(array[array.length - 1]);
									} else {
										gAdd.setServiceType((byte) 8);
									}

								}
							}
						}

					}
					// Every landscape element is added, even when some of its children were
					// missing or empty.
					returnArray.add(gAdd);
				}
			} catch (final SAXException e1) {
				e1.printStackTrace();
			} finally {
				stream.close();
			}

		} catch (final IOException e) {
			e.printStackTrace();
		} catch (final ParserConfigurationException e) {
			e.printStackTrace();
		}

		return returnArray;
	}

	/**
	 * Looks the name up in the app's own package. getIdentifier returns 0 when nothing matches; -1
	 * is returned only if an exception was thrown.
	 */
	public static int getResId(final String resName, final Context context, final String type) {
		int resID = -1;
		try {
			final Resources res = context.getResources();
			final String packageName = context.getApplicationInfo().packageName;
			resID = res.getIdentifier(resName, type, packageName);
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return resID;
	}

	/**
	 * Paints an opaque rounded rectangle on a transparent canvas of the same size, then draws the
	 * source with SRC_IN, so source pixels survive only inside the rectangle and the corners
	 * become transparent. The grey colour matters only for its alpha. pixels is the corner radius
	 * on both axes, so 100 on a 200×200 bitmap produces a circle.
	 */
	public static Bitmap getRoundedCornerBitmap(final Bitmap bitmap, final int pixels) {
		final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(output);

		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);
		final float roundPx = pixels;

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}

	public static File getSdcard() {
		return Environment.getExternalStorageDirectory();
	}

	/**
	 * uri is used as a package name. The result is true when PackageManager returns its info, and
	 * false on NameNotFoundException.
	 */
	public static boolean isAppInstalled(final String uri, final Context context) {
		final PackageManager pm = context.getPackageManager();
		boolean appInstalled = false;
		try {
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			appInstalled = true;
		} catch (final PackageManager.NameNotFoundException e) {
			appInstalled = false;
		}
		return appInstalled;
	}

	public static boolean isCheckEmail(final String email) {
		final Pattern pattern = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE);
		final Matcher matcher = pattern.matcher(email);
		if (matcher.matches()) {
			return true;
		}
		return false;
	}

	/**
	 * Wi-Fi is checked first, then mobile. Only these two types are queried, so any other kind of
	 * network leaves the result false.
	 */
	public static boolean isConnectionAvailable(final Context context) {
		final ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		final NetworkInfo wifiInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		final NetworkInfo mobileInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		// either network type may be missing on the device
		if ((wifiInfo == null) || !wifiInfo.isConnected()) {
			if ((mobileInfo == null) || !mobileInfo.isConnected()) {

				return false;
			} else {
				return true;
			}
		} else {
			return true;
		}

	}

	/**
	 * Returns true only when the GPS provider is enabled. A SecurityException is logged and gives
	 * false.
	 */
	public static boolean isLocationDeviceAvailable(final Context context) {
		boolean available = false;
		try {
			final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			// getting GPS status
			if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
				available = false;
			} else {
				available = true;
			}
		} catch (final SecurityException e) {
			LogUtil.e(TAG, e.toString());
			available = false;
		}
		return available;
	}

	/**
	 * Loads the HTML string as data with a UTF-8 content type, and also sets UTF-8 as the default
	 * encoding. It then styles the view and installs a client that handles link loading.
	 */
	public static void setWebviewContent(final WebView webview, final String des) {
		webview.loadData(des, "text/html; charset=UTF-8", null);
		webview.getSettings().setDefaultTextEncodingName("UTF-8");

		// background color
		webview.setBackgroundColor(Color.TRANSPARENT);
		// font size
		webview.getSettings().setDefaultFontSize(15);
		webview.setPadding(30, 0, 10, 10);
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public void onLoadResource(final WebView view, final String url) {
			}

			@Override
			public void onPageFinished(final WebView view, final String url) {

			}

			@Override
			public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
				// Passes the error on to the default WebViewClient handling.
				super.onReceivedError(view, errorCode, description, failingUrl);
			}

			// open links inside this web view
			@Override
			public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
				// Returning true tells WebView that this code has handled the URL, so it is loaded
				// in this view and not handed to another app.
				view.loadUrl(url);
				return true;
			}
		});
	}

}
