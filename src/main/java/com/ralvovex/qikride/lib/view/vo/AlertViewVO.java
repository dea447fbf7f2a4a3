/*
 * Alert value object for the view layer, extending HashMap but answering get from its own private
 * fields rather than from stored entries. Callers fill an alert through the setters, and views
 * read it back by passing one of the KEY_ constants to get. Entries added with the inherited put
 * are kept by HashMap, but this get never returns them. Two alerts count as equal when their
 * notify IDs match.
 */
package com.ralvovex.qikride.lib.view.vo;

import java.util.HashMap;

/**
 * View Layer adapter Value object for Alert Manager. Exposes the alert properties through the
 * map keys.
 * 
 * 
 */
public class AlertViewVO extends HashMap<String, String> {
	/**
	 * These constants are the only keys get recognizes. Any other key, including null, makes get
	 * return null.
	 */
	public static String KEY_NOTIFY_ID = "notifyId";
	public static String KEY_FROM_STOP_ID = "fromStopId";
	public static String KEY_TO_STOP_ID = "toStopId";
	public static String KEY_FROM_STOP_NAME = "fromStopName";
	public static String KEY_TO_STOP_NAME = "toStopName";
	public static String KEY_DEP_TIME = "depTime";
	public static String KEY_ARR_TIME = "arrTime";
	public static String KEY_TRIP_ID = "tripId";
	public static String KEY_NOTIFY_DESC = "notifyDesc";
	public static String KEY_ALERT_STATUS = "alertStatus";
	public static String KEY_NO_ALERTS = "noAlerts";

	private String notifyId;
	private String fromStopId;
	private String toStopId;
	private String fromStopName;
	private String toStopName;
	private String depTime;
	private String arrTime;
	private String tripId;
	private String notifyDesc;
	private String alertStatus;
	private String noAlerts;

	public String get(Object keyObject) {
		// A key that is not a String fails this cast with a ClassCastException before any lookup.
		String key = (String) keyObject;
		// Each key is tested against a constant in turn, and the first match returns its field. A
		// field that was never set comes back as null, the same result as an unknown key.
		if (KEY_FROM_STOP_NAME.equals(key))
			return fromStopName;
		else if (KEY_FROM_STOP_ID.equals(key))
			return fromStopId;
		else if (KEY_TO_STOP_NAME.equals(key))
			return toStopName;
		else if (KEY_TO_STOP_ID.equals(key))
			return toStopId;
		else if (KEY_NOTIFY_ID.equals(key))
			return notifyId;
		else if (KEY_DEP_TIME.equals(key))
			return depTime;
		else if (KEY_ARR_TIME.equals(key))
			return arrTime;
		else if (KEY_TRIP_ID.equals(key))
			return tripId;
		else if (KEY_NOTIFY_DESC.equals(key))
			return notifyDesc;
		else if (KEY_ALERT_STATUS.equals(key))
			return alertStatus;
		else if (KEY_NO_ALERTS.equals(key))
			return noAlerts;
		else
			return null;
	}

	public String getNotifyId() {
		return notifyId;
	}

	public void setNotifyId(String notifyId) {
		this.notifyId = notifyId;
	}

	public String getFromStopId() {
		return fromStopId;
	}

	public void setFromStopId(String fromStopId) {
		this.fromStopId = fromStopId;
	}

	public String getToStopId() {
		return toStopId;
	}

	public void setToStopId(String toStopId) {
		this.toStopId = toStopId;
	}

	public String getFromStopName() {
		return fromStopName;
	}

	public void setFromStopName(String fromStopName) {
		this.fromStopName = fromStopName;
	}

	public String getToStopName() {
		return toStopName;
	}

	public void setToStopName(String toStopName) {
		this.toStopName = toStopName;
	}

	public String getDepTime() {
		return depTime;
	}

	public void setDepTime(String depTime) {
		this.depTime = depTime;
	}

	public String getArrTime() {
		return arrTime;
	}

	public void setArrTime(String arrTime) {
		this.arrTime = arrTime;
	}

	public String getTripId() {
		return tripId;
	}

	public void setTripId(String tripId) {
		this.tripId = tripId;
	}

	public String getNotifyDesc() {
		return notifyDesc;
	}

	public void setNotifyDesc(String notifyDesc) {
		this.notifyDesc = notifyDesc;
	}

	public String getAlertStatus() {
		return alertStatus;
	}

	public void setAlertStatus(String alertStatus) {
		this.alertStatus = alertStatus;
	}

	public String getNoAlerts() {
		return noAlerts;
	}

	public void setNoAlerts(String noAlerts) {
		this.noAlerts = noAlerts;
	}
	
	/**
	 * Only the notify ID is compared, so two alerts with different stops or times but the same
	 * notify ID are equal. The argument is cast without a check, so it must be an AlertViewVO, and
	 * this object's notify ID must be set before calling.
	 */
	public boolean equals(Object object){
		AlertViewVO alertVO = (AlertViewVO)object;
		return getNotifyId().equals(alertVO.getNotifyId());
	}
}
