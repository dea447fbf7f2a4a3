/*
 * Stop value object that extends HashMap but answers get from three private fields set through the
 * setters. Views pass KEY_NAME, KEY_ID or KEY_ROUTE_ID; entries stored with the inherited put are
 * never returned by get.
 */
package com.ralvovex.qikride.lib.view.vo;

import java.util.HashMap;

public class ItemsViewVO extends HashMap<String, String> {
	public static String KEY_NAME = "stopName";
	public static String KEY_ID = "stopId";
	public static String KEY_ROUTE_ID = "routeId";
	
	private String stopName;
	private String stopId;
	private String routeId;
	@Override
	public String toString() {
		return "ItemsViewVO [stopName=" + stopName + ", stopId=" + stopId + ", routeId=" + routeId + "]";
	}
	public String getRouteId() {
		return routeId;
	}

	public void setRouteId(String routeId) {
		this.routeId = routeId;
	}

	public String getStopId() {
		return stopId;
	}

	public void setStopId(String stopId) {
		this.stopId = stopId;
	}

	/**
	 * Any other key returns null, and a key that is not a String fails the cast.
	 */
	public String get(Object keyObject) {
		String key = (String) keyObject;
		if (KEY_NAME.equals(key))
			return stopName;
		else if (KEY_ID.equals(key))
			return stopId;
		else if (KEY_ROUTE_ID.equals(key))
			return routeId;
		else
			return null;
	}
	public String getStopName() {
		return stopName;
	}

	public void setStopName(String stopName) {
		this.stopName = stopName;
	}
}
