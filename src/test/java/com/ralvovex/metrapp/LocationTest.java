/*
 * Robolectric tests drive the location screens reached from home: stops near me, search by
 * destination, smart guess, the smart-guess backend list and the line map. Each test begins with
 * AppRun.freshInstall() and usually AppRun.startAgreed(). It gives the device a GPS fix through
 * fixAt, then taps through activities with the AppRun helpers and checks list rows, alerts and
 * which activity was started. A few checks call SmartGuessBO and FavoritesBO directly on
 * ConnectionHelper.dbase. Alerts are read as the latest ShadowAlertDialog, so tests that expect
 * several alerts reset it between stages.
 */
package com.ralvovex.metrapp;

import static com.ralvovex.metrapp.AppRun.idle;
import static com.ralvovex.metrapp.AppRun.next;
import static com.ralvovex.metrapp.AppRun.rowText;
import static com.ralvovex.metrapp.AppRun.tap;
import static com.ralvovex.metrapp.AppRun.tapRow;
import static com.ralvovex.metrapp.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Matrix;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.ralvovex.metrapp.activities.DummyHomeActivity;
import com.ralvovex.metrapp.activities.R;
import com.ralvovex.qikride.activities.ChooseDestnActivity;
import com.ralvovex.qikride.activities.DestnStopActivity;
import com.ralvovex.qikride.activities.ImageScrollActivity;
import com.ralvovex.qikride.activities.ResultsActivity;
import com.ralvovex.qikride.activities.SmartGuessBackendActivity;
import com.ralvovex.qikride.activities.StopsNearMeActivity;
import com.ralvovex.qikride.bo.FavoritesBO;
import com.ralvovex.qikride.bo.SmartGuessBO;
import com.ralvovex.qikride.constants.AppConstants;
import com.ralvovex.qikride.constants.QikrideFeatureConstants;
import com.ralvovex.qikride.util.ConnectionHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Stops near me, find by destination, smart guess, line map, smart-guess backend. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

	/**
	 * Latitude then longitude, in the order fixAt reads them. With CLYBOURN the nearest stop is
	 * Clybourn at 0.03 miles. WILMETTE sits at the Wilmette stop itself. GENEVA is a fix from
	 * which the destination test expects the no-trains-from-closest-routes alert.
	 */
	private static final double[] CLYBOURN = { 41.9170, -87.6690 };
	private static final double[] WILMETTE = { 42.0770, -87.7090 };
	private static final double[] GENEVA = { 41.8820, -88.3100 };

	/**
	 * No test inherits a location: tests that need one call fixAt themselves, and those that don't
	 * expect the unable-to-find-location alert.
	 */
	@Before
	public void setUp() throws Exception {
		AppRun.freshInstall();
	}

	/** The device's GPS reports a fix. */
	private static void fixAt(double[] latLng) {
		// Builds a GPS-provider fix stamped with the current clock and hands it to Robolectric's
		// location manager shadow. That also makes it the provider's last known location, which
		// smartGuessPrefersFavouriteThenWeightThenDefaultDestination reads back.
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latLng[0]);
		fix.setLongitude(latLng[1]);
		fix.setTime(System.currentTimeMillis());
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).simulateLocation(fix);
	}

	private static void assertAlert(String title, String msg) {
		// If no alert was made since the last ShadowAlertDialog.reset(), this is null and the next
		// line fails with a NullPointerException rather than an assertion message.
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals(title, shadowOf(alert).getTitle().toString());
		assertEquals(msg, shadowOf(alert).getMessage().toString());
	}

	@Test
	public void stopsNearMeListsTheEightNearestThenTheirDestinations() throws Exception {
		DummyHomeActivity home = AppRun.startAgreed();
		fixAt(CLYBOURN);
		tap(home, R.id.stpsNearMeHmeText);
		StopsNearMeActivity near = next(home, StopsNearMeActivity.class);
		ListView list = (ListView) near.findViewById(R.id.list);
		// Eight stops, nearest first: the fix lies 0.03 miles from Clybourn, and Ogilvie comes
		// next.
		assertEquals(8, list.getCount());
		assertEquals("Clybourn", rowText(list, 0, R.id.text1));
		assertEquals("0.03 m", rowText(list, 0, R.id.text2));
		assertEquals("Ogilvie Transportation Center", rowText(list, 1, R.id.text1));
		// Distances must never decrease down the list. Starting last at -1 lets the first row
		// pass, and >= lets two stops at the same distance stand side by side.
		double last = -1;
		for (int i = 0; i < 8; i++) {
			// Each distance is the number followed by " m", so stripping that suffix leaves text
			// Double can parse, as "0.03 m" becomes 0.03.
			double miles = Double.parseDouble(rowText(list, i, R.id.text2).replace(" m", ""));
			assertTrue(miles >= last);
			last = miles;
		}
		tapRow(list, 0);
		ChooseDestnActivity dests = next(near, ChooseDestnActivity.class);
		ListView destList = (ListView) dests.findViewById(R.id.list);
		assertEquals(11, destList.getCount());
		// Palatine is found by name among the eleven destinations, not by position, so the test
		// does not rest on their order.
		int palatine = -1;
		for (int i = 0; i < destList.getCount(); i++) {
			if ("Palatine".equals(rowText(destList, i, R.id.text1))) {
				palatine = i;
			}
		}
		tapRow(destList, palatine);
		ResultsActivity results = next(dests, ResultsActivity.class);
		assertEquals("Clybourn", text(results, R.id.fromStop));
		assertEquals("Palatine", text(results, R.id.toStop));
	}

	@Test
	public void stopsNearMeWithoutFixShowsTheLocationAlert() throws Exception {
		DummyHomeActivity home = AppRun.startAgreed();
		tap(home, R.id.stpsNearMeHmeText);
		StopsNearMeActivity near = next(home, StopsNearMeActivity.class);
		assertAlert(AppConstants.UNABLE_TO_FIND_LOCATION_TITLE, AppConstants.UNABLE_TO_FIND_LOCATION_MSG);
		// With no fix the list is left with no adapter at all, not an empty one.
		assertNull(((ListView) near.findViewById(R.id.list)).getAdapter());
	}

	@Test
	public void destinationListFiltersAsTheUserTypes() throws Exception {
		DummyHomeActivity home = AppRun.startAgreed();
		tap(home, R.id.btn_by_dest);
		DestnStopActivity dest = next(home, DestnStopActivity.class);
		ListView list = (ListView) dest.findViewById(R.id.list);
		assertEquals(15, list.getCount());
		assertEquals("Arlington Heights", rowText(list, 0, R.id.text1));
		EditText search = (EditText) dest.findViewById(R.id.search_box);
		// "Irving Park" matching the upper-case query shows the filter ignores case; four stops
		// match.
		search.setText(" PARK");
		list = (ListView) dest.findViewById(R.id.list);
		assertEquals(4, list.getCount());
		assertEquals("Irving Park", rowText(list, 0, R.id.text1));
		search.setText("Kenosha");
		list = (ListView) dest.findViewById(R.id.list);
		assertEquals(1, list.getCount());
		// A query with no match leaves one placeholder row rather than an empty list. Tapping it
		// must start no screen and raise no dialog.
		assertEquals("No such stop!", rowText(list, 0, R.id.text1));
		tapRow(list, 0);
		assertNull(shadowOf(dest).getNextStartedActivity());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/**
	 * Opens the by-destination screen from home, types the name and taps the first filtered row.
	 * The name must therefore put the wanted stop on top. The destination screen is returned so
	 * callers can check what it started.
	 */
	private DestnStopActivity tapDestination(DummyHomeActivity home, String stopName) throws Exception {
		tap(home, R.id.btn_by_dest);
		DestnStopActivity dest = next(home, DestnStopActivity.class);
		((EditText) dest.findViewById(R.id.search_box)).setText(stopName);
		tapRow((ListView) dest.findViewById(R.id.list), 0);
		return dest;
	}

	@Test
	public void destinationTakesTheNearestConnectedStopAsFrom() throws Exception {
		// Here the fix comes before the app starts. Clybourn, the nearest stop connected to
		// Wilmette, becomes the starting stop.
		fixAt(CLYBOURN);
		DestnStopActivity dest = tapDestination(AppRun.startAgreed(), "Wilmette");
		ResultsActivity results = next(dest, ResultsActivity.class);
		assertEquals("Clybourn", text(results, R.id.fromStop));
		assertEquals("Wilmette", text(results, R.id.toStop));
	}

	@Test
	public void destinationAlertsWhenAlreadyClosestNotConnectedOrNoTrainToday() throws Exception {
		DummyHomeActivity home = AppRun.startAgreed();
		// Standing at the destination gives the near-closest-stop alert; only its title is
		// checked, and nothing is started.
		fixAt(WILMETTE);
		DestnStopActivity dest = tapDestination(home, "Wilmette");
		assertEquals(AppConstants.NEAR_CLOSEST_STOP_TITLE, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertNull(shadowOf(dest).getNextStartedActivity());

		// Reset between stages so assertAlert sees this stage's alert, not the one left from the
		// stage before.
		ShadowAlertDialog.reset();
		fixAt(GENEVA);
		dest = tapDestination(home, "Wilmette");
		assertAlert(AppConstants.NO_TRAINS_FRM_CLOSEST_ROUTES_TITLE, AppConstants.NO_TRAINS_FRM_CLOSEST_ROUTES_MSG);

		ShadowAlertDialog.reset();
		fixAt(CLYBOURN);
		// Emptying the calendar table leaves no service on any day, so a connected route now gives
		// the no-trains-today alert. Unlike the other two alerts, its positive button still goes
		// on to the results from Clybourn.
		ConnectionHelper.dbase.execSQL("delete from calendar");
		dest = tapDestination(home, "Wilmette");
		assertAlert(AppConstants.NO_TRAINS_TODAY_FRM_CLOSEST_ROUTES_TITLE, AppConstants.NO_TRAINS_TODAY_FRM_CLOSEST_ROUTES_MSG);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		ResultsActivity results = next(dest, ResultsActivity.class);
		assertEquals("Clybourn", text(results, R.id.fromStop));
	}

	@Test
	public void destinationWithoutFixShowsTheLocationAlert() throws Exception {
		DestnStopActivity dest = tapDestination(AppRun.startAgreed(), "Wilmette");
		assertAlert(AppConstants.UNABLE_TO_FIND_LOCATION_TITLE, AppConstants.UNABLE_TO_FIND_LOCATION_MSG);
		assertNull(shadowOf(dest).getNextStartedActivity());
	}

	@Test
	public void smartGuessOpensTheGuessedTrip() throws Exception {
		DummyHomeActivity home = AppRun.startAgreed();
		fixAt(CLYBOURN);
		tap(home, R.id.smartGuess);
		// With no favourites or weights yet, a Clybourn fix gives Clybourn to Ogilvie.
		ResultsActivity results = next(home, ResultsActivity.class);
		assertEquals("Clybourn", text(results, R.id.fromStop));
		assertEquals("Ogilvie Transportation Center", text(results, R.id.toStop));
	}

	@Test
	public void smartGuessPrefersFavouriteThenWeightThenDefaultDestination() throws Exception {
		AppRun.startAgreed();
		fixAt(CLYBOURN);
		Location here = ((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		SmartGuessBO guess = new SmartGuessBO();
		// findFromStop gets a fresh ClosestLocationBO and the last known GPS location that fixAt
		// set, and returns the nearest stop.
		assertEquals("CLYBOURN", guess.findFromStop(ConnectionHelper.dbase, new com.ralvovex.qikride.bo.ClosestLocationBO(), here).getStopId());
		// With no weights or favourites yet, the answer is the default destination, OTC.
		assertEquals("OTC", new SmartGuessBO().findToStop(ConnectionHelper.dbase, "CLYBOURN").getStopId());
		// One recorded trip from Clybourn to Ravenswood is enough weight to replace the default.
		new SmartGuessBO().updateSmartTable(ConnectionHelper.dbase, "CLYBOURN", "Clybourn", "RAVENSWOOD", "Ravenswood", false);
		assertEquals("RAVENSWOOD", new SmartGuessBO().findToStop(ConnectionHelper.dbase, "CLYBOURN").getStopId());
		// A single favourite from Clybourn wins over the weighted Ravenswood guess.
		new FavoritesBO().insertFavorite(ConnectionHelper.dbase, "CLYBOURN", "Clybourn", "PALATINE", "Palatine");
		assertEquals("PALATINE", new SmartGuessBO().findToStop(ConnectionHelper.dbase, "CLYBOURN").getStopId());
		// Two favourites, neither among the guesses: the default destination.
		new FavoritesBO().insertFavorite(ConnectionHelper.dbase, "CLYBOURN", "Clybourn", "WILMETTE", "Wilmette");
		assertEquals("OTC", new SmartGuessBO().findToStop(ConnectionHelper.dbase, "CLYBOURN").getStopId());
	}

	@Test
	public void smartGuessWithoutDataOrFixSaysSo() throws Exception {
		DummyHomeActivity home = AppRun.startAgreed();
		// The first tap has no fix, so the location alert comes before any guessing.
		tap(home, R.id.smartGuess);
		assertAlert(AppConstants.UNABLE_TO_FIND_LOCATION_TITLE, AppConstants.UNABLE_TO_FIND_LOCATION_MSG);
		fixAt(CLYBOURN);
		// With a fix but the default_dest table emptied, the fresh install has nothing to guess
		// from. The title is compared as a literal string, not a constant.
		ConnectionHelper.dbase.execSQL("delete from default_dest");
		tap(home, R.id.smartGuess);
		assertAlert("Insufficient inference data!", AppConstants.UNABLE_TO_GUESS_MSG);
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void smartGuessBackendListsTheTopWeights() throws Exception {
		DummyHomeActivity home = AppRun.startAgreed();
		SmartGuessBO guess = new SmartGuessBO();
		// Both calls start at OTC, so OTC's weight reaches 2 while DAVIS and WHEATON get 1 each.
		// That gives three rows with OTC on top.
		guess.updateSmartTable(ConnectionHelper.dbase, "OTC", "Ogilvie Transportation Center", "DAVIS", "Evanston Davis Street", false);
		guess.updateSmartTable(ConnectionHelper.dbase, "OTC", "Ogilvie Transportation Center", "WHEATON", "Wheaton", false);
		// This static flag sends the map button to the backend screen instead of the map. The
		// finally puts it back, so a failing tap cannot leave it on for later code.
		QikrideFeatureConstants.SMART_GUESS_TEST_ON = true;
		try {
			tap(home, R.id.hmeMap);
		} finally {
			QikrideFeatureConstants.SMART_GUESS_TEST_ON = false;
		}
		SmartGuessBackendActivity backend = next(home, SmartGuessBackendActivity.class);
		ListView list = (ListView) backend.findViewById(R.id.list);
		assertEquals(3, list.getCount());
		assertEquals("2", rowText(list, 0, R.id.text1));
		assertEquals("OTC", rowText(list, 0, R.id.text2));
		assertEquals("1", rowText(list, 1, R.id.text1));
	}

	@Test
	public void lineMapShowsTheMapAndLongPressTurnsOnDrag() throws Exception {
		DummyHomeActivity home = AppRun.startAgreed();
		tap(home, R.id.hmeMap);
		ImageScrollActivity map = next(home, ImageScrollActivity.class);
		ImageView view = (ImageView) map.findViewById(R.id.zoomview);
		// Robolectric's drawable shadow records the resource the drawable was made from, which
		// identifies the line map.
		assertEquals(R.drawable.metramap, shadowOf(view.getDrawable()).getCreatedFromResId());
		assertEquals(AppConstants.IMG_SCROLL_MSG, ShadowToast.getTextOfLatestToast());
		// Before any long press, a drag from (10,10) to (40,30) must leave the image matrix at
		// identity, so dragging is off at first.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 40, 30, 0));
		assertTrue(view.getImageMatrix().isIdentity());
		// After the long press the same drag moves the image by the drag's offset: 40 - 10 = 30
		// across and 30 - 10 = 20 down, read from the matrix's translation entries.
		view.performLongClick();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 40, 30, 0));
		float[] values = new float[9];
		view.getImageMatrix().getValues(values);
		assertEquals(30f, values[Matrix.MTRANS_X], 0.01f);
		assertEquals(20f, values[Matrix.MTRANS_Y], 0.01f);
	}
}
