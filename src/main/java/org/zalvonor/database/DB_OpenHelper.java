/*
 * Wraps SQLiteOpenHelper for a database file holding one table, running the create and drop
 * statements passed in by the caller.
 */
package org.zalvonor.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DB_OpenHelper extends SQLiteOpenHelper {
	static final String TAG = "DB_OpenHelper";
	String tblName;
	String cmdCreateTbl;
	String cmdDropTbl;

	public DB_OpenHelper(Context context, String filename, int version, String tbl, String createTbl, String dropTbl) {
		// No cursor factory is used.
		super(context, filename, null, version);
		tblName = tbl;
		cmdCreateTbl = createTbl;
		cmdDropTbl = dropTbl;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(cmdCreateTbl);
	}

	/**
	 * Any version change drops and recreates the table, so every stored row is lost.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL(cmdDropTbl);
		db.execSQL(cmdCreateTbl);
	}
}
