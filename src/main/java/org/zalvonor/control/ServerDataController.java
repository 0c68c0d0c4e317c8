/*
 * Runs as an AsyncTask that can show a modal progress dialog, and reads landscape entries from a
 * bundled XML asset. setProgressBar must be called before execute, because onPreExecute reads the
 * dialog fields once; onPostExecute then dismisses the dialog. getLandscapeList parses the asset
 * into LandscapeEntry objects and loads each entry's image as a Drawable. The two do-methods wrap
 * that list in a reply carrying the request's message id.
 */
package org.zalvonor.control;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.zalvonor.entry.LandscapeEntry;
import org.zalvonor.entry.WebserviceMess;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ServerDataController extends AsyncTask<Void, Void, Object> {
	protected static final String TAG = "ServerDataController"; 
	protected LatLng m_StartPoint, m_EndPoint;	
	protected LatLng mLastDirectionPoint = new LatLng(0, 0); 
	private final Context context;
	private final WebserviceMess reqMessage;
	private ProgressDialog progress = null;
	private String progressTitle;
	private String progressContent;
	private Boolean showProgressBar;
	private final Handler handler; 

	public ServerDataController(final Context context,final Handler handler, final WebserviceMess mess) {
		super();
		this.context = context;
		this.handler = handler;		
		reqMessage = mess;
		showProgressBar = false;
		System.gc();
	}

	private boolean checkDeltaReduceDirectionPoint(LatLng oPoint1,
			LatLng oPoint2) {
		Double deltaLat = Math.abs(oPoint1.latitude - oPoint2.latitude);
		Double deltaLng = Math.abs(oPoint1.longitude - oPoint2.longitude);
		if (deltaLat <= 1000 && deltaLng <= 1000)
			return true;
		return false;
	}

	private ArrayList<LatLng> decodePoly(String encoded) {

		ArrayList<LatLng> poly = new ArrayList<LatLng>();	
		encoded.length();
		 
		return poly;
	}


	@SuppressWarnings("unused")
	private WebserviceMess doGetImageList() {
		WebserviceMess mess = new WebserviceMess();
		mess.setMessId(reqMessage.getMessId());
		mess.setData(getLandscapeList());
		return mess;
	}

	@SuppressWarnings("unused")
	private WebserviceMess doGetLandscape() {
		WebserviceMess mess = new WebserviceMess();
		mess.setMessId(reqMessage.getMessId());
		mess.setData(getLandscapeList());
		return mess;
	}

	/**
	 * On a parse or I/O error with the XML file the list comes back empty, and an image that
	 * cannot be read only leaves that entry without an icon.
	 */
	private ArrayList<LandscapeEntry> getLandscapeList() {
		ArrayList<LandscapeEntry> landscapeList = new ArrayList<LandscapeEntry>();
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db;
		InputStream data;
		try {
			db = dbf.newDocumentBuilder();
			Document doc = db.parse(context.getAssets().open("landscape/hue_landscape.xml"));

			// normalize merges adjacent text nodes, so item(0) below holds each element's whole
			// text.
			doc.getDocumentElement().normalize();
			NodeList landscapes = doc.getElementsByTagName("landscape");
			for (int landscapeIndex = 0; landscapeIndex < landscapes
					.getLength(); landscapeIndex++) {
				LandscapeEntry entry = new LandscapeEntry();
				entry.setServiceType((byte) 1);
				Element element = (Element) landscapes.item(landscapeIndex);
				String id = element.getAttribute("id");
				entry.setServiceID(id);
				Element location = (Element) element.getElementsByTagName(
						"location").item(0);
				NodeList locationProperties = location.getChildNodes();
				// The location text is optional: an empty location element leaves the entry's
				// location unset.
				if (locationProperties.item(0) != null)
					entry.setLocation(locationProperties.item(0).getNodeValue());				
				Element title = (Element) element.getElementsByTagName("title")
						.item(0);
				entry.setName(title.getChildNodes().item(0).getNodeValue());
				Element slogan = (Element) element
						.getElementsByTagName("slogan").item(0);
				entry.setSlogan(slogan.getChildNodes().item(0).getNodeValue());
				Element imageName = (Element) element
						.getElementsByTagName("image_name").item(0);
				// An image_name of a.png resolves to the asset landscape/main_image/a.png.
				entry.setImagePath("landscape/main_image/" + imageName.getChildNodes().item(0).getNodeValue());	
				try {
					data = context.getAssets().open(entry.getImagePath());
					Drawable d = Drawable.createFromStream(data, null);
					data.close();
					entry.setIcon(d);

				} catch (IOException e) {
					e.printStackTrace();
				}
				Element html = (Element) element
						.getElementsByTagName("html").item(0);
				entry.setHtml("file:///android_asset/hue_info/" + html.getChildNodes().item(0).getNodeValue());				

				landscapeList.add(entry);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}

		return landscapeList;
	}

	@Override
	protected Object doInBackground(Void... params) {					
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		// The dialog is created in onPreExecute even when it is not shown, so dismiss always has
		// an object to act on.
		progress.dismiss();
	}

	@Override
	protected void onPreExecute() {		
		progress = new ProgressDialog(context);
		// The dialog is shown only when one of the setProgressBar overloads ran before execute.
		if (showProgressBar) {
			progress.setTitle(progressTitle);			
			progress.setMessage(progressContent);
			progress.show();
			// With setCancelable(false) the back key does not cancel the dialog, so the listener
			// below runs only when cancel is called in code.
			progress.setCancelable(false);
			progress.setOnCancelListener(new DialogInterface.OnCancelListener() {

				// Event when press cancel
				@Override
				public void onCancel(DialogInterface aDialog) {
					// cancel(true) interrupts the background thread and makes AsyncTask call
					// onCancelled instead of onPostExecute.
					ServerDataController.this.cancel(true);
					aDialog.dismiss();// cancel refresh dialog
				}
			});
		}
		super.onPreExecute();
	}
	
	public void setDirectionPoints(LatLng startPoint, LatLng endPoint) {
		m_StartPoint = startPoint;
		m_EndPoint = endPoint;
	}

	/**
	 * content is a string resource id, turned into text right away through the context.
	 */
	public void setProgressBar(String title, int content) {
		
		showProgressBar = true;
		progressTitle = title;
		progressContent = context.getString(content);
		
	}

	public void setProgressBar(String title, String content) {
		showProgressBar = true;
		progressTitle = title;
		progressContent = content;
	}

	/**
	 * The interrupt is printed and swallowed, so the thread's interrupted flag stays cleared and
	 * the caller goes on running.
	 */
	protected void sleep(int interval) {
		try {
			Thread.sleep(interval);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
