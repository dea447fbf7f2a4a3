package com.ralvovex.library.main;

import android.database.sqlite.SQLiteDatabase;

/**
 * Alert store used through CommonNotificationManager's static database. Ids reach deleteAlert as
 * decimal strings.
 */
public interface IAlertMange {

	/**
	 * pos receives the alert id.
	 */
	public boolean isAlertStillActive(
			SQLiteDatabase db, int pos);
	
	public void updateAlertStatus(SQLiteDatabase db, String primaryKey, String status);

	public void deleteAlert(SQLiteDatabase db, String pk);
	
	public void insertAlert(SQLiteDatabase db, int primaryKey, String asset_id,
			String so_id, String date, String time, String alertType,
			String msg, String repeat, String activateStatus);
	
	public void deleteInactiveAlerts(SQLiteDatabase db);
}
