/*
 * Shows a notification's message with a close button, and opens when the user taps the
 * notification posted by NotificationPushActivity. init reads the id, message and title extras and
 * displays the message, and the close button finishes the activity.
 */
package com.ralvovex.library.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class NotificationUIActivity extends Activity {
	
	private Context context;
	private Button close;
	private TextView msgTxt;
	private Intent intent;
	private String msg;
	private String notId;
	private String title;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notification_ui);
		context = this;
		init();
		initListner();
	}

	private void init(){
		intent = getIntent();
		close = (Button)findViewById(R.id.close);
		msgTxt = (TextView)findViewById(R.id.msgTxt);
		if(intent!=null){
			notId = intent.getStringExtra(LibConstant.NOTIFICATION_ID_KEY);
			msg = intent.getStringExtra(LibConstant.NOTIFICATION_MSG_KEY);
			title = intent.getStringExtra(LibConstant.NOTIFICATION_TITLE_KEY);
		}
		else{
			msgTxt.setText(LibConstant.DEFAULT_ALARM_MSG);
		}
		msgTxt.setText(msg);
	}
	
	private void initListner(){
		// Closing only finishes the screen, because NotificationPushActivity already deleted the
		// alert record before posting.
		close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
