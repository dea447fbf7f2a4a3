/*
 * Points the shared library's database setup at this app's database by copying name, path and
 * version from DBConstants into SQLConstants, and raw resource ids into ConnectionHelper.
 */
package com.ralvovex.metrapp.util;

import com.ralvovex.library.main.R;
import com.ralvovex.metrapp.constants.DBConstants;
import com.ralvovex.qikride.constants.SQLConstants;
import com.ralvovex.qikride.util.ConnectionHelper;

public class ConnectionInitializer {
	public static void initializeConnection(){
		SQLConstants.DB_NAME=DBConstants.DB_NAME;
		// The copied path is "/data/data/com.ralvovex.metrapp.activities/databases/".
		SQLConstants.DB_PATH=DBConstants.DB_PATH;
		SQLConstants.DATABASE_VERSION=DBConstants.DATABASE_VERSION;
		// Raw resources xaa to xai go to DBA to DBI, in matching order.
		ConnectionHelper.DBA = R.raw.xaa ;
		ConnectionHelper.DBB = R.raw.xab ;
		ConnectionHelper.DBC = R.raw.xac ;
		ConnectionHelper.DBD = R.raw.xad ;
		ConnectionHelper.DBE = R.raw.xae ;
		ConnectionHelper.DBF = R.raw.xaf ;
		ConnectionHelper.DBG = R.raw.xag ;
		ConnectionHelper.DBH = R.raw.xah ;
		ConnectionHelper.DBI= R.raw.xai ;
	}
}
