/*
 * Sets ImageScrollActivity's MAP_RESOURCE to this app's metramap drawable id.
 */
package com.ralvovex.metrapp.util;

import com.ralvovex.library.main.R;
import com.ralvovex.qikride.activities.ImageScrollActivity;

public class MapInitializer {
	public static void initializeMap(){
		ImageScrollActivity.MAP_RESOURCE = R.drawable.metramap;
	}
}
