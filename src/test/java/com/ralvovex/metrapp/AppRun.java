/*
 * Test support that runs the app as a device would. A static block fixes the default time zone so
 * that the local time is mid-morning. freshInstall deletes the database and closes the shared
 * connection. start and startAgreed launch the splash and accept the agreement. The tap, tapRow,
 * tapChild, next and open helpers then move from screen to screen by idling the main looper and
 * building whichever activity the previous screen started. Tests call freshInstall in their setup,
 * then a start method.
 */
package com.ralvovex.metrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ExpandableListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvovex.metrapp.activities.DummyHomeActivity;
import com.ralvovex.metrapp.activities.DummySplashActivity;
import com.ralvovex.metrapp.activities.R;
import com.ralvovex.qikride.activities.ChooseDestnActivity;
import com.ralvovex.qikride.activities.ChooseLinesActivity;
import com.ralvovex.qikride.activities.ResultsActivity;
import com.ralvovex.qikride.activities.StopsInRouteActivity;
import com.ralvovex.metrapp.constants.DBConstants;
import com.ralvovex.qikride.constants.AppConstants;
import com.ralvovex.qikride.util.ConnectionHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.TimeZone;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Runs the app as a device would: a fresh install (the database directory that a device gives the
 * app, no database yet), the splash screen, then each screen that the previous one starts.
 */
public final class AppRun {

	private AppRun() {
	}

	static {
		// The app reads the wall clock for "today". Running in a zone where it is now mid-morning
		// leaves a day's trains ahead whenever the tests run.
		int offset = 10 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		offset = offset > 14 ? offset - 24 : offset < -12 ? offset + 24 : offset;
		// %+03d writes a sign and two digits, so -5 becomes GMT-05:00.
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
	}

	/** A fresh install: no database, no connection, the start-up settings as a new process has them. */
	public static void freshInstall() throws Exception {
		// Creates the database directory first, as a device would already provide it.
		new File(DBConstants.DB_PATH).mkdirs();
		// Closes the connection before deleting the file, so that no open handle refers to the
		// deleted database.
		closeConnection();
		new File(DBConstants.DB_PATH + DBConstants.DB_NAME).delete();
		AppConstants.PREF_RESULT_TIME_DURATION_SETTING = false;
	}

	/** Ends the process's connection, as a restart of the app does. */
	public static void closeConnection() throws Exception {
		// conn is a private static field, so it is reached by reflection and read with a null
		// instance.
		Field conn = ConnectionHelper.class.getDeclaredField("conn");
		conn.setAccessible(true);
		if (conn.get(null) != null) {
			((ConnectionHelper) conn.get(null)).close();
		}
		// Clearing both conn and dbase means the next use opens a new connection to a new
		// database.
		conn.set(null, null);
		ConnectionHelper.dbase = null;
	}

	/** Starts the app from its launcher and returns the home screen that the splash opens. */
	public static DummyHomeActivity start() throws Exception {
		DummySplashActivity splash = Robolectric.buildActivity(DummySplashActivity.class).setup().get();
		Intent next = null;
		// Polls for up to 100 times 50 ms, about 5 seconds, idling the main looper each time until
		// the splash starts the next screen.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertNotNull("the splash opens the home screen", next);
		return open(next, DummyHomeActivity.class);
	}

	/** Starts the app and accepts the end-user agreement. */
	public static DummyHomeActivity startAgreed() throws Exception {
		DummyHomeActivity home = start();
		// Accepts the agreement dialog that home shows on first run. The reset below stops later
		// tests from finding that dialog as the latest.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		ShadowAlertDialog.reset();
		return home;
	}

	/** Taps a view of the screen. */
	public static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** Taps a row of a list as a user does. */
	public static void tapRow(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		// Passing the position and id reaches the list's item click listener, as a real tap does.
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		idle();
	}

	/** Home, By Line, Union Pacific North, Ogilvie, Evanston Davis Street. */
	public static ResultsActivity ogilvieToDavis(DummyHomeActivity home) {
		tap(home, R.id.lineHmeText);
		ChooseLinesActivity lines = next(home, ChooseLinesActivity.class);
		// The positions follow the database's row order: line row 0, stop row 0, destination row
		// 3.
		tapRow((ListView) lines.findViewById(R.id.list), 0);
		StopsInRouteActivity stops = next(lines, StopsInRouteActivity.class);
		tapRow((ListView) stops.findViewById(R.id.list), 0);
		ChooseDestnActivity dests = next(stops, ChooseDestnActivity.class);
		tapRow((ListView) dests.findViewById(R.id.list), 3);
		return next(dests, ResultsActivity.class);
	}

	/** Expands a results row and taps one of its children (0 wake me up, 1 remind me, 2 trip detail). */
	public static void tapChild(ExpandableListActivity results, int group, int child) {
		ExpandableListView list = results.getExpandableListView();
		// The group must be expanded before its child has a flat position in the list.
		list.expandGroup(group);
		int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
		list.performItemClick(results.getExpandableListAdapter().getChildView(group, child, false, null, list), flat, 0);
		idle();
	}

	/** The text that a list row shows in the given view. */
	public static String rowText(ListView list, int position, int textId) {
		View row = list.getAdapter().getView(position, null, list);
		// Builds a fresh row view, so it reflects the adapter's current data.
		return ((TextView) row.findViewById(textId)).getText().toString();
	}

	/**
	 * The text of a TextView on the screen. The cast fails if the id names another kind of view.
	 */
	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Lets the main thread run what the last tap posted. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the screen that {@code from} started last, checking that it is of the given class. */
	public static <T extends Activity> T next(Activity from, Class<T> cls) {
		// Idles first so that a startActivity posted by the last action has run.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull(cls.getSimpleName() + " started", intent);
		return open(intent, cls);
	}

	public static <T extends Activity> T open(Intent intent, Class<T> cls) {
		// Checks that the intent targets the expected class, then runs the new activity through
		// create, start and resume.
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}
}
