/*
 * Copies this app's settings from DBConstants, FeatureConstants and SpecificConstants into the
 * library's static fields in AppConstants and QikrideFeatureConstants, so that the library runs
 * with Metra values.
 */
package com.ralvovex.metrapp.util;

import com.ralvovex.metrapp.constants.DBConstants;
import com.ralvovex.metrapp.constants.FeatureConstants;
import com.ralvovex.metrapp.constants.SpecificConstants;
import com.ralvovex.qikride.constants.AppConstants;
import com.ralvovex.qikride.constants.QikrideFeatureConstants;

public class ConstantsInitializer {
	public static void initializeLibConstants(){
		// Only the array reference is assigned, so both fields share one array: element changes
		// show on both sides, but reassigning either field does not.
		AppConstants.ADVISORY_COLOR_CODE_ARR = SpecificConstants.ADVISORY_COLOR_CODE_ARR;
		AppConstants.EULA_MSG = SpecificConstants.EULA_MSG;
		AppConstants.APP_PKG=DBConstants.APP_PKG;
		AppConstants.UNABLE_TO_GUESS_MSG=SpecificConstants.UNABLE_TO_GUESS_MSG;
		AppConstants.ADVISORY_ACTIVITY_CLASS=SpecificConstants.ADVISORY_ACTIVITY_CLASS;
		// Booleans and strings are copied when this runs, so a later change to CHECK_LICENSE or
		// IGNORE_CALENDAR_TABLE reaches the library only if this runs again.
		QikrideFeatureConstants.IGNORE_CALENDAR_TABLE = DBConstants.IGNORE_CALENDAR_TABLE;
		QikrideFeatureConstants.CHECK_LICENSE = FeatureConstants.CHECK_LICENSE;
		QikrideFeatureConstants.SERVICE_ADVISORY_ON = FeatureConstants.SERVICE_ADVISORY_ON;
		QikrideFeatureConstants.APP_MODE = FeatureConstants.APP_MODE;
		QikrideFeatureConstants.ADS_ON = FeatureConstants.ADS_ON;
		QikrideFeatureConstants.ADS_TEST_ON = FeatureConstants.ADS_TEST_ON;
		QikrideFeatureConstants.SMART_GUESS_TEST_ON = FeatureConstants.SMART_GUESS_TEST_ON;
		QikrideFeatureConstants.BACKUP_SMART_GUESS_WHILE_UPGRADING_DB = FeatureConstants.BACKUP_SMART_GUESS_WHILE_UPGRADING_DB;
		QikrideFeatureConstants.BACKUP_FAV_WHILE_UPGRADING_DB = FeatureConstants.BACKUP_FAV_WHILE_UPGRADING_DB;
	}
}
