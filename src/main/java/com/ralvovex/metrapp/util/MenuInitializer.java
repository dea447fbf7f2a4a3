/*
 * Fills the library's option-menu slots MENU1 to MENU4 with activity classes: this app's
 * DummyHomeActivity, then the library's favorites, alert and preference activities.
 */
package com.ralvovex.metrapp.util;

import com.ralvovex.metrapp.activities.DummyHomeActivity;
import com.ralvovex.qikride.activities.AlertManageActivity;
import com.ralvovex.qikride.activities.FavoritesActivity;
import com.ralvovex.qikride.activities.MyPreferenceActivity;
import com.ralvovex.qikride.bo.MenuBO;

public class MenuInitializer {
	public static void initializeOptionMenu(){
		MenuBO.MENU1=DummyHomeActivity.class;
		MenuBO.MENU2=FavoritesActivity.class;
		MenuBO.MENU3=AlertManageActivity.class;
		MenuBO.MENU4 = MyPreferenceActivity.class;
	}
}
