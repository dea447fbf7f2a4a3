/*
 * Holds the SQL text, table names and status strings for an on-device SQLite store of GTFS-style
 * transit data (agency, calendar, routes, stops, trips, stop_times) plus app tables for favorites,
 * alerts and settings. The CREATE strings build the schema, and the SELECT strings carry
 * positional "?" placeholders that callers bind in the order they appear.
 */
package com.ralvovex.qikride.offline.constants;

public class SQLConstants {

    public static final String DATABASE_VERSION_KEY = "VERSION";
    public static final String DATABASE_VERSION_VALUE = "VALUE";
    public static final String EULA_KEY = "EULA";
    public static final String EULA_STATUS_ACCEPTED = "ACCEPTED";
    public static final String EULA_STATUS_PENDING = "PENDING";
    /**
     * The queries below write the literals 'A' and 'IA'-style values directly rather than reading
     * these constants, so changing a constant here does not change what those queries match.
     */
    public static final String STATUS_ACTIVE = "A";
    public static final String STATUS_INACTIVE = "IA";
    /**
     * Unlike its neighbours this field is not final, so it is one shared, reassignable value for
     * the whole process.
     */
    public static String DATABASE_VERSION = "1";
    /**
     * Android's SQLiteDatabase expects an android_metadata table with a locale column; the insert
     * below supplies its single row.
     */
    public static final String CREATE_ANDROID_METADATA = "CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US')";
    public static final String INSERT_ANDROID_METADATA = "INSERT INTO android_metadata VALUES ('en_US')";

    public static final String AGENCY_TABLE = "agency";
    public static final String CALENDAR_TABLE = "calendar";
    public static final String CALENDAR_DATE_TABLE = "calendar_dates";
    public static final String ROUTES_TABLE = "routes";
    public static final String STOPS_TABLE = "stops";
    public static final String STOP_TIMES_TABLE = "stop_times";
    public static final String TRIPS_TABLE = "trips";
    public static final String FAVORITES_TABLE = "favorites";
    public static final String ALERT_TABLE = "notification";
    public static final String APP_ENV_TABLE = "app_env";
    public static final String ANDROID_METADATA = "android_metadata";

    /**
     * None of the CREATE statements declare keys or indexes, so duplicate rows are accepted and
     * lookups scan whole tables.
     */
    public static final String CREATE_AGENCY =
            "CREATE TABLE agency ( agency_id text, agency_name VARCHAR(255), agency_url VARCHAR(255), agency_timezone VARCHAR(50) );";
    public static final String CREATE_CALENDAR =
            "CREATE TABLE calendar ( service_id text, monday text, tuesday text, wednesday text, thursday text, friday text, saturday text, sunday text, start_date VARCHAR(8), end_date VARCHAR(8) );";
    public static final String CREATE_CALENDAR_DATE =
    "CREATE TABLE calendar_dates ( service_id text, date VARCHAR(8), exception_type text );";
    public static final String CREATE_ROUTES =
            "CREATE TABLE routes ( route_id text, agency_id text, route_short_name VARCHAR(50), route_long_name VARCHAR(255), route_type text );";
    public static final String CREATE_STOPS =
            "CREATE TABLE stops ( stop_id text, stop_name VARCHAR(255), stop_desc VARCHAR(255), stop_lat text, stop_lon text, zone_id text );";

    public static final String CREATE_TRIPS =
            "CREATE TABLE trips ( route_id text, service_id text, trip_id text, trip_headsign VARCHAR(255), block_id text, shape_id text );";

    /**
     * VARCHAR(8) fits a clock time such as "08:30:00".
     */
    public static final String CREATE_STOP_TIMES =
            "CREATE TABLE stop_times ( trip_id text, arrival_time VARCHAR(8), departure_time VARCHAR(8), stop_id text, stop_sequence text, pickup_type text, drop_off_type text );";

    public static final String CREATE_FARE_ATTRIBUTES = "";
    public static final String CREATE_FARE_RULES = "";

    /**
     * The four placeholders bind to agency_id, agency_name, agency_url and agency_timezone in that
     * order.
     */
    public static final String INSERT_AGENCY =
            "insert into agency (agency_id, agency_name, agency_url, agency_timezone)  values (?,?,?,?);";
    /**
     * Both are non-final shared fields that any code may reassign.
     */
    public static String DB_PATH = "";
    public static String DB_NAME = "";

    /**
     * stop_sequence is a text column, so it is ordered as a number: "9" comes before "10".
     */
    public static final String SELECT_TRIP_INFO = "SELECT st.stop_id, st.arrival_time, s.stop_name FROM stop_times st, stops s where st.trip_id = ? and st.stop_id=s.stop_id  order by cast(stop_sequence as integer)";
    /**
     * Inactive favorites stay in the table and are filtered out by status here.
     */
    public static final String SELECT_ALL_FAVORITES = "SELECT from_stop_name, from_stop_id, to_stop_name, to_stop_id FROM favorites where status = 'A'";
    /**
     * Returns the status whether it is active or not; without a unique key one stop pair can yield
     * several rows.
     */
    public static final String SELECT_FAV_STATUS = "SELECT status FROM favorites where from_stop_id = ? and to_stop_id=?";
    /**
     * There is no cast on stop_sequence here, so ordering follows the stored type of that column.
     */
    public static final String SELECT_STOPS_IN_LINE = "select stop_name, stop_id from route_stops where route_id = ? order by stop_sequence ";
    public static final String SELECT_STOPS_IN_LINE_EXCLUDE_STOP_ID = "select stop_name, stop_id from route_stops where route_id = ? and stop_id != ? order by stop_sequence";

    /**
     * julianday on a bare time treats it as a time on one fixed day, so times of day compare
     * correctly; with "08:30" bound first, an 08:30 arrival is excluded and 08:31 through 23:58
     * are kept, and an hour of 24 or more gives NULL and drops out.
     */
    public static final String SELECT_ALL_TRIPS_FROM_HERE = "SELECT st.trip_id, st.arrival_time, st.departure_time, st.stop_sequence, st.service_id, st.stop_id from stop_times st where julianday(arrival_time) > julianday(?)  and julianday(arrival_time) < julianday('23:59') and stop_id=? order by julianday(arrival_time)";
    /**
     * SQLite accepts the to_stop_id alias in WHERE; bind the trip id first, then the stop id.
     */
    public static final String SELECT_TRIPS_TO_HERE = "SELECT stop_id as to_stop_id, stop_sequence,arrival_time from stop_times where trip_id=? and to_stop_id=?";

    public static final String SELECT_SERVICE_FRM_CALENDAR = "SELECT monday, tuesday, wednesday, thursday, friday, saturday, sunday, start_date, end_date from calendar where service_id=?";
    /**
     * Each row is one dated exception that applies on top of the weekly pattern returned by the
     * calendar query above.
     */
    public static final String SELECT_SERVICE_FRM_CALENDAR_DATES = "SELECT date, exception_type from calendar_dates where service_id=?";

    public static final String SELECT_ALL_DEST_STOPS = "select stop_id,stop_name from stops order by stop_name";

    public static final String SELECT_ALL_STOPS = "SELECT stop_id, stop_name, stop_lat, stop_lon FROM stops";
    /**
     * In SQLite the bare columns alongside max() are taken from the row that holds the maximum,
     * giving the stop at the end of the route.
     */
    public static final String SELECT_STOP_OTHER_DEST = "select stop_id as dest_stop_id, stop_name as dest_stop_name,  max(stop_sequence)  from route_stops where route_id = ?";
    /**
     * The same stop id is bound twice: first to find its routes, then to drop the stop itself from
     * the results.
     */
    public static final String SELECT_DEST_FOR_STOP = "select stop_name, stop_id,route_id from route_stops where route_id in (select distinct(route_id) from route_stops where stop_id=?) and stop_id != ?";

    public static final String SELECT_LINES = "SELECT route_id, route_long_name from routes";
    public static final String SELECT_ROUTEID_FOR_STOPS = "select route_id,stop_name from route_stops where stop_id=?";

    public static final String SELECT_STOPNAME_FOR_STOP_ID = "select stop_name from stops where stop_id = ?";

    public static final String INIT_DEFAULT_DEST = "select stop_id from default_dest order by priority";
    /**
     * Only rows flagged 'Y' join the ignore list, while the query above returns every row by
     * priority.
     */
    public static final String INIT_SMARTGUESS_IGNORE_LIST = "select stop_id from default_dest where status='Y'";
    public static final String SELECT_STOP_FINAL_DEST = "select dest_stop_id, dest_stop_name from stop_final_dest where stop_id=?";

    public static final String SELECT_APP_ENV_STATUS = "select value from app_env where key = ?";

    public static final String SELECT_UNIQ_SERVICE_ID = "select distinct(service_id) from trips";

    public static final String SELECT_TRIPS_FOR_ROUTE_ID = "select trip_id from trips where route_id=?";
    /**
     * Columns come back in the listed order, so any index-based cursor read depends on it.
     */
    public static final String SELECT_ALL_ALERTS = "select notify_id , departure_time , arrival_time , to_stop_id , from_stop_id ,trip_id , notify_desc , to_stop_name , from_stop_name , alert_status from notification";
    public static final String SELECT_FAV_COUNT = "select count(*) from favorites where status='A'";

    /**
     * A count above zero means the given notify_id has an active alert.
     */
    public static final String SELECT_ACTIVE_ALERT = "select count(*) from notification where alert_status='A' and notify_id=?";

    public static final String SELECT_ALL_DEFAULT_DEST = "select stop_id,stop_name,sg_ignore_status,priority from default_dest order by priority";
}
