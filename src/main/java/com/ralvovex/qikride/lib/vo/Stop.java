package com.ralvovex.qikride.lib.vo;

/**
 * Carries one station's id, zone, coordinates, descriptive details, contact fields and a distance
 * that callers set. compareTo orders stops by that distance in ascending order, so sorting a list
 * of stops puts the nearest one first. Nothing here computes the distance from the coordinates, so
 * setDistance has to be called on each stop before stops are compared or sorted.
 */
public class Stop implements Comparable<Stop>{
	
	private String stopId;
	private String zoneId;
	private Double stopLatitude;
	private Double stopLongitude;
	private String stopName;
	private String stopDesc;
	private String address;
	private String agentHrs;
	private String waitingRoomHrs;
	private String parkingContact;
	private String stationImgUrl;
	private String parkingImgUrl;
	private String stationPhn;
	/**
	 * Set from outside and left null until setDistance is called; it is the only field compareTo
	 * reads.
	 */
	private Double distance;
	
	public String getStopId() {
		return stopId;
	}
	public void setStopId(String stopId) {
		this.stopId = stopId;
	}
	public String getZoneId() {
		return zoneId;
	}
	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}
	public Double getStopLatitude() {
		return stopLatitude;
	}
	public void setStopLatitude(Double stopLatitude) {
		this.stopLatitude = stopLatitude;
	}
	public Double getStopLongitude() {
		return stopLongitude;
	}
	public void setStopLongitude(Double stopLongitude) {
		this.stopLongitude = stopLongitude;
	}
	public String getStopName() {
		return stopName;
	}
	public void setStopName(String stopName) {
		this.stopName = stopName;
	}
	public String getStopDesc() {
		return stopDesc;
	}
	public void setStopDesc(String stopDesc) {
		this.stopDesc = stopDesc;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getAgentHrs() {
		return agentHrs;
	}
	public void setAgentHrs(String agentHrs) {
		this.agentHrs = agentHrs;
	}
	public String getWaitingRoomHrs() {
		return waitingRoomHrs;
	}
	public void setWaitingRoomHrs(String waitingRoomHrs) {
		this.waitingRoomHrs = waitingRoomHrs;
	}
	public String getParkingContact() {
		return parkingContact;
	}
	public void setParkingContact(String parkingContact) {
		this.parkingContact = parkingContact;
	}
	public String getStationImgUrl() {
		return stationImgUrl;
	}
	public void setStationImgUrl(String stationImgUrl) {
		this.stationImgUrl = stationImgUrl;
	}
	public String getParkingImgUrl() {
		return parkingImgUrl;
	}
	public void setParkingImgUrl(String parkingImgUrl) {
		this.parkingImgUrl = parkingImgUrl;
	}
	public String getStationPhn() {
		return stationPhn;
	}
	public void setStationPhn(String stationPhn) {
		this.stationPhn = stationPhn;
	}
	public Double getDistance() {
		return distance;
	}
	public void setDistance(Double distance) {
		this.distance = distance;
	}
	/**
	 * Compares the unboxed distances: 1.2 against 0.8 returns 1, 0.8 against 1.2 returns -1, and
	 * equal values return 0. A null distance on either stop throws NullPointerException. NaN fails
	 * both tests and so compares as equal to any value.
	 */
	public int compareTo(Stop stops) {
		if(getDistance() > stops.getDistance()) {
			return 1;
		}
		if(getDistance() < stops.getDistance()){
			return -1;
		}
		return 0;
	}

}
