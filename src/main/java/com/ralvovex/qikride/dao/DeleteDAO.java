/*
 * Removes rows from the favorites and notification tables, either one row by key or notify_id, or
 * all rows whose status column equals the given value. SQL errors are printed and swallowed.
 */
package com.ralvovex.qikride.dao;

import android.database.sqlite.SQLiteDatabase;

public class DeleteDAO {

	public void deleteFavorite(SQLiteDatabase db, String id) {
		try {
			db.delete("favorites", "key=?", new String[] { id });
		} catch (Exception e) {
			e.printStackTrace();
		} 

	}
	
	
	/**
	 * Nothing here limits which status is matched; every favorite with the passed status is
	 * deleted.
	 */
	public void deleteInactiveFavorite(SQLiteDatabase db, String status) {
		try {
			db.delete("favorites", "status=?", new String[] { status });
		} catch (Exception e) {
			e.printStackTrace();
		} 

	}

	

	public void deleteAlert(SQLiteDatabase db, String notify_id) {
		try {
			db.delete("notification", "notify_id=?",
					new String[] { notify_id });
		} catch (Exception e) {
			e.printStackTrace();
		} 

	}
	
	
	public void deleteInactiveAlerts(SQLiteDatabase db, String status) {
		try {
			db.delete("notification", "alert_status=?",
					new String[] { status });
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
