/*
 * Shows the alarm screen and loops the default alarm tone until the stop button is pressed or a
 * call rings or is answered. onCreate reads the message and alert id. If CommonNotificationManager
 * reports the alert inactive, the screen closes at once; otherwise it wires the stop button and
 * starts the tone. The alert record is deleted in either case.
 */
package com.ralvovex.library.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class AlarmUIActivity extends Activity{
	
	private Context context;
	private Button stop;
	private TextView msgTxt;
	private ImageView alarmIcon;
	private Intent intent;
	/**
	 * Static, so every instance shares it: a second alarm screen finds the tone already playing
	 * and leaves it running.
	 */
	private static MediaPlayer	mMediaPlayer = null;
	private String alertId;
	TelephonyManager	telephonyManager;
	PhoneStateListener	listener;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm_stop);
		context = this;
		// Runs first so telephonyManager and listener are set before any path can reach onDestroy.
		listenForPhoneStateChange();
		init();
		// alertId must be a decimal integer string, because new Integer throws
		// NumberFormatException otherwise.
		if(!CommonNotificationManager.isAlertStillActive(new Integer(alertId))){
			finish();
		}
		else{
			initListner();
			// A new player is made only when none is playing; otherwise the running tone
			// continues. A player that never played is released first.
			if(mMediaPlayer==null ||!mMediaPlayer.isPlaying()){
				stopAlarmTone();
				mMediaPlayer = new MediaPlayer();
				startAlarmTone();
			}
		}
		CommonNotificationManager.deleteAlert(new Integer(alertId));
	}
	//when new phone call comes stop down the alarm sound
	private void listenForPhoneStateChange(){
		telephonyManager	= ( TelephonyManager ) getSystemService( Context.TELEPHONY_SERVICE );
		listener = new PhoneStateListener() {
		  @Override
		  public void onCallStateChanged(int state, String incomingNumber) {
		    // A ringing call and an answered or dialled call both silence the tone.
		    // CALL_STATE_IDLE is ignored, so the tone does not resume after the call.
		    switch (state) {
		      case TelephonyManager.CALL_STATE_RINGING:
		    	  stopAlarmTone();
		    	  break;
		      case TelephonyManager.CALL_STATE_OFFHOOK:
		    	  stopAlarmTone();
		    	  break;
		    }
		}
		};
		telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	@Override
	protected void onDestroy() {
		// LISTEN_NONE detaches the listener so the telephony service stops calling into a
		// destroyed activity.
		telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}
	
	private void init(){
		intent = getIntent();
		stop = (Button)findViewById(R.id.alarm_clear);
		msgTxt = (TextView)findViewById(R.id.msgTxt);
		alarmIcon = (ImageView)findViewById(R.id.alarmIcon);
		if(intent!=null){
			String msg = intent.getStringExtra(LibConstant.ALARM_MSG_KEY);
			msgTxt.setText(msg);
		}
		else{
			msgTxt.setText(LibConstant.DEFAULT_ALARM_MSG);
		}
		alertId = intent.getStringExtra(LibConstant.ALARM_ID_KEY);
	}
	
	private void initListner(){
		stop.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				stopAlarmTone();
				finish();
			}
		});
	}
	
	/**
	 * Starts the alarm tone
	 */
	private void startAlarmTone() {
		try {
			Animation button_press_anim = AnimationUtils.loadAnimation(this, R.anim.shake);				
		    alarmIcon.startAnimation(button_press_anim);
			Uri lAlarmTone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
			mMediaPlayer.setDataSource(this, lAlarmTone);
			final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			// With the alarm stream muted, the player gets a data source but is never prepared or
			// started. The next onCreate sees it is not playing and releases it.
			if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
				mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
				mMediaPlayer.setLooping(true);
				mMediaPlayer.prepare();
				mMediaPlayer.start();
			}
		}
		catch (Exception e) {
			// Any failure here is only logged, so the screen still shows, without sound.
			Log.e("Alarm error", "Error while starting alarm tone", e);
		}
	}
	/**
	 * Releasing the player and clearing the reference lets the next onCreate build a fresh one.
	 */
	private void stopAlarmTone() {
		// The null check makes repeated calls harmless, since the stop button, the phone listener
		// and onCreate may each call this.
		if(mMediaPlayer!=null){
			if(mMediaPlayer.isPlaying()){
				mMediaPlayer.stop();
			}
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}
}
