/*
 * Schedules a one-shot wake-up broadcast to a caller-chosen receiver a given number of minutes
 * ahead, carrying either notification extras or alarm extras. init must run first: it stores the
 * settings and builds the intent that sendNotification or sendAlarmNotification fill and hand to
 * scheduleEvent. init also stores the alert store and database in static fields. The static
 * isAlertStillActive and deleteAlert read those fields when the alarm and notification screens
 * open.
 */
package com.ralvovex.library.main;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import java.util.Random;

public class CommonNotificationManager {

	private AlarmManager alarmManager;
	private Context context;
	private int alertId;
	private int minutes;
	private CharSequence title;
	private CharSequence msg;
	private Class receiverClass;
	Intent intent;
	PendingIntent pendingIntent;
	private Notification notification;
	private Random randomGenerator = new Random();
	private static IAlertMange ALERTBO;
	public static SQLiteDatabase DB;
	private static Context context1;

	private int getRandomInt() {
		return randomGenerator.nextInt(99999);
	}

	public void init(Context context, Class receiverClass, CharSequence title,
			CharSequence msg, int alertId, int minutes, IAlertMange alertBO,SQLiteDatabase db) {
		this.context = context;
		alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		this.receiverClass = receiverClass;
		this.title = title;
		this.msg = msg;
		this.alertId = alertId;
		this.minutes = minutes;
		this.DB = db;
		this.ALERTBO = alertBO;
		
		intent = new Intent(context, receiverClass);
		// The timestamp makes each action unique. PendingIntent matching ignores extras, so
		// without it a later schedule would reuse an earlier pending intent with its old extras.
		intent.setAction("actionstring" + System.currentTimeMillis());
		pendingIntent = PendingIntent.getBroadcast(context, alertId, intent, 0);
	}

	public void sendNotification() {
		// title and msg must be non-null here, since toString is called on both.
		intent.putExtra(LibConstant.NOTIFICATION_ID_KEY,
				new Integer(alertId).toString());
		intent.putExtra(LibConstant.NOTIFICATION_MSG_KEY, msg.toString());
		intent.putExtra(LibConstant.NOTIFICATION_TITLE_KEY, title.toString());
		scheduleEvent(intent);
	}

	public void sendAlarmNotification() {
		intent.putExtra(LibConstant.ALARM_MSG_KEY, msg);
		intent.putExtra(LibConstant.ALARM_ID_KEY,
				new Integer(alertId).toString());
		scheduleEvent(intent);
	}

	/**
	 * With no store or database configured, every alert counts as active, so the screens still
	 * show.
	 */
	public static boolean isAlertStillActive(int id) {
		if(ALERTBO!=null && DB!=null)
			return ALERTBO.isAlertStillActive(DB,id);
		else
			return true;
	}

	public static void deleteAlert(int id) {
		if(ALERTBO!=null && DB!=null)
			ALERTBO.deleteAlert(DB,new Integer(id).toString());
	}

	// Call this method to reminder the activity later
	private void scheduleEvent(Intent intent

	) {
		PendingIntent sender = PendingIntent.getBroadcast( context, 0,
				intent, PendingIntent.FLAG_ONE_SHOT);

		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);

		// For example, minutes = 5 fires 300,000 ms from now. The product is long arithmetic, so
		// it cannot overflow.
		am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000L * 60
				* minutes, sender);
	}
}
