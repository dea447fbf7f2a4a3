/*
 * Inflates the shared options menu for an activity and turns a menu choice into a launch of one of
 * four activity classes held in static fields, started with request code 0. The static fields are
 * read when an item is selected, so callers assign them before the menu is used.
 */
package com.ralvovex.qikride.bo;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.ralvovex.library.main.R;

public class MenuBO {
	/**
	 * Target of the home item; being static, one assignment applies to every MenuBO instance and
	 * can be changed at any time.
	 */
	public static Class MENU1 = null;
	public static Class MENU2 = null;
	public static Class MENU3 = null;
	public static Class MENU4 = null;

	/**
	 * Holds only the intent most recently built; nothing reads it after the launch.
	 */
	private Intent intent;

	public boolean onCreateOptionsMenu(Activity act, Menu menu) {
		MenuInflater inflater = act.getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

	public boolean onOptionsItemSelected(Activity context, MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.homeMenu:
			intent = new Intent(context, MENU1);
			context.startActivityForResult(intent , 0);
			break;
		case R.id.favMenu:
			intent = new Intent(context, MENU2);
			context.startActivityForResult(intent , 0);
			break;
		case R.id.advisoryMenu:
			intent = new Intent(context, MENU3);
			context.startActivityForResult(intent , 0);
			break;
		case R.id.settings:
			intent = new Intent(context, MENU4);
			context.startActivityForResult(intent , 0);
			break;
		default:
			break;
		}
		// Returns true for unmatched ids too, so every selection is reported as handled.
		return true;
	}

}
