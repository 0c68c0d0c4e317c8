/*
 * Keeps an item's image path, thumbnail path, name and introduction together with two drawables:
 * the original icon and a cached, display-ready copy. setIcon installs one drawable as both.
 * refreshImageView then scales the original to at most 400 pixels wide, replaces the cached copy
 * with the result and shows it in the attached ImageView. Freeing a drawable clears its callback
 * and drops the reference, so the original stays available for later refreshes until freeAllIcon
 * or setIcon clears it.
 */
package org.zalvonor.entry;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class ImageAdapter {
	protected Drawable mOriginalIcon;
	protected Drawable mIcon;
	protected String image_source;
	String image_thumb = "";
	protected String mName = "", mIntroduction;
	protected ImageView mImageView;

	public ImageAdapter() {
		this.mImageView = null;
		this.image_source = "";
		this.mOriginalIcon = null;
		this.mIcon = null;
		this.image_thumb = "";
		this.mName = "";
		this.mIntroduction = "";
	}

	public ImageAdapter(ImageView imageView, Drawable icon, String imagePath) {
		this.mOriginalIcon = icon;
		this.mIcon = icon;
		this.image_source = imagePath;
		this.mImageView = imageView;
		this.mIntroduction = "";
	}

	public ImageAdapter(String imagePath, String introduction) {
		this.mIcon = null;
		this.image_source = imagePath;
		this.mImageView = null;
		this.mIntroduction = introduction;
	}

	/**
	 * Picks a power-of-two sample size from the image bounds, halving while both halves stay at
	 * least 70 pixels. A 1000x800 image goes to 500x400, 250x200 and 125x100 with sample size 8,
	 * then stops because 62 is below 70. Returns null when the file cannot be opened.
	 */
	private Bitmap decodeFile(File file) {
		Bitmap bitmap = null;
		try {
			// 找到一个2的次幂值使图片的最终大小在期望的(70*70pix)左右
			BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
			boundsOptions.inJustDecodeBounds = true;
			// With inJustDecodeBounds set, this pass fills only outWidth and outHeight and
			// allocates no pixels.
			BitmapFactory.decodeStream(new FileInputStream(file), null, boundsOptions);
			int width = boundsOptions.outWidth;
			int height = boundsOptions.outHeight;
			int iScreenWidth = 70, iScreenHeight = 70;
			int sampleSize = 1;
			while (true) {
				if ((width / 2 < iScreenWidth) || (height / 2 < iScreenHeight))
					break;
				width /= 2;
				height /= 2;
				sampleSize *= 2;
			}

			BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
			decodeOptions.inSampleSize = sampleSize;
			bitmap = BitmapFactory.decodeStream(new FileInputStream(file), null, decodeOptions);
		} catch (FileNotFoundException e) {
		}

		return bitmap;
	}

	private void freeCacheIcon() {
		if (this.mIcon != null) {
			this.mIcon.setCallback(null);
			this.mIcon = null;
		}
	}

	private void freeOriginalIcon() {
		if (this.mOriginalIcon != null) {
			this.mOriginalIcon.setCallback(null);
			this.mOriginalIcon = null;
		}
	}

	public void freeAllIcon() {
		freeCacheIcon();
		freeOriginalIcon();
	}

	public Drawable getIcon() {
		return this.mIcon;
	}

	public String getImagePath() {
		return this.image_source;
	}

	public ImageView getImageView() {
		return this.mImageView;
	}

	public String getImage_thumb() {
		return this.image_thumb;
	}

	public String getIntroduction() {
		return this.mIntroduction;
	}

	public String getName() {
		return this.mName;
	}

	public void refreshImageView() {
		if (this.mOriginalIcon == null)
			return;
		// The cast requires the original icon to be a BitmapDrawable; any other Drawable type
		// throws ClassCastException.
		Bitmap bitmap = ((BitmapDrawable) this.mOriginalIcon).getBitmap();
		if (bitmap == null)
			return;
		// The bitmap is drawn without density scaling.
		bitmap.setDensity(Bitmap.DENSITY_NONE);
		freeCacheIcon();
		double dScaleRatio = 1.0;
		// Only wider images shrink, and they keep their aspect ratio: 800x600 gives ratio 0.5 and
		// becomes 400x300, while a 300-pixel-wide image keeps its size.
		if (bitmap.getWidth() > 400)
			dScaleRatio = 400.0 / bitmap.getWidth();
		bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * dScaleRatio), (int) (bitmap
				.getHeight() * dScaleRatio), true);
		this.mIcon = new BitmapDrawable(bitmap);
		// Needs an attached ImageView; only the three-argument constructor sets one, so otherwise
		// this throws NullPointerException.
		this.mImageView.setImageDrawable(this.mIcon);
	}

	public void setIcon(Drawable icon) {
		// Releases both old drawables before the new one becomes both the original and the cached
		// icon.
		freeAllIcon();
		this.mOriginalIcon = icon;
		this.mIcon = icon;
	}

	public void setImagePath(String imagePath) {
		// Null is stored as an empty string here, in setIntroduction and in setName, but not in
		// setImage_thumb.
		if (imagePath == null)
			imagePath = "";
		this.image_source = imagePath;
	}

	public void setImage_thumb(String imageThumb) {
		this.image_thumb = imageThumb;
	}

	public void setIntroduction(String introduction) {
		if (introduction == null)
			introduction = "";
		this.mIntroduction = introduction;
	}

	public void setName(String name) {
		if (name == null)
			name = "";
		this.mName = name;
	}
}
