/*
 * Relays a fired alarm broadcast to AlarmUIActivity, copying its message and alert id extras.
 */
package com.ralvovex.library.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmStopReceiver extends BroadcastReceiver{

private String alertId; 
	@Override
	public void onReceive(Context context, Intent intent) {
		String msg = intent.getStringExtra(LibConstant.ALARM_MSG_KEY);
		alertId = intent.getStringExtra(LibConstant.ALARM_ID_KEY);
		Intent ui = new Intent();
		ui.setClass(context, AlarmUIActivity.class);
		ui.setAction(AlarmUIActivity.class.getName());
		// Starting an activity from a receiver's context requires FLAG_ACTIVITY_NEW_TASK.
		ui.setFlags(
			    Intent.FLAG_ACTIVITY_NEW_TASK |
			    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		// A missing message becomes an empty string, so the alarm screen never receives a null
		// message.
		if(msg!=null)
			ui.putExtra(LibConstant.ALARM_MSG_KEY, msg);
		else
			ui.putExtra(LibConstant.ALARM_MSG_KEY, "");
		
		ui.putExtra(LibConstant.ALARM_ID_KEY, alertId);
		context.startActivity(ui);
	}
}
