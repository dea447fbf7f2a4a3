/*
 * Names the database columns and list keys the app reads, as string constants whose text matches
 * the column names in SQLConstants' statements, for example ARR_TIME is "arrival_time" and
 * DROPOFF_TYPE is "drop_off_type". The enums supply the same kind of names for list rows and
 * alerts, lowercasing their constant names through toString, and add day counters and wake-up menu
 * codes.
 */
package com.ralvovex.qikride.constants;

/**
 * DESCRIPTION 
 * All constants used to read table fields & columns in the frontend of Qikride. 
 *  
 */

public class FieldConstants {

	public static final String START_DATE = "start_date";
	public static final String END_DATE = "end_date";
	/**
	 * These day-column names run Monday first, as AppConstants.DAYS does, while the Day enum below
	 * starts at SUNDAY.
	 */
	public static final String MONDAY = "monday";
	public static final String TUESDAY = "tuesday";
	public static final String WEDNESDAY = "wednesday";
	public static final String THURSDAY = "thursday";
	public static final String FRIDAY = "friday";
	public static final String SATURDAY = "saturday";
	public static final String SUNDAY = "sunday";
	public static final String SERVICE_ID = "service_id";
	
	public static final String DATE = "date";
	public static final String EXCEPTION_TYPE = "exception_type";
	
	public static final String TRIP_ID = "trip_id";
	public static final String STOP_ID = "stop_id";
	public static final String ARR_TIME = "arrival_time";
	public static final String DEP_TIME = "departure_time";
	
	public static final String ROUTE_SHORT_NAME = "route_short_name";
	public static final String ROUTE_LONG_NAME = "route_long_name";
	public static final String ROUTE_URL = "route_url";
	public static final String ROUTE_COLOR = "route_color";
	public static final String ROUTE_TEXT_COLOR = "route_text_color";
	public static final String ROUTE_TYPE = "route_type";
	public static final String ROUTE_ID = "route_id";
	public static final String ROUTE_DESC = "route_desc";
	

	public static final String STOP_NAME = "stop_name";
	public static final String STOP_DESC = "stop_desc";
	public static final String STOP_URL = "stop_url";
	public static final String STOP_LAT = "stop_lat";
	public static final String STOP_LON = "stop_lon";
	
	public static final String AGENCY_ID = "agency_id";
	public static final String AGENCY_NAME = "agency_name";
	public static final String AGENCY_TIMEZONE = "agency_timezone";
	public static final String AGENCY_URL = "agency_url";
	
	public static final String STOP_SEQ = "stop_sequence";
	public static final String PICKUP_TYPE = "pickup_type";
	public static final String DROPOFF_TYPE = "drop_off_type";
	
	public static final String TRIP_HEADSIGN = "trip_headsign";
	public static final String BLOCK_ID = "block_id";
	public static final String SHAPE_ID = "shape_id";
	
	public static final String ZONE_ID = "zone_id";
	public static final String STATUS = "status";
	public static final String WEIGHTAGE = "weightage";
	
	
	/**
	 * Enum used to store common columns across lists
	 * (toString returns the lower case column name)
	 */
	public enum Common {
		FROM_STOP_ID, FROM_STOP_NAME, TO_STOP_ID, TO_STOP_NAME,
		TRIP_ID, DISPLAY_DEP_TIME, DISPLAY_ARR_TIME,
		ACTION;

		@Override
		public String toString() {
			// Lowercases the whole constant name, so DISPLAY_DEP_TIME gives "display_dep_time" and
			// FROM_STOP_ID gives "from_stop_id", the same text as AppConstants.FROM_STOP_ID.
			return super.toString().toLowerCase();
		}
	};
	
	/**
	 * Enum used for day related counters
	 * Day.SUNDAY has ordinal 0 (SUNDAY is 1st element) 
	 */
	public enum Day {
		SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY
	};
	
	/**
	 * Enum used to store alarm fields
	 * (toString returns the lower case column name)
	 */
	public enum Alert {
		/**
		 * The declared order differs from the column order of SQLConstants.SELECT_ALL_ALERTS,
		 * which has departure_time second, so an ordinal of this enum is not a column index of
		 * that query.
		 */
		NOTIFY_ID, FROM_STOP_ID, TO_STOP_ID, FROM_STOP_NAME, TO_STOP_NAME, DEPARTURE_TIME, 
		ARRIVAL_TIME, TRIP_ID, NOTIFY_DESC, ALERT_STATUS;

		@Override
		public String toString() {
			return super.toString().toLowerCase();
		}
	};
	
	/**
	 * Each code is its ordinal plus one as text, so DEPARR, the fourth constant, holds "4";
	 * inserting a constant in the middle would shift the ordinals but not the codes.
	 */
	public enum WupMenu {
		    WUP("1"), 
		    TIME("2"), 
		    BEFOREAFTER("3"), 
		    DEPARR ("4"), 
		    DESTSTOP ("5"), 
		    STOPARRTIME("6"),
		    STOPDEPTIME ("7"),
		    ACTIVETIME ("8");

		    /**
		     * Set only by the constructor, so each constant's code stays fixed once the enum has
		     * loaded.
		     */
		    private String code;

		    WupMenu(String c) {
		        code = c;

		    }
            public String getCode() {
		        return code;
		    }
	};
	
}
