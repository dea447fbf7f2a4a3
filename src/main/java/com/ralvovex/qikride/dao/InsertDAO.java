/*
 * Writes to the app's SQLite tables: inserts in bulk or one at a time, and updates to app_env
 * flags, favorite and alert status, and smart-guess rows. Several methods wrap their work in
 * beginTransaction/endTransaction and commit only when setTransactionSuccessful is reached.
 */
package com.ralvovex.qikride.dao;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.ralvovex.qikride.constants.FieldConstants;

import java.util.Collection;

public class InsertDAO {

	/**
	 * All rows share one transaction, and an SQLException skips setTransactionSuccessful, so
	 * endTransaction rolls back the whole batch. SQLiteDatabase.insert reports a failed row by
	 * returning -1 rather than throwing, so such a row is simply absent. The method returns 0 in
	 * every case.
	 */
	public long insert(SQLiteDatabase db, String tableName,
			Collection<ContentValues> contentValLst) {

		try {

			db.beginTransaction();

			for (ContentValues contentVal : contentValLst) {
				db.insert(tableName, null, contentVal);
			}

			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();

		}
		return 0L;
	}

	public long insert(SQLiteDatabase db, String tableName,
			ContentValues contentVal) {

		try {

			db.beginTransaction();
			db.insert(tableName, null, contentVal);
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();

		}
		return 0L;
	}

	public void updateEulaStatus(SQLiteDatabase db) {
		ContentValues values = new ContentValues();
		values.put("VALUE", "ACCEPTED");
		db.update("app_env", values, "key = ?",
				new String[] { "EULA" });

	}

	public void updateFavoriteStatus(SQLiteDatabase db, String status,
			String id) {
		ContentValues values = new ContentValues();
		values.put("status", status);
		db.update("favorites", values, "key=?",
				new String[] { id });
	}

	

	public void updateAlertStatus(SQLiteDatabase db, String status,
			String notify_id) {
		ContentValues values = new ContentValues();
		values.put(FieldConstants.Alert.ALERT_STATUS.toString(), status);
		db.update("notification", values,
				"notify_id=?", new String[] { notify_id });

	}

	/**
	 * The WHERE key is the stop_id inside contentVal itself, so contentVal must carry stop_id; the
	 * update also rewrites stop_id to the same value.
	 */
	public void updateSmartTable(SQLiteDatabase db, ContentValues contentVal) {

		try {

			db.beginTransaction();
			db.update("smart_guess", contentVal, "stop_id=?",
					new String[] { contentVal.get("stop_id").toString() });
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Stores "true" or "false" as text, which DecoratedDAO.isTimeDiffEnabled parses back.
	 */
	public void updateTimeDiff(SQLiteDatabase db, boolean flag) {
		try {

			db.beginTransaction();
			ContentValues values = new ContentValues();
			values.put("VALUE", new Boolean(flag).toString());
			db.update("app_env", values, "key = ?",
					new String[] { "time_diff" });

			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	private void loadFirstTimeData() {
	}
}
