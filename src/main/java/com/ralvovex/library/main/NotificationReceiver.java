/*
 * Relays a scheduled notification broadcast to NotificationPushActivity, copying the message,
 * title and alert id extras unchanged. The fields hold values only for the current onReceive call.
 */
package com.ralvovex.library.main;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationReceiver extends BroadcastReceiver{

	private String msg;
	private String alertId;
	private String title;
	private Context context;
	private NotificationManager mNotificationManager;
	private Notification notification;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		msg = intent.getStringExtra(LibConstant.NOTIFICATION_MSG_KEY);
		title = intent.getStringExtra(LibConstant.NOTIFICATION_TITLE_KEY);
		alertId = intent.getStringExtra(LibConstant.NOTIFICATION_ID_KEY);
		
		Intent ui = new Intent();
		ui.setClass(context, NotificationPushActivity.class);
		ui.setAction(NotificationPushActivity.class.getName());
		// FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an activity. The
		// push screen is also kept out of the recents list.
		ui.setFlags(
			    Intent.FLAG_ACTIVITY_NEW_TASK |
			    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
			ui.putExtra(LibConstant.NOTIFICATION_MSG_KEY, msg);
			ui.putExtra(LibConstant.NOTIFICATION_TITLE_KEY, title);
			ui.putExtra(LibConstant.NOTIFICATION_ID_KEY, alertId);
		context.startActivity(ui);
	}
}
