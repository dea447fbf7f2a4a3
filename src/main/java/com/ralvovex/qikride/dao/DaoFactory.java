/*
 * Hands out the select DAO for the mode named in QikrideFeatureConstants.APP_MODE. It builds at
 * most one DecoratedDAO per mode, on first request, and keeps it in a static field so later calls
 * reuse it.
 */
package com.ralvovex.qikride.dao;

import com.ralvovex.qikride.constants.AppConstants;
import com.ralvovex.qikride.constants.QikrideFeatureConstants;
import com.ralvovex.qikride.dbinterface.ISelectDao;

public class DaoFactory {

	static ISelectDao offlineDao = null;
	static ISelectDao onlineDao = null;

	public static ISelectDao getSelectDaoInstance() {

		ISelectDao selectDao = null;

		if (QikrideFeatureConstants.APP_MODE
				.equals(AppConstants.Mode.APP_MODE_ONLINE.toString())) {
			if (onlineDao == null) {
				onlineDao = new DecoratedDAO(
						"com.ralvovex.qikride.online.dao.OnlineSelectDAO");
			}
			selectDao = onlineDao;
		} else if (QikrideFeatureConstants.APP_MODE
				.equals(AppConstants.Mode.APP_MODE_OFFLINE.toString())) {
			if (offlineDao == null) {

				offlineDao = new DecoratedDAO(
						"com.ralvovex.qikride.offline.dao.OfflineSelectDAO");

			}
			selectDao = offlineDao;
		}

		// Null when APP_MODE matches neither the online nor the offline mode string.
		return selectDao;
	}

}
