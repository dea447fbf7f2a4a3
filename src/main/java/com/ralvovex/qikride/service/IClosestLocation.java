package com.ralvovex.qikride.service;

import com.ralvovex.qikride.lib.view.vo.StopDistanceViewVO;
import com.ralvovex.qikride.lib.vo.Stop;

import java.util.LinkedList;

/**
 * The Interface IClosestLocation.
 * 
 */
public interface IClosestLocation  {
	
	/** The Constant COUNT_UNIT. */
	public static final String COUNT_UNIT    = "COUNT";
	
	/** The Constant DISTANCE_UNIT. */
	public static final String DISTANCE_UNIT = "DISTANCE";
	 
	 /**
 	 * Returns given number/distance of the closest stops.
 	 * 
 	 * @param lat the lat
 	 * @param lng the lng
 	 * @param rawLst the raw lst
 	 * @param limit the limit
 	 * @param unit the unit
 	 * @return the closest stops
 	 */
 	public LinkedList<Stop> getClosestStops(double lat, double lng, LinkedList<Stop> rawLst, int limit, String unit);
	 
	 /**
 	 * Returns given number/distance of the closest stops items.
 	 * 
 	 * @param lat the lat
 	 * @param lng the lng
 	 * @param rawLst the raw lst
 	 * @param limit the limit
 	 * @param unit the unit
 	 * @return the closest stops items
 	 */
 	public LinkedList<StopDistanceViewVO> getClosestStopsItems(
	         double lat, double lng, LinkedList<Stop> rawLst, int limit, String unit);
}
