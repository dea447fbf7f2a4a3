/*
 * Intent extra keys and the fallback alarm text, shared by the scheduler, the receivers and the
 * screens. Both sides of each intent must use the same key.
 */
package com.ralvovex.library.main;

public class LibConstant {

	//common keys to be used
			
		//Alarm keys	
			public static String ALARM_MSG_KEY = "ALARM_MSG";
			public static String ALARM_ID_KEY = "ALARM_ID_KEY";
		//Notification keys	
			public static String NOTIFICATION_MSG_KEY = "NOTIFICATION_MSG_KEY";
			public static String NOTIFICATION_ID_KEY = "NOTIFICATION_ID_KEY";
			public static String NOTIFICATION_TITLE_KEY = "NOTIFICATION_TITLE_KEY";

			
			public static String DEFAULT_ALARM_MSG = "It time!!";
	
}
