/*
 * Shows a gallery of remote images for a landscape entry. onCreate builds one URL per image from
 * the entry's service ID, adding the parent ID from the intent for type 13. It hands the list to a
 * GalleryImageAdapter and an ImageLoader task, and the loader posts messages to a Handler, where
 * message 12 refreshes the adapter. Selecting an item asks the loader to refresh its buffer around
 * that position, and the next and previous buttons step the selection with wraparound. The loader
 * is cancelled on finish and on destroy.
 */
package net.zalrivex.englandtravel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.zalvonor.control.GalleryImageAdapter;
import org.zalvonor.control.ImageLoader;
import org.zalvonor.entry.ServiceHead;

public class GalleryActivity extends BaseActivity {
	private Gallery gallery;
	private Handler handler;
	/**
	 * Count passed to ImageLoader.refreshBuffer, along with the selected position, on each
	 * selection change.
	 */
	protected final static int BUFFER_SIZE = 5;
	private ImageLoader imageLoader;
	private String parentId;

	private ArrayList<ServiceHead> imagePaths;
	String imagePath;
	GalleryImageAdapter galleryImageAdapter;

	private ArrayList<ServiceHead> getImagePaths() {
		ArrayList<ServiceHead> images = new ArrayList<ServiceHead>();
		// Only service types 13 and 8 get images; any other type, or no entry, gives an empty
		// list.
		if ((serviceHead != null) && ((serviceHead.getServiceType() == 13) || (serviceHead.getServiceType() == 8))) {
			for (int i = 1; i <= (serviceHead.getmNumImage()); i++) {
				if (parentId == null) {
					// Image numbers start at 1, so an entry with three images yields 1.jpg, 2.jpg
					// and 3.jpg under its service ID folder.
					imagePath = "http://images.example/Gallery_England/" + serviceHead.getServiceID() + "/" + i + ".jpg";
				} else {
					imagePath = "http://images.example/Gallery_England/" + parentId + "/" + serviceHead.getServiceID() + "/" + i + ".jpg";
				}
				ServiceHead image = new ServiceHead();
				image.setImagePath(imagePath);
				image.setName(serviceHead.getName());
				images.add(image);
			}
		}
		return images;
	}

	private void handleServerMess(Message message) {
		if (message.what == 12) {
			if (galleryImageAdapter != null)
				galleryImageAdapter.notifyDataSetChanged();			 
		}
	}

	private void nextItem(Gallery gallery) {
		// With five images, position 3 gives 3 % 5 + 1 = 4; position 4 gives 5, which exceeds 4
		// and wraps to 0.
		int next = gallery.getSelectedItemPosition() % imagePaths.size() + 1;
		if (next > imagePaths.size() - 1)
			next = 0;
		gallery.setSelection(next);
	}

	private void previousItem(Gallery gallery) {
		int prev = gallery.getSelectedItemPosition() - 1;
		// Stepping back from the first item wraps to the last.
		if (prev < 0)
			prev = imagePaths.size() - 1;
		gallery.setSelection(prev);
	}

	@Override
	public void finish() 
	{
		if (imageLoader != null) {
			imageLoader.cancel(true);
		    // Frees loaded image data as the activity finishes, after stopping the loader task.
		    imageLoader.freeAllImageData(0);
		}
		 super.finish();
	}

	@Override
	protected void onDestroy() {
		if (imageLoader != null)
			imageLoader.cancel(true);
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.gallery);
		super.onCreate(savedInstanceState);
		gallery = findViewById(R.id.gallery);
		gallery.setSpacing(2);
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (imageLoader != null)
					imageLoader.refreshBuffer(gallery.getSelectedItemPosition(), BUFFER_SIZE);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		TextView title = findViewById(R.id.title);
		title.setText(getString(R.string.gallery_title, serviceHead.getName()));
		if (serviceHead.getServiceType() == 13)
			this.parentId = getIntent().getStringExtra("parentId");
		this.handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message message) {
				handleServerMess(message);
				// Returning false lets the Handler's own handleMessage run as well.
				return false;
			}
		});
		imagePaths = getImagePaths();
		if (imagePaths.size() > 0) {
			galleryImageAdapter = new GalleryImageAdapter(this, imagePaths);
			gallery.setAdapter(galleryImageAdapter);
			// Selection starts at size times 100, e.g. position 500 for five images.
			gallery.setSelection(imagePaths.size() * 100);
		}
		imageLoader = new ImageLoader(this, imagePaths, handler, 0, 260, 100);
		imageLoader.execute();
		findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nextItem(gallery);
			}
		});
		findViewById(R.id.btn_previous).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				previousItem(gallery);
			}
		});
		AdView adView = this.findViewById(R.id.adView2);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("TEST_DEVICE_ID")
				.build();
		adView.loadAd(adRequest);
	}
}
