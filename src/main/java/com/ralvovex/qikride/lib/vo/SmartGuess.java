/*
 * Carries a smart_guess row's stop id, stop name and weightage through plain getters and setters.
 * A new instance has weightage 0, which stands for no row.
 */
package com.ralvovex.qikride.lib.vo;

/**
 * One smart_guess row: a stop and how often it was used. A weightage of 0 means no row.
 */
public class SmartGuess {

	private String stopId;
	private String stopName;
	private long weightage;

	public String getStopId() {
		return stopId;
	}

	public void setStopId(String stopId) {
		this.stopId = stopId;
	}

	public String getStopName() {
		return stopName;
	}

	public void setStopName(String stopName) {
		this.stopName = stopName;
	}

	public long getWeightage() {
		return weightage;
	}

	public void setWeightage(long weightage) {
		this.weightage = weightage;
	}
}
