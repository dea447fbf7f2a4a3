/*
 * Stores and changes alert rows in the notification table through the shared DAOFacade. Every
 * method except selectAllAlerts catches and prints any exception, so callers get no failure
 * signal, and isAlertStillActive falls back to true. insertAlert builds one ContentValues row and
 * hands a one-element collection to the facade's generic insert.
 */
package com.ralvovex.qikride.bo;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ralvovex.qikride.constants.FieldConstants.Alert;
import com.ralvovex.qikride.facade.DAOFacade;
import com.ralvovex.qikride.facade.DAOFacadeFactory;
import com.ralvovex.qikride.lib.view.vo.AlertViewVO;

import java.util.Collection;
import java.util.LinkedList;

public class AlertManageBO implements com.ralvovex.library.main.IAlertMange {
	
	private DAOFacade facade;
	
	public AlertManageBO() {
		facade = DAOFacadeFactory.getDaoFacadeInstance();
	}
	
	@Override
	public void insertAlert(SQLiteDatabase dbRead, int id, String fromStopId, String toStopId, String fromStopName, 
			String toStopName, String departHour, String arrivalHour,
			String tripId, String alertMsg) {
		Collection<ContentValues> contentValLst = new LinkedList<ContentValues>();
		try {
			ContentValues initialValues = new ContentValues();
			// Column names come from the Alert enum's toString; the caller's int id becomes the
			// notification id.
			initialValues.put(Alert.NOTIFY_ID.toString(), id);
			initialValues.put(Alert.DEPARTURE_TIME.toString(), departHour);
			initialValues.put(Alert.ARRIVAL_TIME.toString(), arrivalHour);
			initialValues.put(Alert.TO_STOP_ID.toString(), toStopId);
			initialValues.put(Alert.FROM_STOP_ID.toString(), fromStopId);
			initialValues.put(Alert.TRIP_ID.toString(), tripId);
			initialValues.put(Alert.NOTIFY_DESC.toString(), alertMsg);		
			initialValues.put(Alert.TO_STOP_NAME.toString(), toStopName);
			initialValues.put(Alert.FROM_STOP_NAME.toString(), fromStopName);			
			// New alerts start with status A; updateAlertStatus can change it later.
			initialValues.put(Alert.ALERT_STATUS.toString(), "A");
			contentValLst.add(initialValues);	
			facade.insert(dbRead, "notification", contentValLst);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	@Override
	public boolean isAlertStillActive(SQLiteDatabase db, int notifyId) {
		// Defaulting to true means a failed lookup is reported as a still-active alert, never as
		// an inactive one.
		boolean result = true;
		try {
			result = facade.isAlertStillActive(db, notifyId);
		} catch (Exception e) {
			result = true;
			e.printStackTrace();
		} 
		return result;
	}
	
	@Override
	public void deleteAlert(SQLiteDatabase db, String notifyId) {
		try {
			facade.deleteAlert(db, notifyId);
		} catch (Exception e) {
			e.printStackTrace() ;
		} 
	}

	@Override
	public void deleteInactiveAlerts(SQLiteDatabase db){
		try {
			// The status code IA is passed to the facade to pick which alerts are removed.
			facade.deleteInactiveAlerts(db,"IA");
		} catch (Exception e) {
			e.printStackTrace() ;
		} 
	}

	@Override
	public void updateAlertStatus(SQLiteDatabase db, String status, String notifyId) {
		// The status string and alert id go to the facade unchanged; no value is checked here.
		try {
			facade.updateAlertStatus(db, status, notifyId);
		} catch (Exception e) {
			e.printStackTrace() ;
		} 
	}

	/**
	 * Returns the rows of the notification table. Exceptions from it are not caught here.
	 */
	public LinkedList<AlertViewVO> selectAllAlerts(SQLiteDatabase dbRead) {
		return facade.selectAllAlerts(dbRead);
	}
}
