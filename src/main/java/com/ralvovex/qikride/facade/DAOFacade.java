/*
 * Gives callers one object for every database read and write: each public method forwards its
 * arguments unchanged to a select, insert or delete DAO and returns that DAO's result. The single
 * instance is built on the first getFacadeInstance call, is reached from other packages through
 * DAOFacadeFactory, and keeps the same three DAOs for its lifetime. No method keeps a database
 * handle, since every call takes the SQLiteDatabase to use, so opening and closing it stays with
 * the caller. Reads go to the ISelectDao from DaoFactory, while updates as well as inserts go to
 * InsertDAO.
 */
package com.ralvovex.qikride.facade;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ralvovex.qikride.constants.AppConstants;
import com.ralvovex.qikride.dao.DaoFactory;
import com.ralvovex.qikride.dao.DeleteDAO;
import com.ralvovex.qikride.dao.InsertDAO;
import com.ralvovex.qikride.dbinterface.ISelectDao;
import com.ralvovex.qikride.lib.view.vo.AlertViewVO;
import com.ralvovex.qikride.lib.view.vo.FavoritesViewVO;
import com.ralvovex.qikride.lib.view.vo.ItemsViewVO;
import com.ralvovex.qikride.lib.view.vo.TrainListVO;
import com.ralvovex.qikride.lib.vo.SmartGuess;
import com.ralvovex.qikride.lib.vo.Stop;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DAOFacade {

	/**
	 * Holds the one shared facade; it stays null until getFacadeInstance is first called.
	 */
	private static DAOFacade daoFacade = null;

	/**
	 * Typed by the ISelectDao interface; the concrete object comes from DaoFactory.
	 */
	private ISelectDao selectDAO;

	private InsertDAO insertDAO;

	private DeleteDAO deleteDAO;

	/**
	 * Private, so getFacadeInstance is the only way to create the facade; it builds all three DAOs
	 * at once.
	 */
	private DAOFacade() {
		selectDAO = DaoFactory.getSelectDaoInstance();
		insertDAO = new InsertDAO();
		deleteDAO = new DeleteDAO();
	}

	/**
	 * Package-private, so code outside this package reaches it through DAOFacadeFactory. It
	 * creates the facade on the first call and returns that same object on every later call,
	 * because nothing here resets the field.
	 */
	static DAOFacade getFacadeInstance() {
		if (daoFacade == null) {
			daoFacade = new DAOFacade();
		}
		return daoFacade;
	}

	public List<ItemsViewVO> selectAllLineItems(SQLiteDatabase database) {
		return selectDAO.selectAllLineItems(database);
	}

	public List<ItemsViewVO> selectStopsInLineItemsExcludeStopId(
			SQLiteDatabase database, String lineItemId, String stopId) {
		return selectDAO.selectStopsInLineItemsExcludeStopId(database,
				lineItemId, stopId);
	}

	public LinkedList<FavoritesViewVO> selectAllFavorites(SQLiteDatabase database) {
		return selectDAO.selectAllFavorites(database);
	}

	public String selectCurrentStatusOfFav(SQLiteDatabase database,
			String origStopId, String dstStopId) {
		return selectDAO.selectCurrentStatusOfFav(database, origStopId,
				dstStopId);
	}

	public List<FavoritesViewVO> selectFavForFromStopId(
			SQLiteDatabase database, String stopId) {
		return selectDAO.selectFavForFromStopId(database, stopId);
	}

	public boolean isAlertStillActive(SQLiteDatabase database, int notifyId) {
		return selectDAO.isAlertStillActive(database, notifyId);
	}

	public LinkedList<AlertViewVO> selectAllAlerts(SQLiteDatabase database) {
		return selectDAO.selectAllAlerts(database);
	}

	public List<ItemsViewVO> selectStopsInLineItems(SQLiteDatabase database,
			String lineItemId) {
		return selectDAO.selectStopsInLineItems(database, lineItemId);
	}

	public LinkedList<Stop> selectAllStops(SQLiteDatabase database) {
		return selectDAO.selectAllStops(database);
	}

	public List<TrainListVO> selectCompleteTrips(SQLiteDatabase database,
			String tripId) {
		return selectDAO.selectCompleteTrips(database, tripId);
	}

	/**
	 * Unlike the other pass-throughs, this adds a third argument, the fixed
	 * AppConstants.DEFAULT_DEST_ARR array, so callers give only the stop id.
	 */
	public ItemsViewVO selectDefaultDestForStop(SQLiteDatabase database,
			String stopId) {
		return selectDAO.selectDefaultDestForStop(database, stopId,
				AppConstants.DEFAULT_DEST_ARR);
	}

	public ItemsViewVO selectOtherDestForStop(SQLiteDatabase database,
			String routeId) {
		return selectDAO.selectOtherDestForStop(database, routeId);
	}

	public Map<String, List<TrainListVO>> selectTripsFromHere(
			SQLiteDatabase database, String curTime, String endTimeBuf,
			String from) {
		return selectDAO.selectTripsFromHere(database, curTime, endTimeBuf,
				from);
	}

	/**
	 * Forwards the id set and the day and date strings unchanged; their format is agreed between
	 * the caller and the DAO.
	 */
	public List<String> filterServiceForDayDate(SQLiteDatabase database,
			Set<String> calIdSet, String curDay, String curDate) {
		return selectDAO.filterServiceForDayDate(database, calIdSet, curDay,
				curDate);
	}

	public List<TrainListVO> selectTripsToHere(SQLiteDatabase database,
			List<TrainListVO> trainFromTrainList, String stopId) {
		return selectDAO.selectTripsToHere(database, trainFromTrainList, stopId);
	}

	public List<String> selectTripsForRoute(SQLiteDatabase database,
			String routeId) {
		return selectDAO.selectTripsForRoute(database, routeId);
	}

	/**
	 * Returns the DAO's untyped array as is, so callers cast its elements themselves.
	 */
	public Object[] initDefaultDest(SQLiteDatabase database) {
		return selectDAO.initDefaultDest(database);
	}

	/**
	 * The DAO's Boolean is auto-unboxed here, so a null from it would throw NullPointerException.
	 */
	public boolean isTimeDiffEnabled(SQLiteDatabase database) {
		return selectDAO.isTimeDiffEnabled(database);
	}

	/**
	 * The setting change is written through InsertDAO, not through a separate update DAO.
	 */
	public void updateTimeDiff(SQLiteDatabase database, boolean isTimeDiffEnabled) {
		insertDAO.updateTimeDiff(database, isTimeDiffEnabled);

	}

	public List<ItemsViewVO> selectDestForStop(SQLiteDatabase database,
			String stopId) {
		return selectDAO.selectDestForStop(database, stopId);
	}

	/**
	 * Unboxes the DAO's Integer to int, under the same null rule as isTimeDiffEnabled.
	 */
	public int getCurDBVersion(SQLiteDatabase database) {
		return selectDAO.getCurDBVersion(database);
	}

	public boolean isEulaPending(SQLiteDatabase database) {
		return selectDAO.isEulaPending(database);
	}

	/**
	 * Inserts a whole collection of rows into one table; the long result is whatever InsertDAO
	 * returns.
	 */
	public long insert(SQLiteDatabase database, String tableName,
			Collection<ContentValues> contentValueColl) {
		return insertDAO.insert(database, tableName, contentValueColl);
	}

	/**
	 * Single-row form of the insert above, taking one ContentValues.
	 */
	public long insert(SQLiteDatabase database, String tableName,
			ContentValues contentValue) {
		return insertDAO.insert(database, tableName, contentValue);
	}

	public void updateEulaStatus(SQLiteDatabase database) {
		insertDAO.updateEulaStatus(database);
	}

	public void deleteFavorite(SQLiteDatabase database, String favId) {
		deleteDAO.deleteFavorite(database, favId);
	}

	/**
	 * Deletes favorites that match a status string rather than a single id.
	 */
	public void deleteInactiveFavorite(SQLiteDatabase database, String status) {
		deleteDAO.deleteInactiveFavorite(database, status);
	}

	public void deleteAlert(SQLiteDatabase database, String notifyId) {
		deleteDAO.deleteAlert(database, notifyId);
	}

	public void deleteInactiveAlerts(SQLiteDatabase database, String status) {
		deleteDAO.deleteInactiveAlerts(database, status);
	}

	public void updateFavoriteStatus(SQLiteDatabase database,
			String status, String favId) {
		insertDAO.updateFavoriteStatus(database, status, favId);
	}

	public void updateAlertStatus(SQLiteDatabase database,
			String status, String notifyId) {
		insertDAO.updateAlertStatus(database, status, notifyId);
	}

	/**
	 * Also unboxes an Integer from the DAO, so a null count would throw.
	 */
	public int selectFavCount(SQLiteDatabase database) {
		return selectDAO.selectFavCount(database);
	}

	public List<ItemsViewVO> selectAllDestStops(SQLiteDatabase dbase) {
		return selectDAO.selectAllDestStops(dbase);
	}

	public List<ItemsViewVO> selectRouteIdForStop(SQLiteDatabase dbase, String stopId) {
		return selectDAO.selectRouteIdForStop(dbase, stopId);
	}

	public SmartGuess selectSmartGuessForStopId(SQLiteDatabase dbase,
			String stopId) {
		return selectDAO.selectSmartGuessForStopId(dbase, stopId);
	}

	public List<SmartGuess> selectTopSmartGuess(SQLiteDatabase dbase,
			int listSize) {
		return selectDAO.selectTopSmartGuess(dbase, listSize);
	}

	/**
	 * Passes caller-built ContentValues straight to InsertDAO's updateSmartTable.
	 */
	public void updateSmartTable(SQLiteDatabase dbase, ContentValues contentValues) {
		insertDAO.updateSmartTable(dbase, contentValues);
	}

	public List<ItemsViewVO> selectAllDefaultDest(SQLiteDatabase dbase) {
		return selectDAO.selectAllDefaultDest(dbase);
	}

}
