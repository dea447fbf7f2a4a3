/*
 * Declares alert storage operations for insert, delete, status update, listing and lookups, each
 * taking an open SQLiteDatabase from the caller. The status and presence lookups use a from and to
 * stop id pair, while delete and status update take an alert id string.
 */
package com.ralvovex.qikride.bo;

import android.database.sqlite.SQLiteDatabase;

import com.ralvovex.qikride.lib.view.vo.FavoritesViewVO;

import java.util.LinkedList;

/**
 * Alert storage contract. AlertManageBO implements the same-named interface in
 * com.ralvovex.library.main, not this one.
 */
public interface IAlertMange {

	public String selectCurrentStatusOfAlert(SQLiteDatabase dbRead,
			String prefFromStopId, String prefToStopId);

	public void deleteAlert(SQLiteDatabase db, String alertId);

	public void insertAlert(SQLiteDatabase dbRead, int notifyDefId,
			String strfromStop, String strtoStop, String fromStopName,
			String toStopName, String departTime, String arrivalTime,
			String tripId, String alertMsg);

	/**
	 * The return type here is a list of FavoritesViewVO, unlike AlertManageBO.selectAllAlerts,
	 * which returns AlertViewVO.
	 */
	public LinkedList<FavoritesViewVO> selectAllAlerts(SQLiteDatabase dbRead);

	boolean isAlertInDB(SQLiteDatabase dbRead, String prefFromStopId,
			String prefToStopId);

	void deleteInactiveAlert(SQLiteDatabase db);

	boolean isAlertExists(SQLiteDatabase dbRead);

	void updateAlertStatus(SQLiteDatabase db, String status, String alertId);

}
