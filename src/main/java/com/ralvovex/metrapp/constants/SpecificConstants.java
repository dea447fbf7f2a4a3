package com.ralvovex.metrapp.constants;

import com.ralvovex.metrapp.vo.GroupAdvisoryVO;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Metra-specific values. ConstantsInitializer and this class's static block push them into library
 * structures.
 */
public class SpecificConstants {

	// Metra; a setting, so that runs and tests can point it at a page on this machine
	public static String SERVICE_ADVISORY_URL = "http://metrarail.com/content/metra/en/home/service_updates/service_updates_alerts/jcr:content/serviceAdvisory.display.html";

	/**
	 * One shared SimpleDateFormat keeps internal state, so it must not be used from several
	 * threads at once.
	 */
	public static SimpleDateFormat FORMATTER = new SimpleDateFormat(
			"EEE, dd MMM yyyy");

	/**
	 * Not a compile-time constant, so it must stay declared above EULA_MSG. Otherwise EULA_MSG
	 * would read it as null.
	 */
	public static String TRANSIT_NAME="Metra";

	/**
	 * Fully qualified class name held as text; renaming or moving that activity does not update
	 * it.
	 */
	public static final String ADVISORY_ACTIVITY_CLASS = "com.ralvovex.metrapp.activities.GroupAdvisoryActivity";
	public static final String BACKGRND_SELECTION = "#f1fbfa";

	// EULA Message
	public static final String EULA_MSG  ="I agree that the developers of this app cannot be held liable "
			+ "for any errors in the app or damages that may arise due to usage of this application.\n\n"
			+ "I understand that QikRide \u00a9 2012 is not directly or indirectly affiliated with "+TRANSIT_NAME; 

	public static String UNABLE_TO_GUESS_MSG = "Unable to make a smart guess with the current inference data! This feature IMPROVES with app usage! So don't forget to try again later";


	// BNSF 	/** Heritage Corridor */	/** Milwaukee North */	/** Milwaukee West */
	public static String BNSF = " bnsf ", HC = " hc ",  MDN = " md-n ", MDW = " md-w ",  

			// Metra Electric 	/** North Central Service */	/** Rock Island */ /** Southwest Service */ 
			ME = " me ",  NCS = " ncs ",  RI = " ri ",  SWS = " sws ",

			// UPN 	/** UPNW */ /** UPW */
			UPN = " up-n ", UPNW = " up-nw ", // Separate route from UPN
			UPW = " up-w ";

	// Advisory Color codes 

	private static String // Burlington Northern
			GREEN = "#468400", 
	// Heritage Corridor
	RED = "#CC3300",
	// Milwaukee North
	BRIGHT_ORANGE = "#F07E10",
	// Milwaukee West
	DARK_ORANGE = "#FF9900",
	DARK_ROSE = "#FF33FF",
	PURPLE = "#511354",
	MAROON = "#990000",
	DAR_SKY_BLUE = "#0066CC",
	DARK_GREEN = "#006633",
	LIGHT_ORANGE = "#FFB000",
	LIGHT_ROSE = "#FFCCFF";

	// Implement the order similar to "ADVISORY_ROUTE_CODE_ARR"
	public static String ADVISORY_COLOR_CODE_ARR [] = new String[]{GREEN, RED, BRIGHT_ORANGE, DARK_ORANGE, DARK_ROSE,
			PURPLE, MAROON,DAR_SKY_BLUE,DARK_GREEN,LIGHT_ORANGE,LIGHT_ROSE},

			ADVISORY_START_CODE_ARR[] = new String[]{BNSF, HC, MDN,MDW,ME,
					NCS, RI, SWS, UPN, UPNW, UPW},
					ADVISORY_ROUTE_CODE_ARR[] = new String[]{"Burlington Northern","Heritage Corridor",
					"Milwaukee North", "Milwaukee West", "Metra Electric", "North Central Service", "Rock Island",
					"Southwest Service", "Union Pacific North", "Union Pacific Northwest", "Union Pacific West"};


					// Initialize ROUTE_CD_GROUP_MAP from above arrays
					public static Map<String,GroupAdvisoryVO> ROUTE_CD_GROUP_MAP= new HashMap<String, GroupAdvisoryVO>();
					static{
						GroupAdvisoryVO groupVO;
						int idx=0;
						// The three arrays are parallel: index i of ADVISORY_START_CODE_ARR pairs
						// with the same index in ADVISORY_ROUTE_CODE_ARR and
						// ADVISORY_COLOR_CODE_ARR. A shorter route-name array fails class loading
						// with ArrayIndexOutOfBoundsException. Keys keep their spaces, e.g. " bnsf
						// " maps to "Burlington Northern". A repeated code replaces the earlier
						// entry, and colorCode stays 0 here.
						for(String routeCode:ADVISORY_START_CODE_ARR){
							groupVO = new GroupAdvisoryVO();
							groupVO.setRouteCode(routeCode);
							groupVO.setRouteName(ADVISORY_ROUTE_CODE_ARR[idx]);
							ROUTE_CD_GROUP_MAP.put(routeCode, groupVO);
							idx++;
						}
					}


}
