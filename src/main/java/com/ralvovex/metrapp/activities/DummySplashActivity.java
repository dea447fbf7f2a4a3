package com.ralvovex.metrapp.activities;

import android.content.Intent;
import android.os.Bundle;

import com.ralvovex.metrapp.util.ConnectionInitializer;
import com.ralvovex.metrapp.util.ConstantsInitializer;
import com.ralvovex.metrapp.util.MapInitializer;
import com.ralvovex.metrapp.util.MenuInitializer;
import com.ralvovex.qikride.activities.SplashActivity;

/**
 * Splash Activity that inherits all functionality of the Base Class
 */
public class DummySplashActivity extends SplashActivity{
	

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
	}

	@Override
	public Thread getSplashThread() {
    	return new Thread() {
			
    		@Override
    		public void run() {
				
    			int  SPLASHTIME	=	1500;		// Given 1500 milliseconds as the Display Time of Splashs Screen
				int  SLEEPTIME	=	100; 		// Sleep Time kept to 100ms 
    			int  wokeupTime = 	0;			// Variable to keep the total time used for dormancy
    			
    			try {
    				
    				// Initialization involving sleep, using a loop
    				while( wokeupTime < SPLASHTIME ){  	// Splash screen pause
    					// The loop makes 15 passes (1500 / 100), and initialize() runs on every
    					// pass, not once, so it must tolerate being called repeatedly.
    					sleep(SLEEPTIME);				//	sleep for SLEEPTIME,
    					initialize();					//  and initialize the app
    					wokeupTime += SLEEPTIME;
    				}
    				
    			} catch (InterruptedException e) {
					
    				// The home screen is started in the finally block
    			
    			} finally {
    				// Starting application
    				Intent intent = new Intent(context,DummyHomeActivity.class);
    				// Reached whether the loop ends, is interrupted or initialize() throws, so the
    				// home screen is always launched.
    				finish();
    				startActivity(intent);
    			}
				
    		}
    	};
    	
	}

	@Override
	public void initialize() {
		MenuInitializer.initializeOptionMenu();  									// * Initialize Menu
		ConnectionInitializer.initializeConnection();								// * Establish Connection
		ConstantsInitializer.initializeLibConstants();								// * Initialize Constants
		MapInitializer.initializeMap();												// * Initialize Map
	}
	
}
