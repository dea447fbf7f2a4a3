/*
 * Value object for a stop and its distance that extends HashMap but answers get from private
 * fields set through the setters. The Comparable ordering uses the numeric distance, not the text
 * form, so sorting a list puts the nearest stop first.
 */
package com.ralvovex.qikride.lib.view.vo;

import java.util.HashMap;

/**
 * View Value object for a stop and its distance. Ordered by distance.
 * 
 * 
 */
public class StopDistanceViewVO extends HashMap<String, String> implements Comparable<StopDistanceViewVO>{
	public static String KEY_NAME = "stopName";
	public static String KEY_DIST = "distance";
	public static String KEY_DISTSTR = "distStr";
	public static String KEY_STOP_ID = "stopId";
	
	private String stopName;
	private Double distance;
	private String distStr;
	private String stopId;
	@Override
	public String toString() {
		return "StopDistanceViewVO [stopName=" + stopName + ", distance=" + distance + ", distStr=" + distStr + ", stopId=" + stopId
				+ "]";
	}
	public String getStopId() {
		return stopId;
	}

	public void setStopId(String stopId) {
		this.stopId = stopId;
	}

	public String getDistStr() {
		return distStr;
	}

	public void setDistStr(String distStr) {
		this.distStr = distStr;
	}

	public Double getDistance() {
		return distance;
	}

	public void setDistance(Double distance) {
		this.distance = distance;
	}

	/**
	 * KEY_DIST turns the Double into text, so 1.5 comes back as "1.5". The distance must be set
	 * before this key is read.
	 */
	public String get(Object keyObject) {
		String key = (String) keyObject;
		if (KEY_NAME.equals(key))
			return stopName;
		else if (KEY_DIST.equals(key))
			return distance.toString();
		else if (KEY_DISTSTR.equals(key))
			return distStr;
		else if (KEY_STOP_ID.equals(key))
			return stopId;
		else
			return null;
	}
	public String getStopName() {
		return stopName;
	}

	public void setStopName(String stopName) {
		this.stopName = stopName;
	}
	
	/**
	 * Ascending by distance: 0.4 against 1.2 returns -1. Both distances must be set, because each
	 * comparison unboxes them. A NaN distance fails both tests and returns 0.
	 */
	public int compareTo(StopDistanceViewVO stopDist) {
		if(getDistance()>stopDist.getDistance())
			return 1;
		else if(getDistance()<stopDist.getDistance())
			return -1;
		else
			return 0;
	}
}
