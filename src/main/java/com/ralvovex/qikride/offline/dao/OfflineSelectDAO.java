/*
 * Reads transit timetable data from an on-device SQLite database and maps query rows into plain
 * value objects for lines, stops, destinations, service calendars and trips. Each method gets the
 * open SQLiteDatabase from its caller, runs one raw query with ? arguments, walks the cursor from
 * moveToFirst, and closes it in finally. Most methods catch any exception, print it, and return
 * whatever they had collected, so callers see an empty or partial result rather than an error. The
 * class has no fields, so calls share no state and may run in any order. selectTripsFromHere
 * groups departures from a stop by service id, seeding its map from selectUniqueServiceId, and
 * selectTripsToHere takes a list of such trips and keeps those that reach a target stop later in
 * their sequence.
 */
package com.ralvovex.qikride.offline.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvovex.qikride.dbinterface.ISpecificSelectDao;
import com.ralvovex.qikride.dbinterface.util.DbUtil;
import com.ralvovex.qikride.lib.view.vo.ItemsViewVO;
import com.ralvovex.qikride.lib.view.vo.TrainListVO;
import com.ralvovex.qikride.lib.vo.Calendar;
import com.ralvovex.qikride.lib.vo.CalendarDate;
import com.ralvovex.qikride.lib.vo.Stop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/*
 * This class will contain all the SELECT statements needed for the operations from offline SQLite database in the device. Each function in this class must have
 * following code to close the cursor exception safe. : finally {
 * if (cursor != null && !cursor.isClosed())
 * cursor.close();
 * }
 * This makes sure that in case of exception, we close the cursor we opened.
 */

public class OfflineSelectDAO implements ISpecificSelectDao {
    /*
     * Fetch all the lines from sqlite
     */
    public List<String> selectAllLines(SQLiteDatabase db) {

        List<String> lineList = new LinkedList<String>();

        // Both columns are selected, but only route_long_name (index 1) is stored below, so the
        // result is a list of display names without their ids.
        String SELECT_LINES = "SELECT route_id, route_long_name from routes";

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(SELECT_LINES, null);
            // moveToFirst returns false on an empty result, which skips the do-while; without this
            // guard the loop body would read from a cursor positioned before any row.
            if (cursor.moveToFirst()) {

                do {
                    lineList.add(cursor.getString(1));
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            // The exception is printed and swallowed, so a failed query yields the empty or partly
            // filled list rather than an error.
            ex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return lineList;
    }

    @Override
    public List<ItemsViewVO> selectAllLineItems(SQLiteDatabase db) {
        // ItemsViewVO's stop fields carry line data here: route_id goes into stopId and
        // route_long_name into stopName.
        List<ItemsViewVO> lineList = new LinkedList<ItemsViewVO>();
        String SELECT_LINES = "SELECT route_id, route_long_name from routes";
        Cursor cursor = null;

        try {
            cursor = db.rawQuery(SELECT_LINES, null);
            if (cursor.moveToFirst()) {

                do {
                    ItemsViewVO objVO = new ItemsViewVO();
                    objVO.setStopId(cursor.getString(0));
                    objVO.setStopName(cursor.getString(1));
                    lineList.add(objVO);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return lineList;
    }

    /*
     * Fetch all the lines from sqlite and returns a cursor
     */
    public Cursor selectAllLinesCursor(SQLiteDatabase db) {

        String SELECT_LINES = "SELECT route_id, route_long_name from routes";

        // There is no try/finally here. The cursor is returned open, the caller owns closing it,
        // and it stays usable only while db is open.
        Cursor cursor = db.rawQuery(SELECT_LINES, null);
        return cursor;
    }

    @Override
    public List<ItemsViewVO> selectStopsInLineItems(SQLiteDatabase db, String routeId) {
        List<ItemsViewVO> stopList = new LinkedList<ItemsViewVO>();
        // Rows come back in the route's stop_sequence order, so the list reads as the line's stops
        // from first to last. The column order here is name then id, the reverse of most other
        // queries.
        String SQL = "select stop_name, stop_id from route_stops where route_id = ? order by stop_sequence ";
        Cursor cursor = null;
        try {
            // routeId is bound as a ? argument, so it is passed as a value and never spliced into
            // the SQL text.
            cursor = db.rawQuery(SQL, new String[] {

            routeId });

            if (cursor.moveToFirst()) {
                do {
                    ItemsViewVO objItemsViewVO = new ItemsViewVO();
                    objItemsViewVO.setStopName(cursor.getString(0));
                    objItemsViewVO.setStopId(cursor.getString(1));
                    stopList.add(objItemsViewVO);
                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return stopList;
    }

    @Override
    public List<ItemsViewVO> selectStopsInLineItemsExcludeStopId(SQLiteDatabase db, String routeId, String stopId) {
        List<ItemsViewVO> stopList = new LinkedList<ItemsViewVO>();

        // This matches selectStopsInLineItems but drops the row for one stop. If that stop is not
        // on the route, the full ordered list comes back.
        String SQL = "select stop_name, stop_id from route_stops where route_id = ? and stop_id != ? order by stop_sequence";

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(SQL, new String[] {

                    routeId,
                    stopId });

            if (cursor.moveToFirst()) {
                do {
                    ItemsViewVO objItemsViewVO = new ItemsViewVO();
                    objItemsViewVO.setStopName(cursor.getString(0));
                    objItemsViewVO.setStopId(cursor.getString(1));
                    stopList.add(objItemsViewVO);
                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return stopList;
    }

    @Override
    public LinkedList<Stop> selectAllStops(SQLiteDatabase db) {

        LinkedList<Stop> stopList = new LinkedList<Stop>();

        String SQL = "SELECT stop_id, stop_name, stop_lat, stop_lon FROM stops";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(SQL, null);

            if (cursor.moveToFirst()) {
                do {
                    Stop objStop = new Stop();
                    objStop.setStopId(cursor.getString(0));
                    objStop.setStopName(cursor.getString(1));
                    // Latitude and longitude are read as text and parsed. A null or non-numeric
                    // value throws, the catch ends the loop, and the stops collected before that
                    // row are returned.
                    objStop.setStopLatitude(Double.parseDouble(cursor.getString(2)));
                    objStop.setStopLongitude(Double.parseDouble(cursor.getString(3)));
                    stopList.add(objStop);
                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return stopList;
    }

    @Override
    public ItemsViewVO selectOtherDestForStop(SQLiteDatabase db, String routeId) {

        ItemsViewVO objItemsViewVO = new ItemsViewVO();

        // SQLite fills the bare stop_id and stop_name columns from the row holding
        // max(stop_sequence), so this picks the route's last stop. For stops at sequence 1, 2 and
        // 7 it returns the stop at 7.
        String SQL = "select stop_id as dest_stop_id, stop_name as dest_stop_name,  max(stop_sequence)  from route_stops where route_id = ?";

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(SQL, new String[] { routeId });

            // An aggregate without GROUP BY always yields one row, so moveToFirst succeeds even
            // for an unknown routeId; getString then gives null for both fields.
            if (cursor.moveToFirst()) {
                objItemsViewVO.setStopId(cursor.getString(0));
                objItemsViewVO.setStopName(cursor.getString(1));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return objItemsViewVO;
    }

    /*
     * Preload the default destinations from database
     */
    @Override
    public Object[] initDefaultDest(SQLiteDatabase db) {

        // Ids are kept in ascending priority order, as the ORDER BY returns them.
        List<String> destIdList = new ArrayList<String>();
        String sqlQry = "select stop_id from default_dest order by priority";

        Cursor cursor = null;

        try {
            cursor = db.rawQuery(sqlQry, new String[] {});

            if (cursor.moveToFirst()) {

                do {
                    destIdList.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        // toArray() with no argument returns an array whose runtime type is Object[], so it cannot
        // be cast to String[]; its elements are the stop id strings.
        return destIdList.toArray();
    }

    /*
     * Preload all the default destination from database
     */
    @Override
    public List<ItemsViewVO> selectAllDefaultDest(SQLiteDatabase db) {
        List<ItemsViewVO> destList = new LinkedList<ItemsViewVO>();
        // sg_ignore_status and priority are selected but not read. priority only drives the ORDER
        // BY, and just id and name reach the view object.
        String SQL = "select stop_id,stop_name,sg_ignore_status,priority from default_dest order by priority";

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(SQL, new String[] {});

            if (cursor.moveToFirst()) {
                do {
                    ItemsViewVO objItemsViewVO = new ItemsViewVO();
                    objItemsViewVO.setStopId(cursor.getString(0));
                    objItemsViewVO.setStopName(cursor.getString(1));

                    destList.add(objItemsViewVO);
                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return destList;
    }

    /*
     * Find the first default dest, in the given order, that is a final dest for the selected stop
     */
    @Override
    public ItemsViewVO selectDefaultDestForStop(SQLiteDatabase db, String fromStopId, String[] destIdArr) {
        // This object is returned even when nothing matches, and then its id and name stay as a
        // fresh ItemsViewVO holds them.
        ItemsViewVO objItemsViewVO = new ItemsViewVO();

        String sqlQry = "select dest_stop_id, dest_stop_name from stop_final_dest where stop_id=?";

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sqlQry, new String[] { fromStopId });
            // The outer loop walks destIdArr in its given order and, for each id, rescans the
            // whole cursor from moveToFirst. The inner break leaves only the do-while, so this
            // flag is what stops the for loop at the first hit. For example, destIdArr {A, B} with
            // final dests {B, A} gives A, because A is tried first.
            boolean isStopAvail = false;
            for (String stopId : destIdArr) {
                if (cursor.moveToFirst()) {
                    do {
                        String val = cursor.getString(0);
                        // equals is called on the column value, so a null dest_stop_id throws, and
                        // the catch ends the search.
                        if (val.equals(stopId)) {
                            isStopAvail = true;
                            objItemsViewVO.setStopId(val);
                            objItemsViewVO.setStopName(cursor.getString(1));
                            break;
                        }
                    } while (cursor.moveToNext());
                }
                if (isStopAvail) {
                    break;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return objItemsViewVO;
    }

    @Override
    public Calendar selectServiceFrmCalendar(SQLiteDatabase db, String serviceId) {
        // The Calendar is returned even when no calendar row matches serviceId, with its fields
        // unset.
        Calendar calVO = new Calendar();
        String sqlQry = "SELECT monday, tuesday, wednesday, thursday, friday, saturday, sunday, start_date, end_date from calendar where service_id=?";
        Cursor cursor = null;

        try {
            cursor = db.rawQuery(sqlQry, new String[] { serviceId });
            // Columns 0–6 are monday through sunday, and DbUtil.appendDay is called on each in
            // that order, so the pattern follows the week starting Monday. The builder is created
            // once, outside the row loop.
            StringBuilder strbldr = new StringBuilder();
            if (cursor.moveToFirst()) {
                do {
                    DbUtil.appendDay(strbldr, 0, cursor);
                    DbUtil.appendDay(strbldr, 1, cursor);
                    DbUtil.appendDay(strbldr, 2, cursor);
                    DbUtil.appendDay(strbldr, 3, cursor);
                    DbUtil.appendDay(strbldr, 4, cursor);
                    DbUtil.appendDay(strbldr, 5, cursor);
                    DbUtil.appendDay(strbldr, 6, cursor);
                    calVO.setPattern(strbldr.toString());
                    // Columns 7 and 8 are start_date and end_date, kept as text. If several rows
                    // matched, the last row's dates are kept.
                    calVO.setStartDate(cursor.getString(7));
                    calVO.setEndDate(cursor.getString(8));

                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return calVO;
    }

    @Override
    public List<CalendarDate> selectServiceFrmCalendarDates(SQLiteDatabase db, String serviceId) {
        // There is one CalendarDate per calendar_dates row for the service, in no set order since
        // the query has no ORDER BY; date and exception_type both stay as strings.
        List<CalendarDate> calDateVOLst = new LinkedList<CalendarDate>();
        String sqlQry = "SELECT date, exception_type from calendar_dates where service_id=?";
        Cursor cursor = null;

        try {
            cursor = db.rawQuery(sqlQry, new String[] { serviceId });
            if (cursor.moveToFirst()) {
                do {
                    CalendarDate calDateVO = new CalendarDate();
                    calDateVO.setDate(cursor.getString(0));
                    calDateVO.setExceptionType(cursor.getString(1));
                    calDateVOLst.add(calDateVO);

                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return calDateVOLst;
    }

    @Override
    public List<ItemsViewVO> selectDestForStop(SQLiteDatabase db, String fromStopId) {
        List<ItemsViewVO> destList = new LinkedList<ItemsViewVO>();

        // The subquery finds every route passing through fromStopId, and the outer query returns
        // all other stops on those routes. The id is bound twice, once per ?. A stop shared by two
        // such routes appears twice, each with its own routeId, and rows come back unordered.
        String sqlQry = "select stop_name, stop_id,route_id from route_stops where route_id in (select distinct(route_id) from route_stops where stop_id=?) and stop_id != ?";

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sqlQry, new String[] { fromStopId, fromStopId });

            if (cursor.moveToFirst()) {
                do {
                    ItemsViewVO objItemsViewVO = new ItemsViewVO();
                    objItemsViewVO.setStopName(cursor.getString(0));
                    objItemsViewVO.setStopId(cursor.getString(1));
                    objItemsViewVO.setRouteId(cursor.getString(2));
                    destList.add(objItemsViewVO);
                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return destList;
    }

    @Override
    public List<String> selectUniqueServiceId(SQLiteDatabase db) {
        List<String> serviceIdLst = new LinkedList<String>();
        // distinct(service_id) is DISTINCT applied to a parenthesised column, so each service id
        // appears once.
        String sqlQry = "select distinct(service_id) from trips";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sqlQry, new String[] {});

            if (cursor.moveToFirst()) {
                do {

                    serviceIdLst.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return serviceIdLst;
    }

    @Override
    public Map<String, List<TrainListVO>> selectTripsFromHere(SQLiteDatabase db, String curTime, String endTime, String fromStopId) {
        Map<String, List<TrainListVO>> finalMap = new HashMap<String, List<TrainListVO>>();
        // Seeding from trips gives a list for every service id in that table, including ones with
        // no departure from this stop, so those keys map to an empty list.
        List<String> serviceIdLst = selectUniqueServiceId(db);
        // julianday turns time text such as 08:15 into a comparable number, keeping arrivals
        // strictly after curTime and before 23:59, sorted by arrival. For example, curTime 08:15
        // with arrivals 08:10, 08:30 and 09:00 keeps 08:30, then 09:00.
        String sqlQry =
                "SELECT st.trip_id, st.arrival_time, st.departure_time, st.stop_sequence, st.service_id, st.stop_id from stop_times st where julianday(arrival_time) > julianday(?)  and julianday(arrival_time) < julianday('23:59') and stop_id=? order by julianday(arrival_time)";

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sqlQry, new String[] {

                    curTime,
                    fromStopId });

            // Seeding runs before rows are read so that the get(serviceId) below finds a list for
            // each service id present in trips.
            for (String serviceId : serviceIdLst) {
                List<TrainListVO> trainLst = new LinkedList<TrainListVO>();
                finalMap.put(serviceId, trainLst);
            }

            if (cursor.moveToFirst()) {

                do {
                    TrainListVO objTrainListVO = new TrainListVO();
                    objTrainListVO.setTripId(cursor.getString(0));
                    objTrainListVO.setArrTime(cursor.getString(1));
                    objTrainListVO.setDepTime(cursor.getString(2)); // Departure Time
                    objTrainListVO.setStopSeq(cursor.getString(3));
                    objTrainListVO.setServiceId(cursor.getString(4));

                    // The time difference is computed from the arrival time and
                    // DbUtil.getCurTime(), not from the curTime argument.
                    objTrainListVO.setTimeDiff(DbUtil.getDiffBetweenTimes(objTrainListVO.getArrTime(), DbUtil.getCurTime()));

                    // Rows arrive sorted by arrival time and are appended, so each service's list
                    // stays in arrival order.
                    finalMap.get(objTrainListVO.getServiceId()).add(objTrainListVO);
                } while (cursor.moveToNext());

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return finalMap;
    }

    @Override
    public List<TrainListVO> selectTripsToHere(SQLiteDatabase db, List<TrainListVO> sameDayTripList, String toStopId) {

        // Only trips that reach toStopId after their boarding stop are copied here, in the order
        // of sameDayTripList.
        List<TrainListVO> finalList = new LinkedList<TrainListVO>();
        for (TrainListVO tripVO : sameDayTripList) {
            // The alias to_stop_id in the WHERE clause refers to stop_id; SQLite resolves
            // result-column aliases there.
            String sqlQry = "SELECT stop_id as to_stop_id, stop_sequence,arrival_time from stop_times where trip_id=? and to_stop_id=?";
            Cursor cursor = null;
            try {
                // One query runs per trip, each in its own try, so a failure for one trip is
                // printed and the loop goes on with the next.
                cursor = db.rawQuery(sqlQry, new String[] { tripVO.getTripId(), toStopId });

                // Suppose the trip boards at stop_sequence 5. A target row at 9 keeps the trip,
                // with reach time set to that row's arrival; a target row at 3 drops it.
                // getStopSeq is a string parsed by new Integer, so a non-numeric value throws and
                // skips this trip.
                if (cursor.moveToFirst()) {
                    do {

                        // Keep the trip only if the target stop comes after the boarding stop
                        if (cursor.getInt(1) > new Integer(tripVO.getStopSeq())) {
                            // setReachTime changes the passed-in TrainListVO itself, so the
                            // caller's list entries gain reach times and finalList shares those
                            // objects.
                            tripVO.setReachTime(cursor.getString(2));
                            finalList.add(tripVO);
                        }

                    } while (cursor.moveToNext());
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null && !cursor.isClosed())
                    cursor.close();
            }
        }
        return finalList;
    }

    @Override
    public List<String> selectTripsForRoute(SQLiteDatabase db, String routeId) {
        List<String> tripForRouteLst = new LinkedList<String>();
        String sqlQry = "select trip_id from trips where route_id=?";
        // The query runs before the try, so a failure in rawQuery reaches the caller instead of
        // being printed; only row reading is guarded.
        Cursor cursor = db.rawQuery(sqlQry, new String[] { routeId });
        try {

            if (cursor.moveToFirst()) {
                do {

                    // Trip ids come back in no set order, since the query has no ORDER BY.
                    tripForRouteLst.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return tripForRouteLst;
    }

    @Override
    public List<TrainListVO> selectCompleteTrips(SQLiteDatabase db, String tripId) {
        List<TrainListVO> finalList = new LinkedList<TrainListVO>();
        // The inner join drops stop_times rows whose stop_id has no match in stops. The kept rows
        // follow the trip's stop_sequence order, taken as a number from its text column.
        String SQL = "SELECT st.stop_id, st.arrival_time, s.stop_name FROM stop_times st, stops s where st.trip_id = ? and st.stop_id=s.stop_id  order by cast(stop_sequence as integer)";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(SQL, new String[] {

            tripId });

            if (cursor.moveToFirst()) {

                do {
                    // Each row becomes a TrainListVO holding the stop as its to-stop, with the
                    // scheduled arrival there, so the list traces the whole trip stop by stop.
                    TrainListVO trainVO = new TrainListVO();
                    trainVO.setToStopId(cursor.getString(0));
                    trainVO.setArrTime(cursor.getString(1));
                    trainVO.setToStopName(cursor.getString(2));

                    finalList.add(trainVO);
                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return finalList;
    }

    @Override
    public String getStopNameForStopId(SQLiteDatabase dbase, String stopId) {
        // The name stays null when stopId matches no stop; if several rows match, the loop leaves
        // the last one's name.
        String stopName = null;
        String SQL = "select stop_name from stops where stop_id = ?";
        Cursor cursor = null;
        try {
            cursor = dbase.rawQuery(SQL, new String[] {

            stopId });

            if (cursor.moveToFirst()) {
                do {
                    stopName = cursor.getString(0);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return stopName;
    }

    @Override
    public List<ItemsViewVO> selectAllDestStops(SQLiteDatabase dbase) {
        List<ItemsViewVO> destList = new LinkedList<ItemsViewVO>();
        // Rows are sorted by stop_name. Unlike selectAllDefaultDest, this covers every stop rather
        // than only the default_dest table.
        String SQL = "select stop_id,stop_name from stops order by stop_name";

        Cursor cursor = null;
        try {
            cursor = dbase.rawQuery(SQL, new String[] {});

            if (cursor.moveToFirst()) {
                do {
                    ItemsViewVO objItemsViewVO = new ItemsViewVO();
                    objItemsViewVO.setStopId(cursor.getString(0));
                    objItemsViewVO.setStopName(cursor.getString(1));

                    destList.add(objItemsViewVO);
                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return destList;
    }

    @Override
    public List<ItemsViewVO> selectRouteIdForStop(SQLiteDatabase dbase, String fromStopId) {
        Cursor cursor = null;
        List<ItemsViewVO> itemLst = new LinkedList<ItemsViewVO>();
        // There is one entry per route_stops row for the stop, so a stop served by three routes
        // yields three items.
        String SQL = "select route_id,stop_name from route_stops where stop_id=?";
        try {
            cursor = dbase.rawQuery(SQL, new String[] { fromStopId });
            if (cursor.moveToFirst()) {
                do {
                    ItemsViewVO objVO = new ItemsViewVO();
                    objVO.setRouteId(cursor.getString(0));
                    // The stop id comes from the argument rather than the query, since the query
                    // selects only route_id and stop_name.
                    objVO.setStopId(fromStopId);
                    objVO.setStopName(cursor.getString(1));
                    itemLst.add(objVO);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return itemLst;
    }
}
