/*
 * Answers the app's select queries against an SQLiteDatabase in two ways. Queries on favorites,
 * notifications, smart guesses and app_env settings run here as raw SQL; each copies cursor rows
 * into value objects and closes the cursor in a finally block. Route, stop, trip and calendar
 * queries are forwarded to an ISpecificSelectDao loaded by class name in the constructor.
 * filterServiceForDayDate joins the two halves: it fetches calendar data through the delegate and
 * judges it with isDayServiced and isDateServiced. Errors inside a query are printed, and the
 * method then returns its default or partial result.
 */
package com.ralvovex.qikride.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvovex.qikride.constants.QikrideFeatureConstants;
import com.ralvovex.qikride.dbinterface.ISelectDao;
import com.ralvovex.qikride.dbinterface.ISpecificSelectDao;
import com.ralvovex.qikride.lib.view.vo.AlertViewVO;
import com.ralvovex.qikride.lib.view.vo.FavoritesViewVO;
import com.ralvovex.qikride.lib.view.vo.ItemsViewVO;
import com.ralvovex.qikride.lib.view.vo.TrainListVO;
import com.ralvovex.qikride.lib.vo.Calendar;
import com.ralvovex.qikride.lib.vo.CalendarDate;
import com.ralvovex.qikride.lib.vo.SmartGuess;
import com.ralvovex.qikride.lib.vo.Stop;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DecoratedDAO implements ISelectDao {
	
	/**
	 * Set once by the constructor, and every overriding method forwards to it. It stays null if
	 * the named class cannot be loaded or created.
	 */
	private ISpecificSelectDao specificDao;
	
	// Instantiates the mode-specific DAO by its class name
	public DecoratedDAO(String className){
		try {
			try {
				// Class.forName plus newInstance needs an accessible no-argument constructor. Any
				// of the three caught exceptions is printed and leaves specificDao null.
				specificDao = (ISpecificSelectDao) Class.forName(className).newInstance();
			} catch (IllegalAccessException e) {				
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	
		/**
		 * Returns every notification row, active or not, in cursor order. The list is empty when
		 * the table is empty or the query fails, and holds the rows read so far if a later row
		 * fails.
		 */
		public LinkedList<AlertViewVO> selectAllAlerts(SQLiteDatabase db) {
		
		AlertViewVO alertVO = null;
		LinkedList<AlertViewVO> alertVOLst = new LinkedList<AlertViewVO>();
		Cursor cursor = null;
		try {
			cursor = db
					.rawQuery(
							"select notify_id , departure_time , arrival_time , to_stop_id , from_stop_id ,trip_id , notify_desc , to_stop_name , from_stop_name , alert_status from notification",
							null);

			if (cursor.moveToFirst()) {
				do {
					alertVO = new AlertViewVO();
					alertVO.setNotifyId(cursor.getString(0));
					alertVO.setDepTime(cursor.getString(1));
					alertVO.setArrTime(cursor.getString(2));
					// Column indexes follow the select list, where to_stop_id (3) comes before
					// from_stop_id (4), so "from" reads index 4 and "to" reads index 3.
					alertVO.setFromStopId(cursor.getString(4));
					alertVO.setToStopId(cursor.getString(3));
					alertVO.setTripId(cursor.getString(5));
					alertVO.setNotifyDesc(cursor.getString(6));
					alertVO.setToStopName(cursor.getString(7));
					alertVO.setFromStopName(cursor.getString(8));
					alertVO.setAlertStatus(cursor.getString(9));
					alertVOLst.add(alertVO);

				} while (cursor.moveToNext());

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing in finally releases the cursor on both the normal and the exception path.
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
			}

		}
		return alertVOLst;
	}

	/**
	 * Returns only favorites with status 'A', in cursor order. The list is empty when none match
	 * or the query fails.
	 */
	public LinkedList<FavoritesViewVO> selectAllFavorites(SQLiteDatabase db) {

		FavoritesViewVO favVO = null;

		LinkedList<FavoritesViewVO> favVOLst = new LinkedList<FavoritesViewVO>();
		Cursor cursor = null;
		try {
			cursor = db
					.rawQuery(
							"SELECT from_stop_name, from_stop_id, to_stop_name, to_stop_id FROM favorites where status = 'A'",
							null);

			if (cursor.moveToFirst()) {
				do {
					favVO = new FavoritesViewVO();
					favVO.setFromStopName(cursor.getString(0));
					favVO.setFromStopId(cursor.getString(1));
					favVO.setToStopName(cursor.getString(2));
					favVO.setToStopId(cursor.getString(3));
					favVOLst.add(favVO);

				} while (cursor.moveToNext());

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
			}

		}
		return favVOLst;
	}

	
	/**
	 * Counts favorites with status 'A'. The count stays 0 if the query fails.
	 */
	public Integer selectFavCount(SQLiteDatabase db) {

		int favCount = 0;
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(
					"select count(*) from favorites where status='A'",
					new String[] {});

			if (cursor.moveToFirst()) {
				favCount = cursor.getInt(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
			}

		}

		return favCount;
	}

	
	/**
	 * Returns the stored status for this from/to pair, whatever its value, so callers can tell an
	 * inactive row from no row, which gives null. If several rows match, the first one wins.
	 */
	public String selectCurrentStatusOfFav(SQLiteDatabase db, String fromId, String toId) {

		String status = null;
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(
					"SELECT status FROM favorites where from_stop_id = ? and to_stop_id=?",
					new String[] { fromId, toId });

			if (cursor.moveToFirst()) {
				status = cursor.getString(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
			}
		}

		return status;
	}

	
	/**
	 * Uses the same row mapping as selectAllFavorites, limited to active favorites that start at
	 * fromStopId.
	 */
	public List<FavoritesViewVO> selectFavForFromStopId(SQLiteDatabase db, String fromStopId) {
		FavoritesViewVO favVO = null;

		LinkedList<FavoritesViewVO> favVOLst = new LinkedList<FavoritesViewVO>();
		Cursor cursor = null;
		try {
			cursor = db
					.rawQuery(
							"SELECT from_stop_name, from_stop_id, to_stop_name, to_stop_id FROM favorites where from_stop_id = ? and status = 'A'",
							new String[] { fromStopId });

			if (cursor.moveToFirst()) {
				do {
					favVO = new FavoritesViewVO();
					favVO.setFromStopName(cursor.getString(0));
					favVO.setFromStopId(cursor.getString(1));
					favVO.setToStopName(cursor.getString(2));
					favVO.setToStopId(cursor.getString(3));
					favVOLst.add(favVO);

				} while (cursor.moveToNext());

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
			}
		}
		return favVOLst;
	}

	
	/**
	 * Fills one SmartGuess from every matching row, so with duplicate stop_id rows the last row's
	 * values win. With no matching row, the fresh, unfilled SmartGuess is returned rather than
	 * null.
	 */
	public SmartGuess selectSmartGuessForStopId(SQLiteDatabase db, String stopId) {

		Cursor cursor = null;
		SmartGuess smartVO = new SmartGuess();
		try {
			cursor = db.rawQuery(
					"SELECT stop_name, stop_id, weightage FROM smart_guess where stop_id = ?",
					new String[] { stopId });

			if (cursor.moveToFirst()) {
				do {

					smartVO.setStopName(cursor.getString(0));
					smartVO.setStopId(cursor.getString(1));
					smartVO.setWeightage(cursor.getLong(2));
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
			}
		}
		return smartVO;
	}

	
	/**
	 * Reads rows in descending weightage and copies only the first noOfGuess of them, although the
	 * loop still walks to the end of the cursor. Example: with noOfGuess 3 and five rows, count
	 * goes 1, 2, 3 as rows one to three are added, then reaches 4, so rows four and five are
	 * skipped. A noOfGuess of 0 or less yields an empty list.
	 */
	public List<SmartGuess> selectTopSmartGuess(SQLiteDatabase db, int noOfGuess) {
		
		Cursor cursor = null;
		List<SmartGuess> smartVOLst = new LinkedList<SmartGuess>();
		int count = 1;
		try {
			cursor = db.rawQuery(
					"SELECT stop_name, stop_id, weightage FROM smart_guess order by weightage desc",
					new String[] {});

			if (cursor.moveToFirst()) {
				do {
					if (count <= noOfGuess) {
						SmartGuess smartVO = new SmartGuess();
						smartVO.setStopName(cursor.getString(0));
						smartVO.setStopId(cursor.getString(1));
						smartVO.setWeightage(cursor.getLong(2));
						smartVOLst.add(smartVO);
						count++;
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
			}
		}
		return smartVOLst;
	}


	/**
	 * True when at least one notification with this id has alert_status 'A'. The id is bound as
	 * its decimal string. A failed query leaves the count at 0 and gives false.
	 */
	public boolean isAlertStillActive(SQLiteDatabase db, int notifyId) {

		Cursor cursor = null;

		int activeCount = 0;

		try {
			cursor = db
					.rawQuery(
							"select count(*) from notification where alert_status='A' and notify_id=?",
							new String[] { new Integer(notifyId).toString() });

			if (cursor.moveToFirst()) {
				activeCount = cursor.getInt(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
			}

		}
		return activeCount > 0;
	}

	
	/**
	 * True only when the trimmed EULA value in app_env is exactly PENDING. A missing row, or
	 * ACCEPTED as written by InsertDAO.updateEulaStatus, gives false.
	 */
	public boolean isEulaPending(SQLiteDatabase db) {
		Cursor cursor = null;

		String eula = "";
		try {
			cursor = db.rawQuery(
					"select value from app_env where key = ?",
					new String[] { "EULA" });

			if (cursor.moveToFirst()) {
				eula = cursor.getString(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
			}

		}

		return "PENDING".equals(eula.trim());
	}

	
	/**
	 * Returns 0 when the VERSION entry is missing or empty. The parse runs outside the try, so a
	 * non-numeric value throws NumberFormatException to the caller.
	 */
	public Integer getCurDBVersion(SQLiteDatabase db) {
		Cursor cursor = null;

		String version = null;
		try {
			cursor = db.rawQuery(
					"select value from app_env where key = ?",
					new String[] { "VERSION" });

			if (cursor.moveToFirst()) {
				version = cursor.getString(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
			}

		}
		return (version != null & !"".equals(version)) ? new Integer(version) : 0;
	}

	
	/**
	 * Builds the list of service ids to leave out for the given day name and date. isDayServiced
	 * gives the base answer, and a decisive calendar-date entry overrides it. A true day check
	 * with exception type 2 drops the service, and a false day check with exception type 1 keeps
	 * it. With no decisive entry, the day check alone decides, so a false result drops the
	 * service.
	 */
	public List<String> filterServiceForDayDate(SQLiteDatabase db,
			Set<String> serviceIdSet, String currentDayOfWeek,
			String currentDate) {

		List<String> servicesToIgnoreLst = new LinkedList<String>();

		for (String serviceId : serviceIdSet) {

			// Both lookups go through the delegated methods below, so the calendar data comes from
			// the mode-specific DAO.
			Calendar calVO = selectServiceFrmCalendar(db, serviceId);
			List<CalendarDate> calDateVOLst = selectServiceFrmCalendarDates(db, serviceId);

			Boolean isDateServiced = isDateServiced(currentDate, calDateVOLst);
			boolean isDayServiced = isDayServiced(currentDayOfWeek, calVO);

			if (isDayServiced) {
				if (isDateServiced != null) {
					if (isDateServiced == false) {
						servicesToIgnoreLst.add(serviceId);
						continue;
					}
				}
			} else {
				if (isDateServiced != null) {
					if (isDateServiced)
						continue;
				}

				servicesToIgnoreLst.add(serviceId);
			}

		}

		return servicesToIgnoreLst;
	}

	/**
	 * Always true while IGNORE_CALENDAR_TABLE is set. Otherwise it is true only when the pattern
	 * exists and does not contain the lowercased day name; for example, "Monday" against a pattern
	 * containing "monday" gives false.
	 */
	public boolean isDayServiced(final String dayName, Calendar calVO) {
		if(QikrideFeatureConstants.IGNORE_CALENDAR_TABLE)
			return true;
		
		return calVO.getPattern() != null && !calVO.getPattern().contains(dayName.toLowerCase());
		
	}

	
	/**
	 * Returns one of three values. It gives null when no entry has exactly currentDate or none of
	 * those entries has exception type 1 or 2. Otherwise the first decisive entry wins: false for
	 * type 2 and true for type 1. Entries for the date with any other type are skipped and the
	 * search goes on.
	 */
	public static Boolean isDateServiced(final String currentDate,
			final List<CalendarDate> calDateVOLst) {
		Boolean isDateServiced = null;

		for (CalendarDate calendarDate : calDateVOLst) {
			if (!calendarDate.getDate().equals(currentDate)) {
				continue;
			}
			if ("2".equals(calendarDate.getExceptionType())) {
				isDateServiced = false;
				break;
			} else if ("1".equals(calendarDate.getExceptionType())) {
				isDateServiced = true;
				break;
			}
		}

		return isDateServiced;
	}

	/**
	 * Boolean(String) is true only for "true" in any letter case, so a missing row (null) or any
	 * other value gives false. InsertDAO.updateTimeDiff writes "true" or "false" here.
	 */
	public Boolean isTimeDiffEnabled(SQLiteDatabase db) {
		Cursor cursor = null;

		String timeDiffFlag = null;
		try {
			cursor = db.rawQuery(
					"select value from app_env where key=?",
					new String[] { "time_diff" });

			if (cursor.moveToFirst()) {
				timeDiffFlag = cursor.getString(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
			}
		}
		return new Boolean(timeDiffFlag);
	}

	/**
	 * Every override from here on passes its arguments unchanged to specificDao, so the results
	 * depend on the class DaoFactory chose for the mode.
	 */
	@Override
	public List<String> selectUniqueServiceId(SQLiteDatabase db) {
		return specificDao.selectUniqueServiceId(db);
	}

	@Override
	public List<String> selectTripsForRoute(SQLiteDatabase db, String route_id) {
		return specificDao.selectTripsForRoute(db, route_id);
	}

	

	@Override
	public List<ItemsViewVO> selectAllLineItems(SQLiteDatabase db) {
		return specificDao.selectAllLineItems(db);
	}

	@Override
	public List<ItemsViewVO> selectStopsInLineItems(SQLiteDatabase db, String route_id) {
		return specificDao.selectStopsInLineItems(db, route_id);
	}
	
	@Override
	public List<ItemsViewVO> selectStopsInLineItemsExcludeStopId(SQLiteDatabase db,
			String routeId, String stopId){
		return specificDao.selectStopsInLineItemsExcludeStopId(db, routeId, stopId);
	}
	
	@Override
	public List<ItemsViewVO> selectDestForStop(SQLiteDatabase db, String stopId) {
		return specificDao.selectDestForStop(db, stopId);
	}

	@Override
	public List<ItemsViewVO> selectAllDestStops(SQLiteDatabase dbase) {
		return specificDao.selectAllDestStops(dbase);
	}

	@Override
	public List<ItemsViewVO> selectRouteIdForStop(SQLiteDatabase dbase,
			String stopId) {
		return specificDao.selectRouteIdForStop(dbase, stopId);
	}

	@Override
	public List<TrainListVO> selectTripsToHere(SQLiteDatabase db,
			List<TrainListVO> trainVOLst, String toStopId) {
		return specificDao.selectTripsToHere(db, trainVOLst,toStopId);
	}

	@Override
	public List<TrainListVO> selectCompleteTrips(SQLiteDatabase db,
			String tripId) {
		
		return specificDao.selectCompleteTrips(db,tripId);
	}

@Override
public Map<String, List<TrainListVO>> selectTripsFromHere(
		SQLiteDatabase db, String curTime, String endTime,
		String from) {
	
	return specificDao.selectTripsFromHere(db, curTime, endTime, from);
}

@Override
public ItemsViewVO selectOtherDestForStop(SQLiteDatabase dbase, String routeId) {	
	return specificDao.selectOtherDestForStop(dbase, routeId);
}

@Override
public ItemsViewVO selectDefaultDestForStop(SQLiteDatabase dbase,
		String stopId, String[] destIdArr) {
	return specificDao.selectDefaultDestForStop(dbase, stopId, destIdArr);
}

@Override
public Object[] initDefaultDest(SQLiteDatabase dbase) {
	return specificDao.initDefaultDest(dbase);
}

@Override
public LinkedList<Stop> selectAllStops(SQLiteDatabase dbase) {
	return specificDao.selectAllStops(dbase);
}

@Override
public List<CalendarDate> selectServiceFrmCalendarDates(SQLiteDatabase dbase,
		String serviceId) {	
	return specificDao.selectServiceFrmCalendarDates(dbase, serviceId);
}

@Override
public Calendar selectServiceFrmCalendar(SQLiteDatabase dbase, String serviceId) {
	return specificDao.selectServiceFrmCalendar(dbase, serviceId);
}

@Override
public String getStopNameForStopId(SQLiteDatabase dbase, String stopId) {
	return specificDao.getStopNameForStopId(dbase, stopId);
}

@Override
public List<ItemsViewVO> selectAllDefaultDest(SQLiteDatabase dbase) {
	return specificDao.selectAllDefaultDest(dbase);
}

}
