/*
 * Preference screen with one checkbox that sets whether result times are shown as a duration. It
 * starts from the static AppConstants.PREF_RESULT_TIME_DURATION_SETTING. Each tap writes both that
 * static and the stored time-difference flag, which always holds the opposite value. The options
 * menu is handed to MenuBO.
 */
package com.ralvovex.qikride.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralvovex.qikride.bo.MenuBO;
import com.ralvovex.qikride.constants.AppConstants;
import com.ralvovex.qikride.facade.DAOFacade;
import com.ralvovex.qikride.facade.DAOFacadeFactory;
import com.ralvovex.qikride.util.ConnectionHelper;

/** Activity for editing the result time display preference */
public class MyPreferenceActivity extends Activity {	
		boolean isTimeDiffEnabled;
		private boolean isTimeDurationEnabled;
		private ConnectionHelper db = null;
		CheckBox timeDiff = null;
		private DAOFacade facade = DAOFacadeFactory.getDaoFacadeInstance();
		private MenuBO menuBO = new MenuBO();
		Context contxt = this;
		
		
	  @Override
	  protected void onCreate(Bundle savedInstanceState) {	
		
		super.onCreate(savedInstanceState);
	    db = ConnectionHelper.getConnectionHelper(this);
	    setContentView(R.layout.my_preferences);
	    TextView titleTxtView = (TextView) findViewById(R.id.titleText);
	    titleTxtView.setText(R.string.preferences);
	    timeDiff = (CheckBox) findViewById(R.id.checkbox);    
	    if(!AppConstants.PREF_RESULT_TIME_DURATION_SETTING){
	    	timeDiff.setChecked(false);
	    }else{
	    	timeDiff.setChecked(true);
	    }
	    // Checked means duration on and time difference off. For example, ticking the box sets the
	    // static to true and calls updateTimeDiff(dbase, false), which matches how HomeActivity
	    // reads the flag back at start.
	    timeDiff.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {					
				boolean on = ((CheckBox) v).isChecked();				
				if (on) {
					isTimeDurationEnabled = true;
					isTimeDiffEnabled = false;
				} else {
					isTimeDurationEnabled = false;
					isTimeDiffEnabled = true;
				}
				AppConstants.PREF_RESULT_TIME_DURATION_SETTING = isTimeDurationEnabled;
				facade.updateTimeDiff(ConnectionHelper.dbase, isTimeDiffEnabled);
			}
		});
	    
	  }

	  /**
	   * Returning true from both menu methods shows the menu and reports every selected item as
	   * handled once MenuBO has acted on it.
	   */
	  @Override
	  public boolean onCreateOptionsMenu(Menu menu) {		
			menuBO.onCreateOptionsMenu(this, menu);
			return true;
	  }

	  @Override
	  public boolean onOptionsItemSelected(MenuItem item) {		
		  menuBO.onOptionsItemSelected(this, item);
		  return true;
	  }	  
}
