/*
 * Keeps favorite entries in their own database file with one table keyed by service ID, and turns
 * rows back into entries with a rounded icon loaded from app assets. Each method that touches the
 * database opens it through the helper, runs one statement or query, and closes the helper before
 * returning, so no connection stays open between calls. Single-entry lookups and deletes match on
 * both service type and service ID.
 */
package org.zalvonor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.InputStream;
import java.util.ArrayList;

import org.zalvonor.common.Util;
import org.zalvonor.entry.LandscapeEntry;

public class FavoriteDB implements DefDatabase {
	public static final String		DATABASE_NAME_FAVORITE				= "Favorite.db";
	public static final int			DATABASE_VERSION_FAVORITE			= 1;
	public static final String		FAVORITE_TABLE_NAME					= "favorite_tbl";

	/**
	 * Hides the inherited column list with a shorter favorite schema. This field is not final, so
	 * the statement built from it below is assembled during class initialization in textual order;
	 * this declaration must stay above that statement, or the statement would end in "null".
	 */
	public static String			STR_CREATE_TABLE					= " ("
																				  + COL_SERVICE_ID + " TEXT NOT NULL PRIMARY KEY, "
																				  + COL_SERVICE_TYPE + " INTEGER, "
																				  + COL_SERVICE_NAME + " TEXT, "
																				  + COL_HTML + " TEXT, "
																				  + COL_LATITUDE + " INTEGER, "
																				  + COL_LONGITUDE + " INTEGER, "
																				  + COL_SLOGAN + " TEXT," + COL_IMAGE_PATH + " TEXT);";

	public static final String		STR_CREATE_FAVORITE_TABLE			= "CREATE TABLE IF NOT EXISTS favorite_tbl"
																				  + STR_CREATE_TABLE;
	public static final String		STR_CLEAR_FAVORITE_TABLE			= "DELETE FROM favorite_tbl";
	public static final String		STR_DROP_FAVORITE_TABLE				= "DROP TABLE IF EXISTS favorite_tbl";

	final private Context			context;

	private final DB_OpenHelper		mOpenHelper;

	/**
	 * Opening the writable database creates the file when needed and lets the helper run its own
	 * create or upgrade step. The explicit onCreate call then makes sure the table exists even in
	 * an older file that lacks it.
	 */
	public FavoriteDB(Context c) {
		this.context = c;
		mOpenHelper = new DB_OpenHelper(c, DATABASE_NAME_FAVORITE, DATABASE_VERSION_FAVORITE, FAVORITE_TABLE_NAME, STR_CREATE_FAVORITE_TABLE, STR_DROP_FAVORITE_TABLE);

		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		mOpenHelper.onCreate(db);
		mOpenHelper.close();
	}

	/**
	 * Reads columns by index in the projection order of getAllFavorite and selectFavoriteItem
	 * (type, ID, name, Html, slogan, image path, latitude, longitude at 0 to 7), not in the
	 * table's own column order. A failed asset load or decode is only printed; the entry then has
	 * no icon, but its coordinates are still set.
	 */
	private LandscapeEntry cursorToLandscapeEntryFavorite(Cursor cursor) {
		LandscapeEntry destination = new LandscapeEntry();

		// The stored type is narrowed to byte, so only values from -128 to 127 come back
		// unchanged.
		destination.setServiceType((byte) cursor.getInt(0));
		destination.setServiceID(cursor.getString(1));

		destination.setName(cursor.getString(2));

		destination.setHtml(cursor.getString(3));

		destination.setSlogan(cursor.getString(4));

		destination.setImagePath(cursor.getString(5));

		// round 된 이미지
		final int cornerRadius = Util.convertDpToPx(5, this.context);
		try {
			InputStream iconStream = context.getAssets().open(destination.getImagePath());
			Bitmap valueAsBitmap = BitmapFactory.decodeStream(iconStream);
			iconStream.close();
			Bitmap roundedBitmap = Util.getRoundedCornerBitmap(valueAsBitmap, cornerRadius);
			valueAsBitmap.recycle();
			BitmapDrawable d = new BitmapDrawable(roundedBitmap);
			destination.setIcon(d);
		} catch (Exception e) {
			e.printStackTrace();
		}

		destination.setGeoPoint(cursor.getInt(6), cursor.getInt(7));

		return destination;
	}

	/**
	 * Returns 0 for a null item, the new row ID on success, and -1 when the insert fails, for
	 * example when the service ID is already stored.
	 */
	public long addFavorite(LandscapeEntry favoriteItem) {
		if (favoriteItem == null) return 0;

		ContentValues data = new ContentValues();
		data.put(COL_SERVICE_TYPE, favoriteItem.getServiceType());
		data.put(COL_SERVICE_ID, favoriteItem.getServiceID());
		data.put(COL_SERVICE_NAME, favoriteItem.getClearServiceName());
		data.put(COL_HTML, favoriteItem.getHtml());
		data.put(COL_SLOGAN, favoriteItem.getSlogan());
		data.put(COL_IMAGE_PATH, favoriteItem.getImagePath());
		data.put(COL_LATITUDE, favoriteItem.getGeoPoint().latitude);
		data.put(COL_LONGITUDE, favoriteItem.getGeoPoint().longitude);

		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		long num = db.insert(FAVORITE_TABLE_NAME, null, data);
		mOpenHelper.close();

		return num;
	}

	public void deleteAllFavoriteItem() {
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		db.delete(FAVORITE_TABLE_NAME, null, null);
		mOpenHelper.close();
	}

	public boolean existFavorite() {
		boolean exist = false;
		SQLiteDatabase db = mOpenHelper.getReadableDatabase();

		Cursor c = db.query(FAVORITE_TABLE_NAME, new String[] { COL_SERVICE_ID }, null, null, null, null, null);
		if (c != null) {
			if (c.moveToFirst()) exist = true;

			if (!c.isClosed()) {
				c.close();
			}
		}
		mOpenHelper.close();

		return exist;
	}

	/**
	 * No ORDER BY is given, so the list follows whatever order SQLite returns. An empty table
	 * gives an empty list, not null.
	 */
	public ArrayList<LandscapeEntry> getAllFavorite() {
		ArrayList<LandscapeEntry> result = new ArrayList<LandscapeEntry>();
		SQLiteDatabase db = mOpenHelper.getReadableDatabase();

		Cursor cursor = db.query(
				FAVORITE_TABLE_NAME,
				new String[] { COL_SERVICE_TYPE, COL_SERVICE_ID, COL_SERVICE_NAME, COL_HTML, COL_SLOGAN, COL_IMAGE_PATH, COL_LATITUDE, COL_LONGITUDE },
				null, null, null, null, null);

		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					LandscapeEntry destination = cursorToLandscapeEntryFavorite(cursor);
					result.add(destination);
				} while (cursor.moveToNext());
			}

			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		mOpenHelper.close();

		return result;
	}

	/**
	 * Needs a non-null item. Because the service ID is the primary key, at most one row can match.
	 */
	public boolean isFavorite(LandscapeEntry favoriteItem) {
		if (selectFavoriteItem(favoriteItem.getServiceType(), favoriteItem.getServiceID()).size() > 0) return true;

		return false;
	}

	public int removeFavorite(LandscapeEntry favoriteItem) {
		int count = 0;

		if (favoriteItem != null) {
			// The type is bound as text: type 3 with ID "A1" gives args "3" and "A1". SQLite
			// applies the column's INTEGER affinity to "3" when comparing, so it matches the
			// stored 3. The result is the number of rows removed.
			String[] args = new String[] { Integer.toString(favoriteItem.getServiceType()), favoriteItem.getServiceID() };
			SQLiteDatabase db = mOpenHelper.getWritableDatabase();
			count = db.delete(FAVORITE_TABLE_NAME, COL_SERVICE_TYPE + "=?" + " AND " + COL_SERVICE_ID + "=?", args);
			mOpenHelper.close();
		}

		return count;
	}

	public ArrayList<LandscapeEntry> selectFavoriteItem(int serviceType, String serviceID) {
		String[] selectionArgs = { Long.toString(serviceType), serviceID };
		ArrayList<LandscapeEntry> result = new ArrayList<LandscapeEntry>();

		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		db = mOpenHelper.getReadableDatabase();

		Cursor cursor = db.query(
				FAVORITE_TABLE_NAME,
				new String[] { COL_SERVICE_TYPE, COL_SERVICE_ID, COL_SERVICE_NAME, COL_HTML, COL_SLOGAN, COL_IMAGE_PATH, COL_LATITUDE, COL_LONGITUDE },
				COL_SERVICE_TYPE + "=?" + " AND " + COL_SERVICE_ID + "=?", selectionArgs, null, null, null);

		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					LandscapeEntry destination = cursorToLandscapeEntryFavorite(cursor);
					result.add(destination);
				} while (cursor.moveToNext());
			}

			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		mOpenHelper.close();

		return result;
	}
}
