/*
 * Shared SQL names and statements for the content tables: column-name constants, one column list
 * reused by four CREATE TABLE statements, and a DELETE and a DROP statement per table.
 * Implementing classes read these constants unqualified and can hide any of them by declaring a
 * field of the same name.
 */
package org.zalvonor.database;

public interface DefDatabase {
	/**
	 * Lower bounds: an int version and a date string in year/month/day form with slashes. Text
	 * comparison of such strings follows date order only while every date uses the same
	 * zero-padded form.
	 */
	public static final int	DATABASE_VER_MIN					= -1;
	public static final String SDCARD_DATABASE_UPDATE_DATE_MIN	= "1900/01/01";

	/**
	 * The statements below spell these table names out literally instead of concatenating these
	 * constants, so renaming a table means changing both places.
	 */
	public static final String CAFE_TABLE_NAME					= "cafe_tbl";
	public static final String SIGHT_TABLE_NAME					= "sight_tbl";
	public static final String TAXI_TABLE_NAME					= "taxi_tbl";
	public static final String TOUR_TABLE_NAME					= "tour_tbl";

	/**
	 * Column names for comment rows; none of them appears in the table definition below.
	 */
	public static final String COL_COMMENT_ID					= "CommentID";
	public static final String COL_UserEmail					= "UserEmail";
	public static final String COL_UserName						= "UserName";
	public static final String COL_CommentContent				= "CommentContent";
	public static final String COL_Point						= "Point";
	public static final String COL_CommentDate					= "CommentDate";

	public static final String COL_SERVICE_ID					= "ServiceID";
	public static final String COL_OPERATOR_ID					= "OperatorID";
	public static final String COL_TOUR_POINT_ID				= "TourPointID";
	public static final String COL_SERVICE_TYPE					= "ServiceType";
	public static final String COL_SERVICE_NAME					= "Name";
	public static final String COL_HTML							= "Html";
	public static final String COL_ADDRESS						= "Addr";
	public static final String COL_EMAIL						= "Email";
	public static final String COL_WEBSITE						= "Website";
	public static final String COL_LATITUDE						= "Latitude";
	public static final String COL_LONGITUDE					= "Longitude";
	/**
	 * SQLite has no BYTE type and gives a column declared this way numeric affinity.
	 */
	public static final String COL_OPEN_TIME					= "OpenTime";
	public static final String COL_CLOSE_TIME					= "CloseTime";
	/**
	 * Same text as COL_SERVICE_NAME, so both constants address the single Name column.
	 */
	public static final String COL_IMAGE_NAME					= "Name";
	public static final String COL_IMAGE_PATH					= "ImagePath";
	public static final String COL_IMAGE_PATH_1					= "ImagePath1";
	public static final String COL_SLOGAN						= "Slogan";
	public static final String COL_INTRODUCTION					= "Introduction";
	public static final String COL_DETAIL_INFORMATION			= "IntroDetail";
	public static final String COL_HISTORY						= "History";
	public static final String COL_DIRECTION					= "Direction";
	public static final String COL_ANNOUNCEMENT					= "Announcement";
	public static final String COL_UPDATE_DATE					= "UpdateDate";
	public static final String COL_PRIORITY						= "Priority";
	public static final String COL_REFER						= "Refer";
	public static final String COL_TAG							= "Tag";
	public static final String COL_OTHER_INFO					= "OtherInfo";

	public static final String COL_TOUR_NAME					= "TourName";

	public static final String COL_PlaceServiceType				= "PlaceServiceType";
	public static final String COL_AccessCount					= "AccessCount";

	/**
	 * Column list only, starting at the opening parenthesis, so it is valid SQL only after "CREATE
	 * TABLE ... name". ServiceID is the primary key, so a second row with an existing ID is
	 * rejected in any of these tables.
	 */
	public static final String STR_CREATE_TABLE					= " ("
																		+ COL_SERVICE_ID + " TEXT NOT NULL PRIMARY KEY, "
																		+ COL_OPERATOR_ID + " TEXT, "
																		+ COL_SERVICE_TYPE + " INTEGER, "
																		+ COL_SERVICE_NAME + " TEXT, "
																		+ COL_TOUR_POINT_ID + " TEXT, "
																		+ COL_HTML + " TEXT, "
																		+ COL_ADDRESS + " TEXT, "
																		+ COL_EMAIL + " TEXT, "
																		+ COL_WEBSITE + " TEXT, "
																		+ COL_LATITUDE + " INTEGER, "
																		+ COL_LONGITUDE + " INTEGER, "
																		+ COL_AccessCount + " INTEGER, "
																		+ COL_OPEN_TIME + " BYTE, "
																		+ COL_CLOSE_TIME + " BYTE, "
																		+ COL_IMAGE_PATH + " TEXT, "
																		+ COL_SLOGAN + " TEXT, "
																		+ COL_INTRODUCTION + " TEXT, "
																		+ COL_DETAIL_INFORMATION + " TEXT, "
																		+ COL_HISTORY + " TEXT, "
																		+ COL_DIRECTION + " TEXT, "
																		+ COL_ANNOUNCEMENT + " TEXT, "
																		+ COL_UPDATE_DATE + " TEXT, "
																		+ COL_PRIORITY + " INTEGER, "
																		+ COL_REFER + " TEXT, "
																		+ COL_TAG + " TEXT, "
																		+ COL_OTHER_INFO + " TEXT"
																		+ ");";

	/**
	 * IF NOT EXISTS makes each statement do nothing when the table is already there, so running it
	 * again keeps existing rows.
	 */
	public static final String STR_CREATE_TOUR_TABLE			= "CREATE TABLE IF NOT EXISTS tour_tbl" + STR_CREATE_TABLE;
	public static final String STR_CREATE_SIGHT_TABLE			= "CREATE TABLE IF NOT EXISTS sight_tbl" + STR_CREATE_TABLE;
	public static final String STR_CREATE_CAFE_TABLE			= "CREATE TABLE IF NOT EXISTS cafe_tbl" + STR_CREATE_TABLE;
	public static final String STR_CREATE_TAXI_TABLE			= "CREATE TABLE IF NOT EXISTS taxi_tbl" + STR_CREATE_TABLE;

	/**
	 * Removes every row but keeps the table and its schema.
	 */
	public static final String STR_CLEAR_TOUR_TABLE					= "DELETE FROM tour_tbl";
	public static final String STR_CLEAR_SIGHT_TABLE				= "DELETE FROM sight_tbl";
	public static final String STR_CLEAR_CAFE_TABLE					= "DELETE FROM cafe_tbl";
	public static final String STR_CLEAR_TAXI_TABLE					= "DELETE FROM taxi_tbl";

	/**
	 * Removes the table itself; IF EXISTS stops this from failing when the table was never
	 * created.
	 */
	public static final String STR_DROP_TOUR_TABLE					= "DROP TABLE IF EXISTS tour_tbl";
	public static final String STR_DROP_SIGHT_TABLE					= "DROP TABLE IF EXISTS sight_tbl";
	public static final String STR_DROP_CAFE_TABLE					= "DROP TABLE IF EXISTS cafe_tbl";
	public static final String STR_DROP_TAXI_TABLE					= "DROP TABLE IF EXISTS taxi_tbl";
}
