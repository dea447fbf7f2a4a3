/*
 * Holds the shared values of the app's screens: user-facing messages, labels, menu choices, colors
 * and small numeric limits, all as static members of one class. Many fields are not final, so any
 * code can reassign them at run time, and the values written here are only their starting state.
 * Strings built from VEHICLE_TYPE are joined once, when the class first loads, so a later change
 * to VEHICLE_TYPE does not reach them.
 */
package com.ralvovex.qikride.constants;

/**
 * DESCRIPTION 
 * All constants used in the frontend of Qikride. 
 *  
 */

public class AppConstants {

	/**
	 * These start empty and are not final, so anything that reads them before they are assigned
	 * gets an empty string.
	 */
	public static String APP_PKG = "";
	public static String TRANSIT_KEY = "";
	public static String UNABLE_TO_GUESS_MSG = "";
	public static String ADVISORY_ACTIVITY_CLASS = "";
	/**
	 * The messages below read this field by its simple name while the class initialises, so it has
	 * to stay declared above them.
	 */
	public static String VEHICLE_TYPE="Train";
    
    // App mode - this could be online and offline
    public enum Mode {
        /**
         * toString keeps the default, so Mode.APP_MODE_OFFLINE.toString() gives
         * "APP_MODE_OFFLINE", not the "OFFLINE" held by the String field of the same name below.
         */
        APP_MODE_ONLINE, APP_MODE_OFFLINE;

        @Override
        public String toString() {
            return super.toString();
        }
    };
    
	public static String APP_MODE_ONLINE = "ONLINE";
	public static String APP_MODE_OFFLINE = "OFFLINE";
	
	public static boolean PREF_RESULT_TIME_DURATION_SETTING = false;
	public static String APPROX_TILD = "~ ";
	public static boolean IS_OTHER = false;
	
	/** Formatting related operations variables */
	public static final String SPACE=" ";
	
	/* BEGIN - DATE RELATED CONSTANTS */
	public static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
	
	/* END - DATE RELATED CONSTANTS */
	
	public static final String FAV_PK_KEY = "key";
	/**
	 * These keys have the same text as the lowercased FieldConstants.Common values, for example
	 * Common.FROM_STOP_ID.toString() is also "from_stop_id".
	 */
	public static final String FROM_STOP_ID = "from_stop_id";
	public static final String FROM_STOP_NAME = "from_stop_name";
	public static final String TO_STOP_ID = "to_stop_id";
	public static final String TO_STOP_NAME = "to_stop_name";
 
	/**
	 * Null until assigned elsewhere, so callers must check for null before indexing it;
	 * ADVISORY_COLOR_CODE_ARR below starts the same way.
	 */
	public static String[] DEFAULT_DEST_ARR = null;
	
	public static final int LIMIT = 8;
    public static final int MAX_SCROLL = 1000;
    public static final int WAIT_INTERVAL = 500;

	public static final String ORANGE_SELECTION = "#FF6600";
	/**
	 * The int colors here all carry 0x30 as their top byte, while ORANGE_SELECTION and the other
	 * colors are kept as '#' hex strings, so the two groups are stored in different forms.
	 */
	public static final int ROW_BG_1 = 0x30FFFFFF;
	public static final int ROW_BG_2 = 0x30808080;  
	public static final int RED_SELECTION = 0x30DC143C; 
	public static final String BACKGRND_SELECTION = "#f1fbfa";
	public static final String COLOR_FILTER_MENU_ACTIVE = "#00008B";
	public static final String COLOR_FILTER_MENU_INACTIVE = "#A3A286";
	
	public static final String COPYRIGHT_SYMBOL = "\u00A9";
	
	public static final int SMART_GUESS_LIMIT = 5;
	
	public static final String EULA_TITLE = "End User Agreement:";
	public static String EULA_MSG = "";
	
	public static String LOADING_MSG = "Loading. Please wait...";
	/**
	 * Built when the class loads, giving "No Train available!" with the default VEHICLE_TYPE.
	 */
	public static String NO_TRAINS_MSG = "No "+VEHICLE_TYPE+ " available!";
	public static final String NO_ALERT_MSG = "There are no active alarms or pending notifications now!"; 
	public static final String NO_FAV_MSG = "There are no favorites yet! Consider marking frequently traversed routes as your favorites";
	public static String IMG_SCROLL_MSG = "Longpress image to activate zoom/drag feature";
	
	public static String CUR_LABEL_TODAY= "Today: ";
	public static String CUR_LABEL_FUTURE= "Other: ";
	
	public static final CharSequence[] WUP_ALARM_NOTIFIY = {"Wake me up (alarm)", "Notify me"};
	/**
	 * Positions 0 and 1 line up with the two entries of WUP_ALARM_NOTIFIY, so 0 picks "Wake me up
	 * (alarm)" and 1 picks "Notify me"; position 2 has no entry in that array.
	 */
	public static final int CHILD_SUB_MENU_POS_WAKE_UP = 0;
	public static final int CHILD_SUB_MENU_POS_REMIND_ME = 1;
	public static final int CHILD_SUB_MENU_POS_TRIP_DTL = 2;
	public static final String CHILD_SUB_MENU_ACTION_WAKE_ME = "WAKEME";
	public static final String CHILD_SUB_MENU_ACTION_REMIND_ME = "REMINDME";
	
	public static final CharSequence[] WUP_DER_ARR = {"departing from", "arriving at"};
	/**
	 * Entries are display text only and the steps are uneven, so index 3 is "5 minutes" and index
	 * 9 is "60 minutes".
	 */
	public static final CharSequence[] WUP_TIME = {"1 minute", "2 minutes", "3 minutes", "5 minutes", "10 minutes", "15 minutes", "20 minutes", "30 minutes", "45 minutes", "60 minutes"};
	public static final CharSequence[] WUP_BEFORE_AFTER = {"before"};
	
	public static final int DATE_DIALOG_ID = 0;	
	
	public static String WUP_FUTURE_PAST_REMIND_ME_MSG = "Reminders can be set for TODAY's trips only";
	public static String WUP_FUTURE_PAST_MSG = "Wake up alarm can be set for TODAY's trips only";
	public static String UNABLE_TO_FIND_LOCATION_TITLE = "Temporarily unable to detect your location!";
	public static String UNABLE_TO_FIND_LOCATION_MSG = 
			"Please verify:\n"+
					"* Is \"Settings > My Location > Use wireless networks\" checked?\n"+
					"* Is \"Settings > My Location > Location settings\" turned on?\n"+
					"* Can Google Maps locate your current position?\n"+
					"* Consider turning on GPS (optional).\n";
	
	public static String WAKE_MSG_TITLE="QikRide: Wake Up Notification!!";
	public static String ALARM_SET_SUCCESS_MSG="Alarm scheduled!";
	public static String NOTIFICATION_SET_SUCCESS_MSG="Notification scheduled!";
	
	public static String NO_TRAINS_FRM_CLOSEST_ROUTES_MSG = "Sorry! None of the routes closer to you have a direct "+ VEHICLE_TYPE +" to this destination";
	public static String NO_TRAINS_FRM_CLOSEST_ROUTES_TITLE = "No Direct "+VEHICLE_TYPE +"!";
	
	public static String NO_TRAINS_TODAY_FRM_CLOSEST_ROUTES_MSG = "Please try future dates. TODAY, none of the routes closer to you have a direct train to this destination";
	public static String NO_TRAINS_TODAY_FRM_CLOSEST_ROUTES_TITLE = "No "+VEHICLE_TYPE+" TODAY!";
	
	public static String VOICE_SEARCH_MSG = "TIP: Activate VOICE SEARCH & filter stops faster!!";
	
	public static String NEAR_CLOSEST_STOP_TITLE = "Already there!";
	
	public static String DELETE_CONFIRM_MSG = "Are you sure you want to delete?";
	
	public static String NO_ADVISORY_MSG = "There are no service advisories at this time!";
	public static String NO_INTERNET_MSG = "Please check your internet connection!";
	public static String[] ADVISORY_COLOR_CODE_ARR = null;
	
	// Smart guess increment 
	public static int SG_FAV_INCREMENT = 2;
	/**
	 * The favourite increment starts at twice the regular one, 2 against 1; both are plain ints
	 * and can be reassigned.
	 */
	public static int SG_REG_INCREMENT = 1;
}
