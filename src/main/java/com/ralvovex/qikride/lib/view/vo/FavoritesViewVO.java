/*
 * Favorite-route value object that extends HashMap but answers get from private fields set through
 * the setters. Besides the four stored stop fields and the no-favorites flag, get builds two
 * values on each call: a display label joining both stop names, and a key made from both stop IDs.
 * Entries stored with the inherited put are never returned by get.
 */
package com.ralvovex.qikride.lib.view.vo;

import java.util.HashMap;

/**
 * View Layer adapter Value object for Favorites. Exposes the favorite properties through the
 * map keys.
 * 
 * 
 */
public class FavoritesViewVO extends HashMap<String, String> {
	public static String KEY_FROM_STOP_NAME = "fromStopName";
	public static String KEY_FROM_STOP_ID = "fromStopId";
	public static String KEY_TO_STOP_NAME = "toStopName";
	public static String KEY_TO_STOP_ID = "toStopId";
	public static String KEY_DISPLAY_FAV = "displayFav";
	public static String FAV_PK_KEY = "defaultFavID";
	public static String KEY_NO_FAV = "noFav";
	
	private String fromStopName;
	private String fromStopId;
	private String toStopName;
	private String toStopId;
	private String noFav;
	
	@Override
	public String toString() {
		return "FavoritesViewVO [fromStopName=" + fromStopName + ", fromStopId=" + fromStopId + ", toStopName=" + toStopName
				+ ", toStopId=" + toStopId + ", noFav=" + noFav + "]";
	}

	public String getNoFav() {
		return noFav;
	}

	public void setNoFav(String noFav) {
		this.noFav = noFav;
	}

	/**
	 * Keys other than the constants below return null, and a key that is not a String fails the
	 * cast.
	 */
	public String get(Object keyObject) {
		String key = (String)keyObject;
		if (KEY_FROM_STOP_NAME.equals(key))
			return fromStopName;
		else if (KEY_FROM_STOP_ID.equals(key))
			return fromStopId;
		else if (KEY_TO_STOP_NAME.equals(key))
			return toStopName;
		else if (KEY_TO_STOP_ID.equals(key))
			return toStopId;
		else if (KEY_DISPLAY_FAV.equals(key)) {
			// String.valueOf and append both turn a null name into "null". From "Central" to
			// "Airport" gives "Central TO Airport".
			return new StringBuilder(String.valueOf(fromStopName)).append(" TO ").append(toStopName).toString();
		} else if (KEY_NO_FAV.equals(key)) {
			return noFav;
		} else if (FAV_PK_KEY.equals(key)) {
			// The two IDs are joined with no separator: from "12" to "345" gives "12345".
			return new StringBuilder(String.valueOf(fromStopId)).append(toStopId).toString();
		} else {
			return null;
		}
	}
	public String getFromStopName() {
		return fromStopName;
	}

	public void setFromStopName(String fromStopName) {
		this.fromStopName = fromStopName;
	}

	public String getFromStopId() {
		return fromStopId;
	}

	public void setFromStopId(String fromStopId) {
		this.fromStopId = fromStopId;
	}

	public String getToStopName() {
		return toStopName;
	}

	public void setToStopName(String toStopName) {
		this.toStopName = toStopName;
	}

	public String getToStopId() {
		return toStopId;
	}

	public void setToStopId(String toStopId) {
		this.toStopId = toStopId;
	}

}
