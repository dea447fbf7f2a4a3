package com.ralvovex.metrapp.constants;

import com.ralvovex.qikride.constants.AppConstants;

/**
 * Modify below feature constants to change app's behavior
 */
public class FeatureConstants {

	/**
	 * ConstantsInitializer copies these into QikrideFeatureConstants, so later changes to this
	 * field do not reach the library. APP_MODE holds the enum's toString() text, not the enum.
	 */
	public static boolean CHECK_LICENSE = false;
	// Change below when building app in different modes 
	public final static String APP_MODE = AppConstants.Mode.APP_MODE_OFFLINE.toString();

	/** Whether ads are shown. */
	public static final boolean ADS_ON = false;

	/** Whether test ads are used. */
	public static final boolean ADS_TEST_ON = false;

	/**
	 *  Smart Guess Test Mode.
	 */
	public static final boolean SMART_GUESS_TEST_ON = false;

	/**
	 *  On upgrade database, should we (re)insert old smart guess data?
	 */
	public static final boolean BACKUP_SMART_GUESS_WHILE_UPGRADING_DB = true;

	/**
	 * On upgrade database, should we (re)insert user old favorite data?
	 */
	public static final boolean BACKUP_FAV_WHILE_UPGRADING_DB = true;

	/** Is service advisory requirement enabled? */
	public static final boolean SERVICE_ADVISORY_ON = false;

}
