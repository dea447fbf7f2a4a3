/*
 * Handles a due notification without a layout of its own: it posts the notification to the status
 * bar and closes. If the alert is still active, it builds an intent for NotificationUIActivity
 * with the message, title and id, wraps that intent in the notification, and finishes. The alert
 * record is deleted in either case.
 */
package com.ralvovex.library.main;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NotificationPushActivity extends Activity{

private Context context;
private NotificationManager mNotificationManager;
private Notification notification;
private Intent intent;
private String msg;
private String alertId;
private String title;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		init();
		if(!CommonNotificationManager.isAlertStillActive(new Integer(alertId))){
			finish();
		}
		else{
			Intent ui = new Intent();
			ui.setClass(context, NotificationUIActivity.class);
			ui.setAction(NotificationUIActivity.class.getName());
			ui.setFlags(
				    Intent.FLAG_ACTIVITY_NEW_TASK |
				    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				ui.putExtra(LibConstant.NOTIFICATION_MSG_KEY, msg);
				ui.putExtra(LibConstant.NOTIFICATION_TITLE_KEY, title);
				ui.putExtra(LibConstant.NOTIFICATION_ID_KEY, alertId);
			intent.setAction("notifreceiver" + System.currentTimeMillis());
			pushNotification(ui);
			finish();
		}
		CommonNotificationManager.deleteAlert(new Integer(alertId));
	}
	
	private void init(){
		intent = getIntent();
		msg = intent.getStringExtra(LibConstant.NOTIFICATION_MSG_KEY);
		title = intent.getStringExtra(LibConstant.NOTIFICATION_TITLE_KEY);
		alertId = intent.getStringExtra(LibConstant.NOTIFICATION_ID_KEY);
	}

	public void pushNotification(Intent ui) {

	   mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
	   // The alert id doubles as the notification id, so a later notification with the same id
	   // replaces this one.
	   notification = new Notification(R.drawable.arrow,title,System.currentTimeMillis());
	   // The pattern is off 100 ms, on 100 ms, off 200 ms, on 300 ms.
	   notification.vibrate = new long[] { 100, 100, 200, 300 };
	   //set default sound, vibration and lights
	   notification.defaults = Notification.DEFAULT_ALL;
	   // FLAG_AUTO_CANCEL removes the notification once the user taps it.
	   notification.flags = Notification.FLAG_AUTO_CANCEL;  

	   // FLAG_CANCEL_CURRENT, with the alert id as request code, drops any older pending intent
	   // for that id, so a tap opens the screen with these extras.
	   PendingIntent pIntent = PendingIntent.getActivity(context,new Integer(alertId).intValue(), ui,PendingIntent.FLAG_CANCEL_CURRENT);
	   notification.setLatestEventInfo(context,title,msg, pIntent);
	   mNotificationManager.notify(new Integer(alertId).intValue(), notification);
	}
}
