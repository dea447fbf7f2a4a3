/*
 * Chooses a departure stop for a chosen destination by comparing the routes through nearby stops
 * with the routes through the destination stop. getClosestLocation should run first, since it
 * fills the location field that the closest-stop search reads. getFromStopForToStop then stores
 * the closest-stop list, and isFromCloserThanTo later reads that stored list. A candidate counts
 * only if ResultsBO finds at least one trip from it to the destination for today.
 */
package com.ralvovex.qikride.bo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.util.Log;

import com.ralvovex.qikride.facade.DAOFacade;
import com.ralvovex.qikride.facade.DAOFacadeFactory;
import com.ralvovex.qikride.lib.view.vo.ItemsViewVO;
import com.ralvovex.qikride.lib.view.vo.StopDistanceViewVO;
import com.ralvovex.qikride.lib.view.vo.TrainListVO;
import com.ralvovex.qikride.util.Util;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Responsible for calculating the closest stops from the current location
 */
public class DestStopsBO {
	
	private ClosestLocationBO closestLocBO;
	private LocationBO locationBO;
	/**
	 * Null until getClosestLocation succeeds, and then the closest-stop search measures from (0,
	 * 0).
	 */
	private Location location;
	private DAOFacade facade;
	private List<ItemsViewVO> closeRouteIdLst;
	private ResultsBO resultBO;

	/**
	 * Set by getFromStopForToStop and read by the two-argument isFromCloserThanTo, so that method
	 * needs a prior search.
	 */
	private LinkedList<StopDistanceViewVO> closestStopsLst;
	private boolean fromCloserThanTo;
	/**
	 * Filled with the first stop found on a shared route, whether or not trains run today, and
	 * only while it is still null, so it keeps the value from the first search that found one on
	 * this instance.
	 */
	private String firstFrmStopId;
	private String firstFrmStopName;

	
	public DestStopsBO() {
		closestLocBO = new ClosestLocationBO();
		locationBO = new LocationBO();
		location = null;
		facade = DAOFacadeFactory.getDaoFacadeInstance();
		closeRouteIdLst = new LinkedList<ItemsViewVO>();
		resultBO = new ResultsBO();
		firstFrmStopId = null;
		firstFrmStopName = null;
	}
	
	public Location getClosestLocation(Context context){
		try {
			locationBO.init(context);
			location = locationBO.getLocation();
		} catch (Exception e) {
			// A failure is logged and the previous location value, possibly null, is returned.
			Log.e("HomeActivity:location issue", "Error while initialiing location", e);
		}
		return location;
	}
	
	/*
	 * This method will determine the from station based on destination and current location.
	 * 
	 * Step 1: Select route details of to STop
	 * Step 2: Find the closest STops
	 * Step 3: Get route details of closest STops
	 * Step 4: Compare to STop route details with Stop closest routes. If success then it is found
	 *  
	 */
	public ItemsViewVO getFromStopForToStop(Context context, String toStopId, SQLiteDatabase dbRead) {
		
		ItemsViewVO fromItemVO = null;
		
		closestStopsLst = closestLocBO.getClosestStops(dbRead, location);
		ItemsViewVO closeRouteItem;
		ItemsViewVO toStopRouteItem;
		
		// Routes through the destination stop, compared against each nearby stop's routes below.
		List<ItemsViewVO> routeStopLst = facade.selectRouteIdForStop(dbRead, toStopId);	
		
		setClosestStopsLst(closestStopsLst);
		// Nearby stops are tried in the sorted order from ClosestLocationBO, and the label lets
		// the first match with trips today end all three loops at once.
		closeRouteFound: for (StopDistanceViewVO closestStop : getClosestStopsLst()) {
			closeRouteIdLst = facade.selectRouteIdForStop(dbRead, closestStop.getStopId());

			for (Iterator<ItemsViewVO> iterator = closeRouteIdLst.iterator(); iterator.hasNext();) {
				closeRouteItem = iterator.next();

				for (Iterator<ItemsViewVO> iteratorStop = routeStopLst.iterator(); iteratorStop.hasNext();) {
					toStopRouteItem = iteratorStop.next();

					// Routes match on route id alone; the returned item is the nearby stop's route
					// row, which carries that stop's id and name.
					if (closeRouteItem.getRouteId().equals(toStopRouteItem.getRouteId())) {
						
						// Remember the first stop on a shared route, even if no train runs today
						if(firstFrmStopId == null){
							firstFrmStopId = closeRouteItem.getStopId();
							firstFrmStopName = closeRouteItem.getStopName();
						}

						// One trip query runs for every shared route of every nearby stop until a
						// match is found, so a null result means no nearby stop has a trip to the
						// destination today.
						if(isTrainsAvailableToday(closeRouteItem.getStopId(), toStopId, dbRead)){
							fromItemVO = closeRouteItem;
							break closeRouteFound;						
						}
					}
				}
			}
		}
				
		return fromItemVO;
	}
	
	@SuppressWarnings("unused")
	private ItemsViewVO getMockFromStop(){
		ItemsViewVO itemVO = new ItemsViewVO();
		itemVO.setStopId("122");
		itemVO.setStopName("San Bernardino");
		return itemVO;
	}
	
	/**
	 * Walks the stored closest-stop list in order, and whichever id appears first decides. For the
	 * list A, B, C with from C and to B, B is met first and the result is false. If neither id is
	 * in the list the result stays true.
	 */
	public boolean isFromCloserThanTo(String fromStopId, String toStopId) {
		
		boolean result = true;
		
		for (StopDistanceViewVO closestStop : closestStopsLst) {
			if(closestStop.getStopId().equals(fromStopId)){
				result = true;
				break;
			}
			
			if(closestStop.getStopId().equals(toStopId)){
				result = false;
				break;				
			}
		}
		
		return result;
	}
	
	/**
	 * fromStopId must be non-null.
	 */
	public boolean isFromSameAsTo(String fromStopId, String toStopId) {		
		return fromStopId.equals(toStopId);
	}

	public String getFirstFrmStopId() {
		return firstFrmStopId;
	}

	public void setFirstFrmStopId(String firstFrmStopId) {
		this.firstFrmStopId = firstFrmStopId;
	}

	public String getFirstFrmStopName() {
		return firstFrmStopName;
	}
	
	public void setFirstFrmStopName(String firstFrmStopName) {
		this.firstFrmStopName = firstFrmStopName;
	}

	public LinkedList<StopDistanceViewVO> getClosestStopsLst() {
		return closestStopsLst;
	}

	public void setClosestStopsLst(LinkedList<StopDistanceViewVO> closestStopsLst) {
		this.closestStopsLst = closestStopsLst;
	}

	/**
	 * Returns the stored flag, which only its setter changes; the two-argument method above
	 * neither reads nor sets it.
	 */
	public boolean isFromCloserThanTo() {
		return fromCloserThanTo;
	}

	public void setFromCloserThanTo(boolean fromCloserThanTo) {
		this.fromCloserThanTo = fromCloserThanTo;
	}
	
	public boolean isTrainsAvailableToday(String fromStopId, String toStopId, SQLiteDatabase dbRead) {
		
		boolean isTrainAvailable = false;
		
		String curDay = Util.getCurDay();
		String curDate = Util.getCurDate();
		String twelveAm = Util.getTwelveAmTime();

		// Trips are searched for today's day and date from midnight onward; the last argument is
		// passed as null.
		List<TrainListVO> trainList = resultBO.selectTripsFromTo(dbRead, fromStopId, toStopId, curDay, curDate, twelveAm, null);
		
		if(trainList != null && !trainList.isEmpty())
			isTrainAvailable = true;
		
		return isTrainAvailable;
	}
}
