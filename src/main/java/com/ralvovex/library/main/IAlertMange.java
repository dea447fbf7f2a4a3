/*
 * Persistence contract for stored alerts, each call taking the open SQLiteDatabase.
 * CommonNotificationManager calls only isAlertStillActive and deleteAlert, and passes deleteAlert
 * the id as a decimal string.
 */
package com.ralvovex.library.main;

import android.database.sqlite.SQLiteDatabase;

public interface IAlertMange {

	public boolean isAlertStillActive(
			SQLiteDatabase db, int alertId);
	
	public void updateAlertStatus(SQLiteDatabase db, String status, String alertId);

	public void deleteAlert(SQLiteDatabase db, String alertId);
	
	public void insertAlert(SQLiteDatabase db, int alertId, String fromStopId,
			String toStopId, String fromStopName, String toStopName, String departHour,
			String arrivalHour, String tripId, String alertMsg);
	
	public void deleteInactiveAlerts(SQLiteDatabase db);
}
