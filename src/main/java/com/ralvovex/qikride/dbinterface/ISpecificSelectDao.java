/*
 * Declares the route and schedule reads: line items and their stops, stops and stop names, trips
 * from or to a stop and by route, destinations, and calendar service rows. Like the generic
 * queries, each method receives the SQLiteDatabase on every call instead of keeping one.
 * ISelectDao joins both interfaces so DAOFacade can reach them through one field.
 */
package com.ralvovex.qikride.dbinterface;

import android.database.sqlite.SQLiteDatabase;

import com.ralvovex.qikride.lib.view.vo.ItemsViewVO;
import com.ralvovex.qikride.lib.view.vo.TrainListVO;
import com.ralvovex.qikride.lib.vo.Calendar;
import com.ralvovex.qikride.lib.vo.CalendarDate;
import com.ralvovex.qikride.lib.vo.Stop;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public interface ISpecificSelectDao {

	List<ItemsViewVO> selectAllLineItems(SQLiteDatabase database);

    List<String> selectUniqueServiceId(SQLiteDatabase database);

	List<ItemsViewVO> selectStopsInLineItemsExcludeStopId(
			SQLiteDatabase database, String lineItemId, String stopId);

	List<ItemsViewVO> selectStopsInLineItems(SQLiteDatabase database,
			String lineItemId);

	LinkedList<Stop> selectAllStops(SQLiteDatabase database);

	List<TrainListVO> selectCompleteTrips(SQLiteDatabase database,
			String tripId);

	/**
	 * The caller supplies the default-destination array; DAOFacade always passes
	 * AppConstants.DEFAULT_DEST_ARR, so its own callers give only the stop id.
	 */
	ItemsViewVO selectDefaultDestForStop(SQLiteDatabase database,
			String stopId, String[] defaultDestArr);

	ItemsViewVO selectOtherDestForStop(SQLiteDatabase database,
			String routeId);

	Map<String, List<TrainListVO>> selectTripsFromHere(
			SQLiteDatabase database, String curTime, String endTimeBuf,
			String from);

	List<TrainListVO> selectTripsToHere(SQLiteDatabase database,
			List<TrainListVO> trainFromTrainList, String stopId);

	List<String> selectTripsForRoute(SQLiteDatabase database,
			String routeId);

	List<ItemsViewVO> selectAllDestStops(SQLiteDatabase dbase);

	public List<ItemsViewVO> selectAllDefaultDest(SQLiteDatabase dbase);
	
	List<ItemsViewVO> selectDestForStop(SQLiteDatabase database,
			String stopId);

	/**
	 * Returns an untyped Object array, so callers must cast each element to the type they expect.
	 */
	Object[] initDefaultDest(SQLiteDatabase dbase);

	List<ItemsViewVO> selectRouteIdForStop(SQLiteDatabase dbase,
			String stopId);

	Calendar selectServiceFrmCalendar(SQLiteDatabase dbase,
			String serviceId);

	List<CalendarDate> selectServiceFrmCalendarDates(
			SQLiteDatabase dbase, String serviceId);

	String getStopNameForStopId(SQLiteDatabase database, String stopId);

}
