package com.ralvovex.qikride.service;

import com.ralvovex.qikride.lib.view.vo.StopDistanceViewVO;
import com.ralvovex.qikride.lib.vo.Stop;
import com.ralvovex.qikride.util.Util;

import java.util.Collections;
import java.util.LinkedList;

/**
 * The Class ClosestLocationFinder.
 * 
 */
public class ClosestLocationFinder implements IClosestLocation {

	 /* (non-Javadoc)
 	 * @see com.ralvovex.qikride.service.IClosestLocation#getClosestStops(double, double, java.util.LinkedList, int, java.lang.String)
 	 */
 	@Override
	 public LinkedList<Stop> getClosestStops(double lat, double lng, LinkedList<Stop> rawLst, int limit, String unit) {
		 // Only COUNT_UNIT selects the count cut; any other unit, including null or DISTANCE_UNIT,
		 // takes the distance cut. Calling equals on the constant keeps a null unit from throwing.
		 return COUNT_UNIT.equals(unit) ? getClosestByCount(lat, lng, rawLst, limit) :  getClosestByDistance(lat, lng, rawLst, limit);
	 }
	 
	 
	 /* (non-Javadoc)
 	 * @see com.ralvovex.qikride.service.IClosestLocation#getClosestStopsItems(double, double, java.util.LinkedList, int, java.lang.String)
 	 */
 	@Override
	 public LinkedList<StopDistanceViewVO> getClosestStopsItems(double lat, double lng, LinkedList<Stop> rawLst, int limit, String unit) {
		 return COUNT_UNIT.equals(unit) ? getClosestByCountItems(lat, lng, rawLst, limit) :  getClosestByDistanceItems(lat, lng, rawLst, limit);
	 }
	 
	 
	 /**
 	 * Gets the closest by count items.
 	 * 
 	 * @param lat the lat
 	 * @param lng the lng
 	 * @param rawLst the raw lst
 	 * @param limit the limit
 	 * @return the closest by count items
 	 */
 	public LinkedList<StopDistanceViewVO> getClosestByCountItems(double lat, double lng, LinkedList<Stop> rawLst, int limit) {
	 		LinkedList<StopDistanceViewVO> stopsLocList = new LinkedList<StopDistanceViewVO>();
	 		LinkedList<StopDistanceViewVO> distanceList = getDistanceListItems(lat, lng, rawLst);
	 	 
	 	 
	 		// The list is already sorted, so this keeps its first limit entries. A limit of zero
	 		// or less gives an empty list, and a limit above the size gives every stop.
	 		for (int loop = 0; loop < limit && loop < distanceList.size(); loop++) {
	 			stopsLocList.add(distanceList.get(loop));
	 		}
	 	 
	 		return stopsLocList;
	 }
	 
	 /**
	 * Gets the closest by distance items.
	 * 
	 * @param lat the lat
	 * @param lng the lng
	 * @param rawLst the raw lst
	 * @param limit the limit
	 * @return the closest by distance items
	 */
	public LinkedList<StopDistanceViewVO> getClosestByDistanceItems(double lat, double lng, LinkedList<Stop> rawLst, int limit) {
	 		LinkedList<StopDistanceViewVO> stopsLocList = new LinkedList<StopDistanceViewVO>();
	 		LinkedList<StopDistanceViewVO> distanceList = getDistanceListItems(lat, lng, rawLst);
	 	 
	 		
	 		for (StopDistanceViewVO stopDist : distanceList) {
	 			// The limit is compared against distFrom's result, which is in miles. A stop
	 			// exactly at the limit is kept, and the output keeps the sorted order.
	 			if (stopDist.getDistance() <= limit) {
	 				stopsLocList.add(stopDist);
	 			}
	 		}
	 	 
	 		return stopsLocList;
	 }
	 

	 /**
 	 * Returns the distance as StopDistanceViewVO in a sorted order.
 	 * 
 	 * @param lat the lat
 	 * @param lng the lng
 	 * @param rawLst the raw lst
 	 * @return the distance list items
 	 */
 	private LinkedList<StopDistanceViewVO> getDistanceListItems(double lat, double lng,
				LinkedList<Stop> rawLst) {
			LinkedList<StopDistanceViewVO> distanceList = new LinkedList<StopDistanceViewVO>();
			for (Stop stops : rawLst) {
				StopDistanceViewVO stopDistVO = new StopDistanceViewVO();
				stopDistVO.setDistance(distFrom(lat, lng,
						stops.getStopLatitude(), stops.getStopLongitude()));
				stopDistVO.setStopName(stops.getStopName());
				// Util.getStrDist cuts the text to two decimal places without rounding.
				stopDistVO.setDistStr(Util
						.getStrDist(stopDistVO.getDistance()));
				stopDistVO.setStopId(stops.getStopId());
				distanceList.add(stopDistVO);
			}
			// The order comes from StopDistanceViewVO's own compareTo. Both item methods rely on
			// this order.
			Collections.sort(distanceList);
			return distanceList;

	}

	public LinkedList<Stop> getClosestByCount(double lat, double lng, LinkedList<Stop> rawLst, int limit) {
	 		LinkedList<Stop> stopsLocList = new LinkedList<Stop>();
	 		LinkedList<Stop> distanceList = getDistanceList(lat, lng, rawLst);
	 	 
	 	 
	 		for (int loop = 0; loop < limit && loop < distanceList.size(); loop++) {
	 			stopsLocList.add(distanceList.get(loop));
	 		}
	 	 
	 		return stopsLocList;
	 }
	 

	 /**
 	 * Gets the distance list.
 	 * 
 	 * @param lat the lat
 	 * @param lng the lng
 	 * @param rawLst the raw lst
 	 * @return the distance list
 	 */
 	private LinkedList<Stop> getDistanceList(double lat, double lng,
				LinkedList<Stop> rawLst) {
			LinkedList<Stop> distanceList = new LinkedList<Stop>();
			for (Stop stops : rawLst) {
				// The caller's Stop objects are changed in place: each one's distance is
				// overwritten. The returned lists hold these same instances.
				stops.setDistance(distFrom(lat, lng,
						stops.getStopLatitude(), stops.getStopLongitude()));
				
				distanceList.add(stops);
			}
			// The order comes from Stop's own compareTo. getClosestByCount takes its first entries
			// from this order.
			Collections.sort(distanceList);
			return distanceList;

	}

	/**
	 * Gets the closest by distance.
	 * 
	 * @param lat the lat
	 * @param lng the lng
	 * @param rawLst the raw lst
	 * @param limit the limit
	 * @return the closest by distance
	 */
	public LinkedList<Stop> getClosestByDistance(double lat, double lng, LinkedList<Stop> rawLst, int limit) {
	 		LinkedList<Stop> stopsLocList = new LinkedList<Stop>();
	 		LinkedList<Stop> distanceList = getDistanceList(lat, lng, rawLst);
	 	 
	 		
	 		for (Stop stops : distanceList) {
	 			if (stops.getDistance() <= limit) {
	 				stopsLocList.add(stops);
	 			}
	 		}
	 	 
	 		return stopsLocList;
	 }


	/**
	 * Haversine great-circle distance in miles, taken from the earth radius below. Example: one
	 * degree of latitude apart on the same meridian gives c = 0.017453 rad, and 3958.75 * 0.017453
	 * is about 69.09 miles.
	 */
	public static double distFrom(double lat1, double lng1, double lat2, double lng2) {
 		double earthRadius = 3958.75;
 		double dLat = Math.toRadians(lat2-lat1);
 		double dLng = Math.toRadians(lng2-lng1);
 		double a = Math.sin(dLat/2) * Math.sin(dLat/2) +
 				   Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * 
 				   Math.sin(dLng/2) * Math.sin(dLng/2);
 		// c is the central angle in radians between the two points.
 		double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));
 		double dist = earthRadius * c;
		return dist;
	 }
}
