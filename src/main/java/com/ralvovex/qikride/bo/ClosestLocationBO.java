/*
 * Finds the stops nearest a point by computing the great-circle distance in miles from that point
 * to every stop. Each stop becomes a StopDistanceViewVO carrying its distance, a formatted
 * distance string, its name and its id, and the list is sorted. The sorted list is then cut either
 * to the first N entries or to those within N miles.
 */
package com.ralvovex.qikride.bo;

import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import com.ralvovex.qikride.constants.AppConstants;
import com.ralvovex.qikride.facade.DAOFacade;
import com.ralvovex.qikride.facade.DAOFacadeFactory;
import com.ralvovex.qikride.lib.view.vo.StopDistanceViewVO;
import com.ralvovex.qikride.lib.vo.Stop;
import com.ralvovex.qikride.util.Util;

import java.util.Collections;
import java.util.LinkedList;

public class ClosestLocationBO {

	private DAOFacade facade;
	
	public ClosestLocationBO() {
		facade = DAOFacadeFactory.getDaoFacadeInstance();
	}
	
	/**
	 * This method returns the 8 stops closest to the given location
	 * @param location Current location; (0, 0) is used when null
	 * @return Closest stops, or null when there are no stops
	 */
	
	public LinkedList<StopDistanceViewVO> getClosestStops(SQLiteDatabase dbRead,Location location){
		//Now Get the closest stops
		LinkedList<StopDistanceViewVO> closeStopsVO = null;
		// A null location leaves both coordinates at 0, so distances are measured from latitude 0,
		// longitude 0.
		double lng = 0;
		double lat = 0;
		if(location != null){
			lng = location.getLongitude();
			lat = location.getLatitude();
		}
		
		// With no stops the method returns null rather than an empty list.
		LinkedList<Stop> allStops = facade.selectAllStops(dbRead);
		if(allStops.size()>0){
			closeStopsVO = getClosestStopsItems(lat,lng, allStops, AppConstants.LIMIT, "COUNT");
		}
		
		return closeStopsVO;
	}
	
	public LinkedList<StopDistanceViewVO> getClosestStopsItems(double lat, double lng, LinkedList<Stop> rawLst,int closest_by_limit, String closest_by) {
		
		// Any closest_by other than "COUNT" uses the distance filter, so the limit is then read as
		// a radius in miles.
		LinkedList<StopDistanceViewVO> closeStopsVO = null;
		
		//Now Get the closest stops
		if("COUNT".equals(closest_by))
			closeStopsVO = getClosestByCountItems(lat, lng, rawLst,closest_by_limit);
		else 
			closeStopsVO = getClosestByDistanceItems(lat, lng, rawLst, closest_by_limit);
		
		return closeStopsVO;
	}

	/**
	 * This method returns the closest stops, limited by count
	 * @param rawLst All stops.
	 * @param limit 	Limit required
	 * @return Closest stops, nearest first
	 */

	public LinkedList<StopDistanceViewVO> getClosestByCountItems(
			double lat, double lng, LinkedList<Stop> rawLst,int limit) {

		LinkedList<StopDistanceViewVO> stopsLocList = new LinkedList<StopDistanceViewVO>();

		LinkedList<StopDistanceViewVO> distanceList = getDistanceListItems(lat, lng,
				rawLst);

		// Takes entries from the head of the sorted list; a limit of 8 with only 5 stops returns
		// all 5.
		for (int loop = 0; loop < limit && loop < distanceList.size(); loop++) {
			stopsLocList.add(distanceList.get(loop));
		}

		return stopsLocList;
	}

	public LinkedList<StopDistanceViewVO> getClosestByDistanceItems(double lat,
			double lng, LinkedList<Stop> rawLst,int distanceInMile) {

		LinkedList<StopDistanceViewVO> stopsLocList = new LinkedList<StopDistanceViewVO>();

		LinkedList<StopDistanceViewVO> distanceList = getDistanceListItems(lat, lng,
				rawLst);

		for (StopDistanceViewVO stopDist : distanceList) {
			// The bound is inclusive, so a stop exactly distanceInMile away is kept.
			if (stopDist.getDistance() <= distanceInMile)
				stopsLocList.add(stopDist);
		}

		return stopsLocList;
	}

	private LinkedList<StopDistanceViewVO> getDistanceListItems(double lat, double lng,
			LinkedList<Stop> rawLst) {

		LinkedList<StopDistanceViewVO> distanceList = new LinkedList<StopDistanceViewVO>();

		StopDistanceViewVO stopDistVO;

		for (Stop stops : rawLst) {
			stopDistVO = new StopDistanceViewVO();
			stopDistVO.setDistance(distFrom(lat, lng, stops.getStopLatitude(), stops.getStopLongitude()));
			stopDistVO.setStopName(stops.getStopName());
			stopDistVO.setDistStr(Util.getStrDist(stopDistVO.getDistance()));
			stopDistVO.setStopId(stops.getStopId());
			distanceList.add(stopDistVO);
		}

		// Sorting uses StopDistanceViewVO's own ordering, and both filters depend on it: the count
		// filter keeps the first entries of that order.
		Collections.sort(distanceList);
		
		return distanceList;

	}

	/**
	 * Haversine formula. Two points one degree of latitude apart give dLat of about 0.017453 rad,
	 * a of about 7.615e-5, c of about 0.017453 and a distance of about 69.09 miles.
	 */
	public static double distFrom(double lat1, double lng1, double lat2,
			double lng2) {
		double earthRadius = 3958.75;// miles (or 6371.0 kilometers)
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);

		double a = (Math.sin(dLat / 2) * Math.sin(dLat / 2))
				+ (Math.cos(Math.toRadians(lat1)) * Math.cos(Math
						.toRadians(lat2)) * Math.sin(dLng / 2) * Math
						.sin(dLng / 2));

		// c is the central angle in radians between the two points, and multiplying by the radius
		// gives miles.
		double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		double distance = earthRadius * c;

		return distance;
	}
}
