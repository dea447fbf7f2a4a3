/*
 * Holds the SQLite table names and the SQL text the app runs: CREATE statements for the transit
 * tables, plus inserts and SELECTs whose '?' placeholders are bound by position. Table names and
 * status codes are joined into the statements when the class loads, so editing a name constant
 * changes every statement built from it. Several queries read tables named only in their SQL text,
 * such as route_stops, default_dest and stop_final_dest.
 */
package com.ralvovex.qikride.constants;

/**
 * DESCRIPTION 
 * All constants used to read from SQL in the frontend of Qikride. 
 *  
 */

public class SQLConstants {
 
	/**
	 * Not final, like DB_PATH, DB_NAME and DATABASE_VERSION, so these starting values can be
	 * replaced at run time; the version is kept as the text "1", not as an int.
	 */
	public static int NO_DB_FILE = -1;
	public static String DB_PATH = "";
	public static String DB_NAME = ""; 
	public static String DATABASE_VERSION = "1";
	
	// status columns
	public static final String STATUS_ACTIVE = "A";
	/**
	 * Both status codes are compared as quoted text; SELECT_ALL_FAVORITES, SELECT_FAV_FOR_STOP_ID
	 * and SELECT_FAV_COUNT splice STATUS_ACTIVE in as 'A', while SELECT_ACTIVE_ALERT writes 'A'
	 * directly.
	 */
	public static final String STATUS_INACTIVE = "IA";
	
	// tables 
	public static final String ROUTES_TABLE = "routes";
	public static final String STOPS_TABLE = "stops";
	public static final String TRIPS_TABLE = "trips";
	public static final String STOP_TIMES_TABLE = "stop_times";
	public static final String CALENDAR_DATE_TABLE = "calendar_dates";
	public static final String CALENDAR_TABLE = "calendar";
	public static final String AGENCY_TABLE = "agency";
	public static final String ANDROID_METADATA = "android_metadata";
	public static final String FAVORITES_TABLE = "favorites";
	public static final String ALERT_TABLE = "notification";
	public static final String APP_ENV_TABLE = "app_env";
	public static final String SMART_GUESS_TABLE = "smart_guess";
	
	// SQL's to init database tables
	public static final String CREATE_AGENCY = "CREATE TABLE " + AGENCY_TABLE 
										+ " ( agency_id text," +
										" agency_name VARCHAR(255)," +
										" agency_url VARCHAR(255)," +
										" agency_timezone VARCHAR(50) );";

	/**
	 * The four placeholders follow the listed column order, so values bind as agency_id,
	 * agency_name, agency_url, then agency_timezone.
	 */
	public static final String INSERT_AGENCY = "insert into "+ AGENCY_TABLE +
											" (agency_id, agency_name, agency_url, agency_timezone) " +
											" values (?,?,?,?);";
	
	public static final String CREATE_ROUTES = "CREATE TABLE " + ROUTES_TABLE 
										+ " ( route_id text," 
											+" agency_id text," 
											+" route_short_name VARCHAR(50)," 
											+" route_long_name VARCHAR(255)," 
											+" route_type text );";


	public static final String CREATE_FARE_ATTRIBUTES = "";
	public static final String CREATE_FARE_RULES = "";
	
	public static final String CREATE_STOPS = "CREATE TABLE " + STOPS_TABLE 
										+ " ( stop_id text," 
											+" stop_name VARCHAR(255),"
											+" stop_desc VARCHAR(255),"
											+" stop_lat text,"
											+" stop_lon text,"
											+" zone_id text );";

	public static final String CREATE_TRIPS = "CREATE TABLE " + TRIPS_TABLE 
										+ " ( route_id text," 
										+" service_id text," 
										+" trip_id text," 
										+" trip_headsign VARCHAR(255)," 
										+" block_id text,"
										+" shape_id text );";

	/**
	 * Times are stored as text of up to 8 characters and stop_sequence as text, so sorting on
	 * stop_sequence without a cast compares strings and puts "10" before "2".
	 */
	public static final String CREATE_STOP_TIMES = "CREATE TABLE " + STOP_TIMES_TABLE 
										+ " ( trip_id text," 
										+" arrival_time VARCHAR(8),"
										+" departure_time VARCHAR(8),"
										+" stop_id text,"
										+" stop_sequence text,"
										+" pickup_type text,"
										+" drop_off_type text );";
	
	/**
	 * The day flags are text, and start_date and end_date are text of up to 8 characters, so
	 * comparing them in SQL compares strings.
	 */
	public static final String CREATE_CALENDAR = "CREATE TABLE " + CALENDAR_TABLE 
										+ " ( service_id text," 
										+" monday text," 
										+" tuesday text," 
										+" wednesday text," 
										+" thursday text,"
										+" friday text,"
										+" saturday text,"
										+" sunday text,"
										+" start_date VARCHAR(8),"
										+" end_date VARCHAR(8) );";

	public static final String CREATE_CALENDAR_DATE = "CREATE TABLE " + CALENDAR_DATE_TABLE 
										+ " ( service_id text," 
										+" date VARCHAR(8)," 
										+" exception_type text" + " );";
	
	/**
	 * Android's SQLite support reads the database locale from this table; the insert gives it a
	 * single 'en_US' row, the same as the column default.
	 */
	public static final String CREATE_ANDROID_METADATA = "CREATE TABLE " + ANDROID_METADATA + " (locale TEXT DEFAULT 'en_US')";
	public static final String INSERT_ANDROID_METADATA = "INSERT INTO " + ANDROID_METADATA + " VALUES ('en_US')";

	 
	/**
	 * Result columns come in a fixed order: Monday at index 0 through Sunday at 6, then start_date
	 * at 7 and end_date at 8; the single placeholder is the service_id.
	 */
	public static final String SELECT_SERVICE_FRM_CALENDAR = "SELECT monday, tuesday, wednesday," +
			" thursday, friday, saturday, sunday, start_date, end_date" +
			" from " + CALENDAR_TABLE + " where service_id=?" ;

	/**
	 * Returns every date and exception_type row for the bound service_id, with date at index 0 and
	 * exception_type at index 1.
	 */
	public static final String SELECT_SERVICE_FRM_CALENDAR_DATES = "SELECT date, exception_type" +
			" from " + CALENDAR_DATE_TABLE + " where service_id=?" ;

	// END SQL to init database tables
	
	// SQL's to retrieve routes, stops
	public static final String SELECT_LINES = "SELECT route_id, route_long_name" +
												" from " + ROUTES_TABLE ;
												
	// stops of a route, except the given stop, in stop sequence order
	public static final String SELECT_STOPS_IN_LINE_EXCLUDE_STOP_ID = "select stop_name, stop_id from route_stops where route_id = ? and stop_id != ? order by stop_sequence";
	
	// stops of a route in stop sequence order
	public static final String SELECT_STOPS_IN_LINE = "select stop_name, stop_id from route_stops where route_id = ? order by stop_sequence ";

	// stops ignored by smart guess
	public static final String INIT_SMARTGUESS_IGNORE_LIST = "select stop_id from default_dest where status='Y'"; 

	// other stops on the routes that pass through the given stop
	public static final String SELECT_DEST_FOR_STOP = "select stop_name, stop_id,route_id from route_stops where route_id in (select distinct(route_id) from route_stops where stop_id=?) and stop_id != ?";
	
	// select stop_name, stop_id, stop_lat, stop_lon from stops
	public static final String SELECT_ALL_STOPS = "SELECT stop_id, stop_name, stop_lat, stop_lon" +
												" FROM " + STOPS_TABLE ;

	// select stop name from stops where stop id
	public static final String SELECT_STOPNAME_FOR_STOP_ID = "select stop_name from "+ STOPS_TABLE+" where stop_id = ?"; 
	
	// select trip ids of a route
	public static final String SELECT_TRIPS_FOR_ROUTE_ID = "select trip_id from " +TRIPS_TABLE+" where route_id=?"; 
	
	// SQL select for FAV
	public static final String SELECT_ALL_FAVORITES = "SELECT from_stop_name, from_stop_id, to_stop_name, to_stop_id" +
												" FROM " + FAVORITES_TABLE + " where status = "+ "'"+ STATUS_ACTIVE+ "'";
	
	/**
	 * Each service_id used by any trip appears once, however many trips share it.
	 */
	public static final String SELECT_UNIQ_SERVICE_ID = "select distinct(service_id) from "+ TRIPS_TABLE;
	
	public static final String SELECT_FAV_COUNT = "select count(*) from "+ FAVORITES_TABLE + " where status=" + "'"+STATUS_ACTIVE+"'";
	
	/**
	 * Returns only active favourites that leave from the bound from_stop_id, in the same column
	 * order as SELECT_ALL_FAVORITES.
	 */
	public static final String SELECT_FAV_FOR_STOP_ID = "SELECT from_stop_name, from_stop_id, to_stop_name, to_stop_id" +
			" FROM " + FAVORITES_TABLE + " where from_stop_id = ? and status = "+ "'"+ STATUS_ACTIVE+ "'"; 
	
	/**
	 * Binds from_stop_id then to_stop_id and has no status filter, so it returns the status of
	 * active and inactive rows alike; no row means the table holds nothing for that pair.
	 */
	public static final String SELECT_FAV_STATUS = "SELECT status FROM " + FAVORITES_TABLE
														+ " where from_stop_id = ? and to_stop_id=?" ;
	
	/**
	 * Placeholders bind trip_id first, then the stop id, which is matched through to_stop_id, the
	 * alias of stop_id.
	 */
	public static final String SELECT_TRIPS_TO_HERE = "SELECT stop_id as to_stop_id, stop_sequence,arrival_time" +
			" from stop_times where trip_id=? and to_stop_id=?";
	
	// Select next trips for the stop ID
	public static final String SELECT_ALL_TRIPS_FROM_HERE = "SELECT st.trip_id, st.arrival_time, st.departure_time, st.stop_sequence, t.service_id, st.stop_id from stop_times st, trips t, calendar c where julianday(arrival_time) > julianday(?) "
																	+ " and julianday(arrival_time) < julianday('23:59')"
																	+ " and stop_id=? and st.trip_id = t.trip_id and c.service_id=t.service_id order by julianday(arrival_time)"; 
	
	/**
	 * SELECT_TIME_DIFF_PREF and SELECT_APP_ENV_STATUS run the same lookup: the value of the
	 * app_env row whose key is bound. Binding TIME_DIFF_KEY or EULA_KEY reads that row.
	 */
	public static final String TIME_DIFF_KEY = "time_diff";
	public static final String SELECT_TIME_DIFF_PREF = "select value from "+ APP_ENV_TABLE + " where key=?";
	public static final String SELECT_APP_ENV_STATUS = "select value from "+ APP_ENV_TABLE + " where key = ?"; 
	
	/**
	 * Columns come back as notify_id at 0, departure_time 1, arrival_time 2, to_stop_id 3,
	 * from_stop_id 4, trip_id 5, notify_desc 6, to_stop_name 7, from_stop_name 8 and alert_status
	 * 9, and there is no filter on status.
	 */
	public static final String SELECT_ALL_ALERTS = "select notify_id , departure_time , arrival_time , "
													+	"to_stop_id , from_stop_id ,trip_id , notify_desc ,"
													+	" to_stop_name , from_stop_name , alert_status from " 
													+ ALERT_TABLE;

	/**
	 * Returns a single count, 1 or more when the bound notify_id has an active row and 0 when it
	 * has none.
	 */
	public static final String SELECT_ACTIVE_ALERT = "select count(*) from "+ ALERT_TABLE + " where alert_status='A' and notify_id=?";

	/**
	 * This returns the stops of one trip in sequence order with their names, joined through
	 * stop_id. A stop_id with no row in stops drops out of the result. stop_sequence is a text
	 * column, so it is ordered as a number.
	 */
	public static final String SELECT_TRIP_INFO= "SELECT st.stop_id, st.arrival_time, s.stop_name" +
			" FROM stop_times st, stops s"
			+ " where st.trip_id = ? and st.stop_id=s.stop_id  order by cast(stop_sequence as integer)";														
	
// SQL for Default Destination	
	public static final String INIT_DEFAULT_DEST = "select stop_id from default_dest order by priority"; 
	public static final String DATABASE_VERSION_KEY = "VERSION";
	public static final String DATABASE_VERSION_VALUE = "VALUE";
	/**
	 * Returns one row per route_stops entry for the stop, so a stop that lies on three routes
	 * yields three route_id rows.
	 */
	public static final String SELECT_ROUTEID_FOR_STOPS = "select route_id,stop_name from route_stops where stop_id=?";
	
// Final destination lookup for a stop
	public static final String SELECT_STOP_FINAL_DEST = "select dest_stop_id, dest_stop_name from stop_final_dest where stop_id=?";
	/**
	 * Under SQLite's rule for a lone max() aggregate, the bare stop_id and stop_name come from the
	 * row with the highest stop_sequence, so this gives the route's last stop as a single row.
	 */
	public static final String SELECT_STOP_OTHER_DEST = "select stop_id as dest_stop_id, stop_name as dest_stop_name,  max(stop_sequence)  from route_stops where route_id = ?";

// Smart guess SQL
	public static final String SELECT_SMART_GUESS_FOR_STOP_ID = "SELECT stop_name, stop_id, weightage" +
			" FROM "+ SMART_GUESS_TABLE +" where stop_id = ?";
	/**
	 * Lists every stop sorted by name and has no placeholder to bind.
	 */
	public static final String SELECT_ALL_DEST_STOPS= "select stop_id,stop_name from stops order by stop_name";
	/**
	 * Orders by weightage, highest first, and has no LIMIT, so the whole table is returned and any
	 * cut-off is left to the caller.
	 */
	public static final String SELECT_TOP_SMART_GUESS = "SELECT stop_name, stop_id, weightage" +
			" FROM "+ SMART_GUESS_TABLE + " order by weightage desc";
	
	
	/**
	 * The key and its two status values are upper-case text, and SQLite's default comparison is
	 * case-sensitive, so an app_env lookup has to bind "EULA" exactly.
	 */
	public static final String EULA_KEY = "EULA";
	public static final String EULA_STATUS_PENDING = "PENDING";
	public static final String EULA_STATUS_ACCEPTED = "ACCEPTED";
	
}
