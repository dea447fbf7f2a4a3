package com.ralvovex.metrapp.constants;

import java.io.File;

/**
 * Values here reach the library only when ConnectionInitializer or ConstantsInitializer copy them.
 */
public class DBConstants {
	// Application package name
	public static final String APP_PKG = "com.ralvovex.metrapp.activities";

	/**
	 * DB_PATH below embeds APP_PKG, so changing the package moves the path. With "/" as separator
	 * it is "/data/data/com.ralvovex.metrapp.activities/databases/".
	 */
	public final static String DB_NAME = "chicago_metra_ralvovex.db";

	// Full path to database file
	public final static String DB_PATH = File.separator + "data" + File.separator
			+ "data" + File.separator + APP_PKG + File.separator
			+ "databases" + File.separator;

	/*
	 *  Database version handed to the library's connection setup.
	 */
	public static String DATABASE_VERSION = "4";

	/**
	 *  Whether the calendar table is ignored.
	 */
	public static boolean IGNORE_CALENDAR_TABLE = false;
}
