/*
 * Pairs a stop id with a destination stop's id and display name, as a plain holder with no checks
 * or derived values.
 */
package com.ralvovex.qikride.lib.vo;

public class StopFinalDest {
	
	private String stopId;
	private String destStopId;
	private String destStopName;
	
	public String getStopId() {
		return stopId;
	}
	public void setStopId(String stopId) {
		this.stopId = stopId;
	}
	public String getDestStopId() {
		return destStopId;
	}
	public void setDestStopId(String destStopId) {
		this.destStopId = destStopId;
	}
	public String getDestStopName() {
		return destStopName;
	}
	public void setDestStopName(String destStopName) {
		this.destStopName = destStopName;
	}
	

}
