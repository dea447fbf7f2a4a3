/*
 * Declares read queries that take an open SQLiteDatabase on each call rather than holding one:
 * service filtering by day and date, the time-difference and EULA flags, the database version,
 * favorites, alerts and smart-guess rows. ISelectDao combines it with the specific queries, and
 * DAOFacade calls it through that type.
 */
package com.ralvovex.qikride.dbinterface;

import android.database.sqlite.SQLiteDatabase;

import com.ralvovex.qikride.lib.view.vo.AlertViewVO;
import com.ralvovex.qikride.lib.view.vo.FavoritesViewVO;
import com.ralvovex.qikride.lib.vo.SmartGuess;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public interface IGenericSelectDao {

	List<String> filterServiceForDayDate(SQLiteDatabase database,
			Set<String> calIdSet, String curDay, String curDate);

	/**
	 * Returns a boxed Boolean, and getCurDBVersion and selectFavCount return Integer; DAOFacade
	 * unboxes all three to primitives.
	 */
	Boolean isTimeDiffEnabled(SQLiteDatabase database);

	Integer getCurDBVersion(SQLiteDatabase database);

	boolean isEulaPending(SQLiteDatabase database);

	LinkedList<FavoritesViewVO> selectAllFavorites(SQLiteDatabase database);

	String selectCurrentStatusOfFav(SQLiteDatabase database,
			String origStopId, String dstStopId);

	List<FavoritesViewVO> selectFavForFromStopId(
			SQLiteDatabase database, String stopId);

	LinkedList<AlertViewVO> selectAllAlerts(SQLiteDatabase database);

	Integer selectFavCount(SQLiteDatabase database);

	SmartGuess selectSmartGuessForStopId(SQLiteDatabase dbase,
			String stopId);

	List<SmartGuess> selectTopSmartGuess(SQLiteDatabase dbase,
			int listSize);

	boolean isAlertStillActive(SQLiteDatabase database, int notifyId);

}
