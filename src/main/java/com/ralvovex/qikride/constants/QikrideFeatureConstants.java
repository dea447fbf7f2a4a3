package com.ralvovex.qikride.constants;

/**
 * DESCRIPTION 
 * All constants used to control, enable, disable various features of qik ride. 
 *  
 */

public class QikrideFeatureConstants {

// License check flag
public static boolean CHECK_LICENSE = false;
	
	
	/*
	 * Service advisory flag (disabled by default)
	 */
	public static boolean SERVICE_ADVISORY_ON = false;	

	// App mode, offline by default
	public static String APP_MODE = AppConstants.Mode.APP_MODE_OFFLINE.toString();
	
	// default ads on
	public static boolean ADS_ON = true; 
	
	// default ad test
	public static boolean ADS_TEST_ON = false;
 
	// Backup smart guess table while upgrading db
	public static boolean BACKUP_SMART_GUESS_WHILE_UPGRADING_DB = true;
	
	// Backup favorites while upgrading db
	public static boolean BACKUP_FAV_WHILE_UPGRADING_DB = true;
	
	// TEST MODE is for SMART GUESS
	public static boolean SMART_GUESS_TEST_ON = false;
	
	// Ignore the calendar table
	public static boolean IGNORE_CALENDAR_TABLE = false;
	
}
