/*
 * Robolectric tests of the trip screens. Each test starts from AppRun.freshInstall() and reaches a
 * results screen by browsing lines or through AppRun.ogilvieToDavis. It then checks what the
 * screens show and what is stored, read back through the DAO facade or ConnectionHelper.dbase.
 * pickDate sets a day and a midnight start on the results screen, and rows turns the listed trains
 * into comparable strings. Some tests call ResultsBO, Util, DbUtil and TimeComaparator directly
 * instead of going through screens.
 */
package com.ralvovex.metrapp;

import static com.ralvovex.metrapp.AppRun.idle;
import static com.ralvovex.metrapp.AppRun.next;
import static com.ralvovex.metrapp.AppRun.rowText;
import static com.ralvovex.metrapp.AppRun.tap;
import static com.ralvovex.metrapp.AppRun.tapRow;
import static com.ralvovex.metrapp.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralvovex.metrapp.activities.DummyHomeActivity;
import com.ralvovex.metrapp.activities.R;
import com.ralvovex.qikride.activities.ChooseDestnActivity;
import com.ralvovex.qikride.activities.ChooseLinesActivity;
import com.ralvovex.qikride.activities.FavoritesActivity;
import com.ralvovex.qikride.activities.MyPreferenceActivity;
import com.ralvovex.qikride.activities.ResultsActivity;
import com.ralvovex.qikride.activities.StopsInRouteActivity;
import com.ralvovex.qikride.activities.TripInfoActivity;
import com.ralvovex.qikride.bo.ResultsBO;
import com.ralvovex.qikride.constants.AppConstants;
import com.ralvovex.qikride.dbinterface.util.DbUtil;
import com.ralvovex.qikride.facade.DAOFacade;
import com.ralvovex.qikride.facade.DAOFacadeFactory;
import com.ralvovex.qikride.lib.view.vo.TrainListVO;
import com.ralvovex.qikride.util.ConnectionHelper;
import com.ralvovex.qikride.util.TimeComaparator;
import com.ralvovex.qikride.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Lines, results, trip detail, favourites, preferences, menu, upgrade, ads. */
@RunWith(RobolectricTestRunner.class)
public class TripTest {

	/**
	 * Every facade call takes ConnectionHelper.dbase as an argument. So this facade, built before
	 * setUp runs, still reads whichever database is open at the time of each call.
	 */
	private final DAOFacade facade = DAOFacadeFactory.getDaoFacadeInstance();

	@Before
	public void setUp() throws Exception {
		AppRun.freshInstall();
	}

	/** "Other", a date in the picker, then the seek bar to midnight: that whole day's trains. */
	private void pickDate(ResultsActivity results, int year, int month, int day) {
		// Opens the date picker from the future control. DatePickerDialog months count from zero,
		// so callers pass 11 for the twelfth month.
		tap(results, R.id.futureProgress);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		SeekBar seek = (SeekBar) results.findViewById(R.id.seek);
		// The bar goes to 1 and back to 0 because setting a SeekBar to the value it already holds
		// notifies nothing. setProgress never calls onStopTrackingTouch, so that method is called
		// directly.
		seek.setProgress(1);
		seek.setProgress(0);
		shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
		idle();
	}

	/**
	 * Turns each group row into departure, arrival and difference, read from text1, text2 and
	 * timeDiff, as in "06:00 AM 06:27 AM past/future". A null convert view asks the adapter for a
	 * new row each time.
	 */
	private List<String> rows(ResultsActivity results) {
		ExpandableListAdapter adapter = results.getExpandableListAdapter();
		List<String> rows = new ArrayList<String>();
		for (int g = 0; g < adapter.getGroupCount(); g++) {
			View row = adapter.getGroupView(g, false, null, results.getExpandableListView());
			rows.add(((TextView) row.findViewById(R.id.text1)).getText() + " " + ((TextView) row.findViewById(R.id.text2)).getText() + " "
					+ ((TextView) row.findViewById(R.id.timeDiff)).getText());
		}
		return rows;
	}

	@Test
	public void browseByLineReachesTheTrainsOfThePair() throws Exception {
		DummyHomeActivity home = AppRun.startAgreed();
		tap(home, R.id.lineHmeText);
		ChooseLinesActivity lines = next(home, ChooseLinesActivity.class);
		ListView lineList = (ListView) lines.findViewById(R.id.list);
		// Three lines are listed. The first line has six stops, from Ogilvie to Wilmette, and
		// Ogilvie has five destinations, of which the fourth is Evanston Davis Street.
		assertEquals(3, lineList.getCount());
		assertEquals("Union Pacific North", rowText(lineList, 0, R.id.text1));
		tapRow(lineList, 0);
		StopsInRouteActivity stops = next(lines, StopsInRouteActivity.class);
		ListView stopList = (ListView) stops.findViewById(R.id.list);
		assertEquals(6, stopList.getCount());
		assertEquals("Ogilvie Transportation Center", rowText(stopList, 0, R.id.text1));
		assertEquals("Wilmette", rowText(stopList, 5, R.id.text1));
		tapRow(stopList, 0);
		ChooseDestnActivity dests = next(stops, ChooseDestnActivity.class);
		ListView destList = (ListView) dests.findViewById(R.id.list);
		assertEquals(5, destList.getCount());
		assertEquals("Clybourn", rowText(destList, 0, R.id.text1));
		tapRow(destList, 3);
		ResultsActivity results = next(dests, ResultsActivity.class);
		assertEquals("Ogilvie Transportation Center", text(results, R.id.fromStop));
		assertEquals("Evanston Davis Street", text(results, R.id.toStop));
		// No day is picked, so the header depends on the clock when the test runs: either the
		// no-trains message or a departure on the hour.
		String header = text(results, R.id.firstArrTime);
		assertTrue(header, header.equals(AppConstants.NO_TRAINS_MSG) || header.matches("Departs   \\d\\d:00 [AP]M"));
	}

	@Test
	public void resultsShowThePickedDaysTrainsFirstInTheHeader() throws Exception {
		ResultsActivity results = AppRun.ogilvieToDavis(AppRun.startAgreed());
		pickDate(results, 2026, 11, 21);
		// The header holds the day's first train, 05:00 to 05:27, while the list starts with the
		// 06:00 train and ends at 10:00 PM, seventeen rows in all.
		assertEquals("Departs   05:00 AM", text(results, R.id.firstArrTime));
		assertEquals("Arrives    05:27 AM", text(results, R.id.firstDeptTime));
		List<String> rows = rows(results);
		assertEquals(17, rows.size());
		assertEquals("06:00 AM 06:27 AM past/future", rows.get(0));
		assertEquals("10:00 PM 10:27 PM past/future", rows.get(16));
	}

	@Test
	public void datesPickTheirServicesByWeekdayAndException() throws Exception {
		ResultsActivity results = AppRun.ogilvieToDavis(AppRun.startAgreed());
		pickDate(results, 2026, 11, 26);
		// The three days give different first trains and counts: 06:00 with eight rows, 07:00 with
		// seven, and 05:00 with seventeen.
		assertEquals("Departs   06:00 AM", text(results, R.id.firstArrTime));
		assertEquals(8, rows(results).size());
		// Christmas 2026, a Friday: the weekday service is removed (type 2), Sunday's added (type 1).
		pickDate(results, 2026, 11, 25);
		assertEquals("Departs   07:00 AM", text(results, R.id.firstArrTime));
		assertEquals(7, rows(results).size());
		pickDate(results, 2026, 11, 24);
		assertEquals("Departs   05:00 AM", text(results, R.id.firstArrTime));
		assertEquals(17, rows(results).size());
	}

	@Test
	public void trainsComeInTimeOrderAndOfTheLineOnlyWhenOneIsGiven() throws Exception {
		AppRun.startAgreed();
		ResultsBO bo = new ResultsBO();
		// A null route asks for the trains of every line between the two stops: 36 on this day,
		// against 18 when only UP-NW is asked for.
		List<TrainListVO> both = bo.selectTripsFromTo(ConnectionHelper.dbase, "OTC", "CLYBOURN", "monday", "20261221", "00:00", null);
		assertEquals(36, both.size());
		assertEquals("05:00:00", both.get(0).getArrTime());
		assertEquals("05:20:00", both.get(1).getArrTime());
		// Arrival times are zero-padded HH:MM:SS strings, so string order is time order, as with
		// 05:00:00 before 05:20:00. The strict < 0 also means no two trains share an arrival time.
		for (int i = 1; i < both.size(); i++) {
			assertTrue(both.get(i - 1).getArrTime().compareTo(both.get(i).getArrTime()) < 0);
		}
		List<TrainListVO> northwest = bo.selectTripsFromTo(ConnectionHelper.dbase, "OTC", "CLYBOURN", "monday", "20261221", "00:00", "UP-NW");
		assertEquals(18, northwest.size());
		for (TrainListVO train : northwest) {
			assertTrue(train.getTripId(), train.getTripId().startsWith("UP-NW_WK_"));
		}
		// A line that does not serve the pair gives an empty list, not an error.
		assertEquals(0, bo.selectTripsFromTo(ConnectionHelper.dbase, "DAVIS", "OTC", "monday", "20261221", "00:00", "UP-W").size());
	}

	@Test
	public void swapOpensTheReverseTripAndEachVisitWeighsTheStops() throws Exception {
		ResultsActivity results = AppRun.ogilvieToDavis(AppRun.startAgreed());
		// Each opened results screen adds one to its stops' weight. The first visit gives DAVIS 1,
		// and the swapped visit takes DAVIS and OTC to 2.
		assertEquals(1, facade.selectSmartGuessForStopId(ConnectionHelper.dbase, "DAVIS").getWeightage());
		tap(results, R.id.swap);
		ResultsActivity back = next(results, ResultsActivity.class);
		assertEquals("Evanston Davis Street", text(back, R.id.fromStop));
		assertEquals("Ogilvie Transportation Center", text(back, R.id.toStop));
		assertEquals(2, facade.selectSmartGuessForStopId(ConnectionHelper.dbase, "DAVIS").getWeightage());
		assertEquals(2, facade.selectSmartGuessForStopId(ConnectionHelper.dbase, "OTC").getWeightage());
		// Back on the first screen, Today still lists its own direction's trains.
		tap(results, R.id.progress);
		ExpandableListAdapter rows = results.getExpandableListAdapter();
		assertTrue(rows.getGroupCount() > 0);
		for (int g = 0; g < rows.getGroupCount(); g++) {
			// Group items are maps keyed by TrainListVO.KEY_TRIP_ID, so the trip id comes from the
			// map rather than from the row's text.
			String trip = ((Map<?, ?>) rows.getGroup(g)).get(TrainListVO.KEY_TRIP_ID).toString();
			assertTrue(trip, trip.endsWith("_OUT"));
		}
	}

	@Test
	public void tripDetailListsEveryStopOfTheTrip() throws Exception {
		ResultsActivity results = AppRun.ogilvieToDavis(AppRun.startAgreed());
		pickDate(results, 2026, 11, 21);
		// Child position 2 of the first train must be labelled Trip Detail before AppRun.tapChild
		// opens that entry for the 06:00 train.
		View child = results.getExpandableListAdapter().getChildView(0, 2, true, null, results.getExpandableListView());
		assertEquals("Trip Detail", ((TextView) child.findViewById(R.id.wakeMeUp)).getText().toString());
		AppRun.tapChild(results, 0, AppConstants.CHILD_SUB_MENU_POS_TRIP_DTL);
		TripInfoActivity trip = next(results, TripInfoActivity.class);
		ListView stops = (ListView) trip.findViewById(R.id.list);
		assertEquals(6, stops.getCount());
		assertEquals("06:00 AM", rowText(stops, 0, R.id.text1));
		assertEquals("Ogilvie Transportation Center", rowText(stops, 0, R.id.text2));
		assertEquals("06:33 AM", rowText(stops, 5, R.id.text1));
		assertEquals("Wilmette", rowText(stops, 5, R.id.text2));
		// A trip of ten stops or more keeps them in sequence.
		String[] more = { "IRVINGPK", "JEFFERSONPK", "DESPLAINES", "ARLINGTNHT", "PALATINE" };
		for (int i = 0; i < more.length; i++) {
			// Adds five stops to the same trip after Wilmette: i = 0 gives IRVINGPK at 06:40:00
			// with sequence "7", and i = 4 gives PALATINE at 06:44:00 with "11". The sequence goes
			// in as a string. Palatine landing on row 10 therefore shows 10 and 11 placed after 7,
			// not before it as a text sort would put them.
			ConnectionHelper.dbase.execSQL("insert into stop_times (trip_id, arrival_time, departure_time, stop_id, stop_sequence) values (?, ?, ?, ?, ?)",
					new Object[] { "UP-N_WK_0600_OUT", "06:4" + i + ":00", "06:4" + i + ":00", more[i], String.valueOf(7 + i) });
		}
		AppRun.tapChild(results, 0, AppConstants.CHILD_SUB_MENU_POS_TRIP_DTL);
		stops = (ListView) next(results, TripInfoActivity.class).findViewById(R.id.list);
		assertEquals(11, stops.getCount());
		assertEquals("Wilmette", rowText(stops, 5, R.id.text2));
		assertEquals("Palatine", rowText(stops, 10, R.id.text2));
	}

	@Test
	public void timeDifferencesCountWholeMinutesAndEqualTimesCompareEqual() throws Exception {
		// The same inputs must give the same answers on all 2000 passes. 10:30 less 09:15 is 75
		// minutes, shown as "1 hr 15 min". 10:05 less 09:30 is 35 minutes: a bare number from Util
		// and "35 min" from DbUtil. Equal times count as not before each other.
		for (int i = 0; i < 2000; i++) {
			assertEquals("1 hr 15 min", Util.getDiffBetweenTimes("10:30", "09:15"));
			assertEquals("35", Util.getDiffBetweenTimesInMins("10:05", "09:30"));
			assertEquals("35 min", DbUtil.getDiffBetweenTimes("10:05", "09:30"));
			assertTrue(Util.isNotBefore("09:30", "09:30"));
		}
		TrainListVO one = new TrainListVO();
		one.setArrTime("08:00:00");
		TrainListVO other = new TrainListVO();
		other.setArrTime("08:00:00");
		// Equal arrival times compare as 0, so neither train is ordered before the other.
		assertEquals(0, new TimeComaparator().compare(one, other));
	}

	@Test
	public void favouriteIsAddedListedOpenedAndDeleted() throws Exception {
		ResultsActivity results = AppRun.ogilvieToDavis(AppRun.startAgreed());
		tap(results, R.id.fav);
		// Home is started again over a new connection, so it must read the stored favourite: the
		// active favourites control now shows instead of the inactive one.
		AppRun.closeConnection();
		DummyHomeActivity home = AppRun.start();
		assertEquals(View.VISIBLE, home.findViewById(R.id.favHmeTextActive).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.favHmeTextInactive).getVisibility());
		tap(home, R.id.favHmeTextActive);
		FavoritesActivity favs = next(home, FavoritesActivity.class);
		ListView list = (ListView) favs.findViewById(R.id.list);
		assertEquals(1, list.getCount());
		assertEquals("Ogilvie Transportation Center TO Evanston Davis Street", rowText(list, 0, R.id.favText));
		// The row is built straight from the adapter. Clicking the row opens its trip, and its
		// sixth child brings up a confirmation whose positive button deletes the favourite.
		android.view.ViewGroup row = (android.view.ViewGroup) list.getAdapter().getView(0, null, list);
		row.performClick();
		ResultsActivity again = next(favs, ResultsActivity.class);
		assertEquals("Evanston Davis Street", text(again, R.id.toStop));
		row.getChildAt(5).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		list = (ListView) favs.findViewById(R.id.list);
		// Once the last favourite is gone, the no-favourites message is the list's only row and
		// the table is empty.
		assertEquals(AppConstants.NO_FAV_MSG, rowText(list, 0, R.id.favText));
		assertEquals(0, facade.selectAllFavorites(ConnectionHelper.dbase).size());
	}

	@Test
	public void favouriteStarTogglesBothWays() throws Exception {
		ResultsActivity results = AppRun.ogilvieToDavis(AppRun.startAgreed());
		tap(results, R.id.fav);
		// Each tap flips both the stored favourite and the star image, checked through the
		// resource the drawable was made from.
		assertEquals(1, facade.selectAllFavorites(ConnectionHelper.dbase).size());
		assertEquals(R.drawable.ic_fav_active, shadowOf(((android.widget.ImageView) results.findViewById(R.id.fav)).getDrawable()).getCreatedFromResId());
		tap(results, R.id.fav);
		assertEquals(0, facade.selectAllFavorites(ConnectionHelper.dbase).size());
		assertEquals(R.drawable.ic_fav_inactive, shadowOf(((android.widget.ImageView) results.findViewById(R.id.fav)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void durationPreferenceIsKeptAndShownInResults() throws Exception {
		DummyHomeActivity home = AppRun.startAgreed();
		tap(home, R.id.lineHmeText);
		ChooseLinesActivity lines = next(home, ChooseLinesActivity.class);
		shadowOf(lines).clickMenuItem(R.id.settings);
		MyPreferenceActivity prefs = next(lines, MyPreferenceActivity.class);
		CheckBox box = (CheckBox) prefs.findViewById(R.id.checkbox);
		assertFalse(box.isChecked());
		// The box starts unchecked, and after the click the facade reports the time difference as
		// not enabled. After a restart the results show "~ 27 min" for the 06:00 to 06:27 trip,
		// where the default rows show "past/future".
		box.performClick();
		assertFalse(facade.isTimeDiffEnabled(ConnectionHelper.dbase));
		AppRun.closeConnection();
		// The results screen's duration setting is a static, assigned here before the second
		// start.
		AppConstants.PREF_RESULT_TIME_DURATION_SETTING = false;
		ResultsActivity results = AppRun.ogilvieToDavis(AppRun.start());
		pickDate(results, 2026, 11, 21);
		assertEquals("~ 27 min", text(results, R.id.firstTimeDiff));
		assertTrue(rows(results).get(0).endsWith("~ 27 min"));
	}

	@Test
	public void optionsMenuOpensItsFourScreens() throws Exception {
		DummyHomeActivity home = AppRun.startAgreed();
		tap(home, R.id.lineHmeText);
		ChooseLinesActivity lines = next(home, ChooseLinesActivity.class);
		// The activity's own onCreateOptionsMenu fills a RoboMenu to count the items, while the
		// clicks go through the activity's shadow. Items and screens are paired by index.
		RoboMenu menu = new RoboMenu(lines);
		lines.onCreateOptionsMenu(menu);
		assertEquals(4, menu.size());
		int[] items = { R.id.homeMenu, R.id.favMenu, R.id.advisoryMenu, R.id.settings };
		Class<?>[] screens = { DummyHomeActivity.class, FavoritesActivity.class,
				com.ralvovex.qikride.activities.AlertManageActivity.class, MyPreferenceActivity.class };
		for (int i = 0; i < items.length; i++) {
			assertTrue(shadowOf(lines).clickMenuItem(items[i]));
			// getNextStartedActivity removes the intent it returns, so each pass sees only the
			// screen its own click started.
			assertEquals(screens[i].getName(), shadowOf(lines).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void upgradeReplacesTheDatabaseAndKeepsFavouritesAndGuesses() throws Exception {
		ResultsActivity results = AppRun.ogilvieToDavis(AppRun.startAgreed());
		tap(results, R.id.fav);
		// Marking the database as version 3 and adding a stop only this copy holds sets up the
		// upgrade. After the restart the version is 4 and the extra stop is gone, while the
		// favourite and DAVIS's weight of 1 from the earlier visit remain.
		ConnectionHelper.dbase.execSQL("update app_env set value = ? where key = ?", new Object[] { "3", "VERSION" });
		ConnectionHelper.dbase.execSQL("insert into stops (stop_id, stop_name) values (?, ?)", new Object[] { "OLD", "Old stop" });
		AppRun.closeConnection();
		AppRun.start();
		assertEquals(4, facade.getCurDBVersion(ConnectionHelper.dbase));
		assertEquals(0, android.database.DatabaseUtils.longForQuery(ConnectionHelper.dbase, "select count(*) from stops where stop_id = ?", new String[] { "OLD" }));
		assertEquals(1, facade.selectAllFavorites(ConnectionHelper.dbase).size());
		assertEquals(1, facade.selectSmartGuessForStopId(ConnectionHelper.dbase, "DAVIS").getWeightage());
	}

	@Test
	public void adStripIsHiddenAndItsCloseImageHides() throws Exception {
		DummyHomeActivity home = AppRun.startAgreed();
		tap(home, R.id.lineHmeText);
		Activity lines = next(home, ChooseLinesActivity.class);
		// The ad strip is gone from the start, and tapping its close image hides that image too.
		assertEquals(View.GONE, lines.findViewById(R.id.ad).getVisibility());
		tap(lines, R.id.adClose);
		assertEquals(View.GONE, lines.findViewById(R.id.adClose).getVisibility());
	}
}
