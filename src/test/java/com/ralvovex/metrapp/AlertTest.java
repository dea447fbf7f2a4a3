/*
 * Drives the alert screens through the whole app on a fresh install. Each test reaches
 * WakeMeUpActivity either from the results for the last train between Ogilvie and Davis Street, or
 * from an intent built by hand. It then sets the alert, fires the alarm it schedules, and follows
 * the screens that the alarm opens. The tests check the trigger time, the stored alert and its
 * removal once it rings, the alarm and notification screens, the manage list and deletion, and the
 * refusal of trips that have already run and of departing from the final stop.
 */
package com.ralvovex.metrapp;

import static com.ralvovex.metrapp.AppRun.idle;
import static com.ralvovex.metrapp.AppRun.next;
import static com.ralvovex.metrapp.AppRun.open;
import static com.ralvovex.metrapp.AppRun.rowText;
import static com.ralvovex.metrapp.AppRun.tap;
import static com.ralvovex.metrapp.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ralvovex.library.main.AlarmUIActivity;
import com.ralvovex.library.main.NotificationPushActivity;
import com.ralvovex.library.main.NotificationUIActivity;
import com.ralvovex.metrapp.activities.DummyHomeActivity;
import com.ralvovex.metrapp.activities.R;
import com.ralvovex.qikride.activities.AlertManageActivity;
import com.ralvovex.qikride.activities.ResultsActivity;
import com.ralvovex.qikride.activities.WakeMeUpActivity;
import com.ralvovex.qikride.bo.AlertManageBO;
import com.ralvovex.qikride.constants.AppConstants;
import com.ralvovex.qikride.constants.FieldConstants;
import com.ralvovex.qikride.facade.DAOFacadeFactory;
import com.ralvovex.qikride.lib.view.vo.AlertViewVO;
import com.ralvovex.qikride.util.ConnectionHelper;
import com.ralvovex.qikride.util.Util;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

/** Wake me up, remind me, manage alerts. */
@RunWith(RobolectricTestRunner.class)
public class AlertTest {

	private Application app;

	@Before
	public void setUp() throws Exception {
		AppRun.freshInstall();
		app = RuntimeEnvironment.getApplication();
	}

	/** Today's trains from Ogilvie to Davis Street; the last row's child opens the alert screen. */
	private WakeMeUpActivity alertForLastTrain(int child) throws Exception {
		ResultsActivity results = AppRun.ogilvieToDavis(AppRun.startAgreed());
		// The last group is the day's latest train, the one most likely to still be ahead given
		// AppRun's mid-morning time zone.
		int last = results.getExpandableListAdapter().getGroupCount() - 1;
		assertTrue("a train later today", last >= 0);
		AppRun.tapChild(results, last, child);
		return next(results, WakeMeUpActivity.class);
	}

	private ShadowAlarmManager alarms() {
		// Shadow of the system AlarmManager, used to read what the app schedules.
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	/** Fires the scheduled alarm as the device would, and returns the screen its receiver starts. */
	private Intent fire() throws Exception {
		// getNextScheduledAlarm removes the alarm from the shadow's list, unlike
		// peekNextScheduledAlarm. Sending its PendingIntent and idling lets the receiver run and
		// start its screen.
		alarms().getNextScheduledAlarm().operation.send();
		idle();
		return shadowOf(app).getNextStartedActivity();
	}

	/** Today's time of day hh:mm a, less some minutes, in milliseconds. */
	private static long todayAt(String hhmma, int minutesBefore) {
		// Util turns the display time into an HH:mm string, which is split into hour and minute.
		String[] hm = Util.getHHmmFromhhmma(hhmma).split(":");
		Calendar at = Calendar.getInstance();
		at.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
		// A negative minute rolls back through the lenient Calendar: hour 19, minute 1, less 3
		// gives 18:58.
		at.set(Calendar.MINUTE, Integer.parseInt(hm[1]) - minutesBefore);
		// Milliseconds are left as they are, which the one-minute tolerance below absorbs.
		at.set(Calendar.SECOND, 0);
		return at.getTimeInMillis();
	}

	@Test
	public void wakeMeUpSchedulesTheAlarmThatRingsAndStops() throws Exception {
		WakeMeUpActivity wake = alertForLastTrain(AppConstants.CHILD_SUB_MENU_POS_WAKE_UP);
		String arrives = wake.getIntent().getStringExtra(FieldConstants.Common.DISPLAY_ARR_TIME.toString());
		String msg = text(wake, R.id.friendlyMsg);
		// The default wake-up option is 3 minutes before arriving, matching the offset passed to
		// todayAt below.
		assertEquals("Wake me up (alarm) 3 minutes before arriving at Evanston Davis Street ", msg);
		tap(wake, R.id.wupSet);
		assertEquals(AppConstants.ALARM_SET_SUCCESS_MSG, ShadowToast.getTextOfLatestToast());
		long at = alarms().peekNextScheduledAlarm().triggerAtTime;
		long expected = todayAt(arrives, 3);
		assertTrue(at + " vs " + expected, Math.abs(at - expected) < 60000);
		// Setting stores exactly one alert row.
		assertEquals(1, DAOFacadeFactory.getDaoFacadeInstance().selectAllAlerts(ConnectionHelper.dbase).size());
		AlertViewVO stored = new AlertManageBO().selectAllAlerts(ConnectionHelper.dbase).get(0);
		assertEquals("OTC", stored.getFromStopId());
		assertEquals("DAVIS", stored.getToStopId());

		Intent ring = fire();
		// The fired wake-up alert starts the alarm screen rather than the notification path.
		assertEquals(AlarmUIActivity.class.getName(), ring.getComponent().getClassName());
		ActivityController<AlarmUIActivity> screen = Robolectric.buildActivity(AlarmUIActivity.class, ring).setup();
		AlarmUIActivity alarm = screen.get();
		assertEquals(msg, text(alarm, R.id.msgTxt));
		assertNotNull(alarm.findViewById(R.id.alarmIcon).getAnimation());
		// The alert is no longer stored once it has rung.
		assertEquals(0, DAOFacadeFactory.getDaoFacadeInstance().selectAllAlerts(ConnectionHelper.dbase).size());
		tap(alarm, R.id.alarm_clear);
		assertTrue(alarm.isFinishing());
		screen.destroy();
		// Reads Robolectric's private registration map to confirm that no phone-state listener
		// remains once the alarm screen is destroyed.
		Field listeners = ShadowTelephonyManager.class.getDeclaredField("phoneStateRegistrations");
		listeners.setAccessible(true);
		assertTrue(((Map<?, ?>) listeners.get(shadowOf((TelephonyManager) alarm.getSystemService(Context.TELEPHONY_SERVICE)))).isEmpty());
	}

	@Test
	public void remindMePostsTheNotificationThatOpensTheMessage() throws Exception {
		WakeMeUpActivity remind = alertForLastTrain(AppConstants.CHILD_SUB_MENU_POS_REMIND_ME);
		String msg = text(remind, R.id.friendlyMsg);
		// The default remind-me option is 20 minutes before departing, matching the offset passed
		// to todayAt below.
		assertEquals("Notify me 20 minutes before departing from Ogilvie Transportation Center ", msg);
		String departs = remind.getIntent().getStringExtra(FieldConstants.Common.DISPLAY_DEP_TIME.toString());
		tap(remind, R.id.wupSet);
		long at = alarms().peekNextScheduledAlarm().triggerAtTime;
		long expected = todayAt(departs, 20);
		assertTrue(at + " vs " + expected, Math.abs(at - expected) < 60000);

		NotificationPushActivity push = open(fire(), NotificationPushActivity.class);
		// The push screen posts the notification and finishes without showing anything.
		assertTrue(push.isFinishing());
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification posted = shadowOf(manager).getAllNotifications().get(0);
		// Sending the notification's content intent opens the screen that shows the same message.
		posted.contentIntent.send();
		idle();
		NotificationUIActivity ui = open(shadowOf(app).getNextStartedActivity(), NotificationUIActivity.class);
		assertEquals(msg, text(ui, R.id.msgTxt));
		tap(ui, R.id.close);
		assertTrue(ui.isFinishing());
	}

	@Test
	public void alertsAreListedAndADeletedOneShowsNothing() throws Exception {
		WakeMeUpActivity remind = alertForLastTrain(AppConstants.CHILD_SUB_MENU_POS_REMIND_ME);
		String msg = text(remind, R.id.friendlyMsg);
		tap(remind, R.id.wupSet);
		// Departing from the final stop is then refused, and nothing more is stored.
		ListView rows = (ListView) remind.findViewById(R.id.list);
		rows.getAdapter().getView(4, null, rows).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
		tap(remind, R.id.wupSet);
		assertEquals("Invalid Alert time!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// Only the first, valid alert was stored, so the manage list has one row. Its text is the
		// message followed by a bracketed part.
		tap(remind, R.id.wupManage);
		AlertManageActivity manage = next(remind, AlertManageActivity.class);
		ListView list = (ListView) manage.findViewById(R.id.list);
		assertEquals(1, list.getCount());
		assertTrue(rowText(list, 0, R.id.alertMsg).startsWith(msg + " ("));
		View row = list.getAdapter().getView(0, null, list);
		((ViewGroup) row).getChildAt(2).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		list = (ListView) manage.findViewById(R.id.list);
		// With no alerts left, the list shows the placeholder row.
		assertEquals(AppConstants.NO_ALERT_MSG, rowText(list, 0, R.id.favText));

		// The scheduled alarm still fires, and with its alert deleted no notification is posted.
		open(fire(), NotificationPushActivity.class);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(0, shadowOf(manager).getAllNotifications().size());
	}

	@Test
	public void manageAlertsFromHomeShowsThePlaceholder() throws Exception {
		DummyHomeActivity home = AppRun.startAgreed();
		tap(home, R.id.manageAlertBtn);
		AlertManageActivity manage = next(home, AlertManageActivity.class);
		// Opening the manage screen on a fresh install shows the placeholder row.
		assertEquals(AppConstants.NO_ALERT_MSG, rowText((ListView) manage.findViewById(R.id.list), 0, R.id.favText));
	}

	@Test
	public void elapsedTripsAndDepartingFromTheFinalStopAreRefused() throws Exception {
		AppRun.startAgreed();
		Intent intent = new Intent(app, WakeMeUpActivity.class);
		// A hand-built trip departing at 12:05 AM. With AppRun's clock at mid-morning, that time
		// has already passed today.
		intent.putExtra(FieldConstants.Common.TRIP_ID.toString(), "UP-N_WK_0500_OUT");
		intent.putExtra(FieldConstants.Common.FROM_STOP_ID.toString(), "OTC");
		intent.putExtra(FieldConstants.Common.FROM_STOP_NAME.toString(), "Ogilvie Transportation Center");
		intent.putExtra(FieldConstants.Common.TO_STOP_ID.toString(), "DAVIS");
		intent.putExtra(FieldConstants.Common.TO_STOP_NAME.toString(), "Evanston Davis Street");
		intent.putExtra(FieldConstants.Common.DISPLAY_DEP_TIME.toString(), "12:05 AM");
		intent.putExtra(FieldConstants.Common.DISPLAY_ARR_TIME.toString(), "12:32 AM");
		intent.putExtra(FieldConstants.Common.ACTION.toString(), "WAKEME");
		WakeMeUpActivity wake = open(intent, WakeMeUpActivity.class);
		tap(wake, R.id.wupSet);
		assertEquals("Invalid Alert time!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// The refused alert schedules nothing.
		assertNull(alarms().peekNextScheduledAlarm());

		ListView rows = (ListView) wake.findViewById(R.id.list);
		// Row 3's dialog, item 0, switches the reference to departing from the trip's destination
		// stop, which is refused with its own message.
		rows.getAdapter().getView(3, null, rows).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("Wake me up (alarm) 3 minutes before departing from Evanston Davis Street ", text(wake, R.id.friendlyMsg));
		tap(wake, R.id.wupSet);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Cannot set alert if referenced \"departing\" stop"));
		assertNull(alarms().peekNextScheduledAlarm());
	}
}
