/*
 * Holds one train trip row (times, stop names and ids, trip and service ids) in plain fields,
 * while also acting as a String-to-String map. Code that reads it as a map goes through the
 * overridden get, which picks a field by one of the KEY_ constants. This class never writes to the
 * inherited map storage, so size, containsKey and entrySet see only what outside code has put
 * there.
 */
package com.ralvovex.qikride.lib.view.vo;

import java.util.HashMap;

public class TrainListVO extends HashMap<String, String> {
	/**
	 * Keys accepted by get. Each names one field; for example, KEY_FROM_DISPLAY_ARR_TIME
	 * ("displayArrTime") returns displayArrTime. No key reaches fromStopName, fromStopId,
	 * toStopId, serviceId or stopSeq.
	 */
	public static String KEY_ARR_TIME = "arrTime";
	public static String KEY_DEP_TIME = "depTime";
	public static String KEY_REACH_TIME = "reachTime";
	public static String KEY_TIME_DIFF = "timeDiff";
	public static String KEY_TO_STOP_NAME = "toStopName";
	public static String KEY_FROM_DISPLAY_ARR_TIME = "displayArrTime";
	public static String KEY_TO_DISPLAY_DEP_TIME = "displayDepTime";
	public static String KEY_TRIP_ID = "tripId";
	public static String KEY_TRIP_DURATION = "tripDuration";
	
	private String arrTime;
	private String depTime;
	private String reachTime;
	private String timeDiff;
	private String fromStopName;
	private String toStopName;
	private String displayArrTime;
	private String displayDepTime;
	private String tripId;
	public String getDisplayDepTime() {
		return displayDepTime;
	}
	public void setDisplayDepTime(String displayDepTime) {
		this.displayDepTime = displayDepTime;
	}
	public String getTimeDiff() {
		return timeDiff;
	}
	public void setTimeDiff(String timeDiff) {
		this.timeDiff = timeDiff;
	}
	public String getDisplayArrTime() {
		return displayArrTime;
	}
	public void setDisplayArrTime(String displayArrTime) {
		this.displayArrTime = displayArrTime;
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
	private String fromStopId;
	private String toStopId;
	
	public String getReachTime() {
		return reachTime;
	}
	public void setReachTime(String reachTime) {
		this.reachTime = reachTime;
	}
	/**
	 * Returns the field matched by the key through a chain of equals checks, so a value stored
	 * with put is never returned here. Any key outside the nine constants, including null, yields
	 * null. Because of the cast, a non-String key throws ClassCastException.
	 */
	public String get(Object key) {
		String keyStr = (String)key;
		return KEY_ARR_TIME.equals(keyStr) ? arrTime : KEY_DEP_TIME.equals(keyStr) ? depTime :
			KEY_REACH_TIME.equals(keyStr) ? reachTime : KEY_TIME_DIFF.equals(keyStr) ? timeDiff :
			KEY_TO_STOP_NAME.equals(keyStr) ? toStopName : KEY_FROM_DISPLAY_ARR_TIME.equals(keyStr) ? displayArrTime :
			KEY_TO_DISPLAY_DEP_TIME.equals(keyStr) ? displayDepTime : KEY_TRIP_ID.equals(keyStr) ? tripId : 
				KEY_TRIP_DURATION.equals(keyStr) ? tripDuration : null;
	}
	
	public String getTripDuration() {
		return tripDuration;
	}
	public void setTripDuration(String tripDuration) {
		this.tripDuration = tripDuration;
	}
	private String tripDuration;
	
	public String getArrTime() {
		return arrTime;
	}
	public void setArrTime(String arrTime) {
		this.arrTime = arrTime;
	}
	public String getDepTime() {
		return depTime;
	}
	public void setDepTime(String depTime) {
		this.depTime = depTime;
	}
	public String getTripId() {
		return tripId;
	}
	public void setTripId(String tripId) {
		this.tripId = tripId;
	}
	public String getServiceId() {
		return serviceId;
	}
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}
	public String getStopSeq() {
		return stopSeq;
	}
	public void setStopSeq(String stopSeq) {
		this.stopSeq = stopSeq;
	}
	private String serviceId;
	private String stopSeq;
	/**
	 * Lists the ids, stop names, serviceId, stopSeq and the arrival, departure and reach times;
	 * timeDiff, the two display times and tripDuration are not included.
	 */
	public String toString() {
		return "TrainListVO [arrTime=" + arrTime + ", depTime=" + depTime
				+ ", tripId=" + tripId + ", serviceId=" + serviceId
				+ ", stopSeq=" + stopSeq + ", reachTime=" + reachTime
				+ ", fromStopId=" + fromStopId + ", fromStopName="
				+ fromStopName + ", toStopName=" + toStopName + ", toStopId="
				+ toStopId + "]";
	}
}
