/*
 * Home screen that loads its buttons, copies startup settings from the database into static
 * AppConstants fields, and sends each button tap to another screen through startActivityForResult
 * with request code 0. onCreate must run init() first, because the listeners and the later facade
 * calls use the fields it fills, and it gets the database helper before the calls that read
 * ConnectionHelper.dbase. Calls to its LocationListener methods are passed straight to LocationBO,
 * and the smart-guess button reads LocationBO's location to pick a start and end stop for
 * ResultsActivity. A pending end user agreement is shown as a dialog, and choosing Disagree ends
 * the screen.
 */
package com.ralvovex.qikride.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ralvovex.qikride.bo.ClosestLocationBO;
import com.ralvovex.qikride.bo.FavoritesBO;
import com.ralvovex.qikride.bo.LocationBO;
import com.ralvovex.qikride.bo.SmartGuessBO;
import com.ralvovex.qikride.constants.AppConstants;
import com.ralvovex.qikride.constants.QikrideFeatureConstants;
import com.ralvovex.qikride.facade.DAOFacade;
import com.ralvovex.qikride.facade.DAOFacadeFactory;
import com.ralvovex.qikride.lib.view.vo.ItemsViewVO;
import com.ralvovex.qikride.util.ConnectionHelper;

public class HomeActivity extends Activity implements LocationListener {
	
	public ConnectionHelper db = null;
	
	public Intent intent;
	
	String fromStopId="";
	
	String fromStopName="";
	
	String toStopId="";
	
	String toStopName="";
	
	Context context = null;
	
	// Database
	public DAOFacade facade = null;
	
	public ClosestLocationBO closeBO = null;
	
	public FavoritesBO favBO = null;
	
	public LocationBO locationBO = null;
	
	public Location location = null;
	
	LinearLayout lineLinearLay = null;

	Button lineBtn = null;
	
	Button stopsNearBtn = null;
	
	Button smartBtn = null;
	
	Button futureBtn = null;	
	
	Button advisoryBtn = null;
	
	Button manageAlertBtn = null;
	
	Button favBtnActive = null;
	
	Button favBtnInactive = null;
	
	Button mapBtn = null;
	
	Button destBtn = null;
	
	/**
	 * Looks up the buttons and creates the facade and business objects that onCreate and the
	 * listeners use. The SERVICE_ADVISORY_ON feature flag decides which one of the advisory and
	 * manage-alert buttons is visible. This must run after setContentView, since findViewById
	 * searches the layout set there.
	 */
	public void init(){
		lineBtn = (Button) findViewById(R.id.lineHmeText);	
		stopsNearBtn = (Button) findViewById(R.id.stpsNearMeHmeText);			
		smartBtn = (Button) findViewById(R.id.smartGuess);		
		advisoryBtn = (Button) findViewById(R.id.advisoryText);
		manageAlertBtn = (Button) findViewById(R.id.manageAlertBtn);
		
		if(QikrideFeatureConstants.SERVICE_ADVISORY_ON) {
			advisoryBtn.setVisibility(View.VISIBLE);
			manageAlertBtn.setVisibility(View.GONE);
		}else {
			advisoryBtn.setVisibility(View.GONE);
			manageAlertBtn.setVisibility(View.VISIBLE);
		}
		
		favBtnActive = (Button) findViewById(R.id.favHmeTextActive);		
		favBtnInactive= (Button) findViewById(R.id.favHmeTextInactive);
		mapBtn = (Button) findViewById(R.id.hmeMap);
		destBtn = (Button) findViewById(R.id.btn_by_dest);		
		// Create Database Instance and Open if Closed		
		facade = DAOFacadeFactory.getDaoFacadeInstance();
		favBO = new FavoritesBO();		
		locationBO = new LocationBO();
		closeBO = new ClosestLocationBO();

	}
	
	public void initAd() {
	}
	
	@Override	
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.home);		
		// Some initializations
		init();	
		initAd();
		intent = getIntent();
		// Create Database Instance and Open if Closed		
		db = ConnectionHelper.getConnectionHelper(this);
		initDefaultStops(db);
		initTimeDiffPref(db);
		// Checking Favorites Table is Empty or Not
		boolean flag = favBO.isFavExists(db.dbase);
		// Setting Drawables and Visibility
		if(flag){
			favBtnActive.setVisibility(View.VISIBLE);
			favBtnInactive.setVisibility(View.GONE);
		}else{
			favBtnActive.setVisibility(View.GONE);
			favBtnInactive.setVisibility(View.VISIBLE);
		}
		
		// Checking for Agree Disagree EULA		
		boolean isEULAPending = facade.isEulaPending(ConnectionHelper.dbase);
		// The dialog cannot be cancelled, so the user has to pick Agree or Disagree before using
		// the screen.
		if(isEULAPending) {		
			showAgreeDisAgreeAlert("End User Agreement:", AppConstants.EULA_MSG);
		}
		
		mapBtn.setOnClickListener(new View.OnClickListener() {
						
			@Override
			public void onClick(View v) {	
				Intent intent = null;
				// With the SMART_GUESS_TEST_ON flag set, the map button opens the backend test
				// screen instead of the image screen.
				if(QikrideFeatureConstants.SMART_GUESS_TEST_ON) {
					intent = new Intent(v.getContext(), SmartGuessBackendActivity.class);
				}else {
					intent = new Intent(v.getContext(), ImageScrollActivity.class);
				}
	        		startActivityForResult(intent, 0);
			}
		});

		
		lineBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(v.getContext(), ChooseLinesActivity.class);
				startActivityForResult(intent, 0);
			}
		});
		
		stopsNearBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(v.getContext(), StopsNearMeActivity.class);
				startActivityForResult(intent, 0);
			}
		});
		
		destBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(v.getContext(), DestnStopActivity.class);
				startActivityForResult(intent, 0);				
			}
		});

		// Both favorites buttons open the same screen. They differ only in look, and which one is
		// visible was chosen above by whether any favorite exists.
		favBtnActive.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(v.getContext(), FavoritesActivity.class);
				startActivityForResult(intent, 0);
			}
		});
		
		favBtnInactive.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(v.getContext(), FavoritesActivity.class);
				startActivityForResult(intent, 0);
			}
		});
		
		advisoryBtn.setOnClickListener(new View.OnClickListener() {	
			
			@Override
			public void onClick(View v) {
				Intent intent = null;
				try {
					// The advisory screen's class is named by a string constant and resolved at
					// run time with Class.forName.
					intent = new Intent(v.getContext(), Class.forName(AppConstants.ADVISORY_ACTIVITY_CLASS));
				}catch(ClassNotFoundException e) {
					Log.e("", "", e);
					e.printStackTrace();
				}				
				startActivityForResult(intent, 0);
			}
		});
		
		manageAlertBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(v.getContext(), AlertManageActivity.class);
				startActivityForResult(intent, 0);
			}
		});
		
		// Initialize Location Manager
		context = this;
		// Failures while setting up location are logged and not rethrown, so the screen still
		// opens without location.
		try {
			locationBO.init(context);
		}catch(Exception exp) {
			Log.e("HomeActivity:location issue", "Error while initialing location", exp);
		}
		smartBtn.setOnClickListener(new View.OnClickListener() {		
			
			@Override
			public void onClick(View v) {				
				// The trip is guessed in two steps: findFromStop picks a start stop from the
				// current location using closeBO, then findToStop picks a destination from that
				// stop's id. With no location, the location alert is shown. When no start stop is
				// found, toStopItemVO stays null, so that case falls into the insufficient-data
				// alert along with a missing destination. Only when both stops are found are their
				// ids and names passed as extras to ResultsActivity.
				SmartGuessBO guessBO = new SmartGuessBO();
				ItemsViewVO fromStopItemVO = null;
				ItemsViewVO toStopItemVO = null;
				boolean isToProceed = true;
				location = locationBO.getLocation();					
				if(location == null) {					
					showAlertDialog(AppConstants.UNABLE_TO_FIND_LOCATION_TITLE, locationBO.getMsg());
					isToProceed = false;
				}else {					
					fromStopItemVO = guessBO.findFromStop(ConnectionHelper.dbase, closeBO, location);
					if(fromStopItemVO != null) {
						toStopItemVO = guessBO.findToStop(ConnectionHelper.dbase, fromStopItemVO.getStopId());
					}
					if(toStopItemVO == null) {
						showOkAlert("Insufficient inference data!", AppConstants.UNABLE_TO_GUESS_MSG);
						isToProceed = false;
					}
				}
				//Go to results
				if(isToProceed) {
					Intent intent = new Intent(v.getContext(), ResultsActivity.class);
					intent.putExtra("fromStopId", fromStopItemVO.getStopId());
					intent.putExtra("fromStopName", fromStopItemVO.getStopName());
					intent.putExtra("toStopId", toStopItemVO.getStopId());
					intent.putExtra("toStopName", toStopItemVO.getStopName());
					startActivityForResult(intent, 0);
				}
			}
		});	
	}
	
	/**
	 * Builds on the context field, which onCreate sets to this activity before any button can be
	 * tapped. The dialog cannot be cancelled and its Ok button does nothing beyond closing it.
	 */
	public void showOkAlert(String title, String msg) {
		
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(context);
		alt_bld.setMessage(AppConstants.UNABLE_TO_GUESS_MSG).setCancelable(
				false).setPositiveButton("Ok", 
					new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					
						
					}
				});
		
		AlertDialog alert = alt_bld.create();
		alert.setTitle(title);
		alert.setIcon(R.drawable.icon);
		alert.show();		
	}
	
	/**
	 * Agree records acceptance through the facade and leaves the screen open. Disagree closes the
	 * dialog and finishes the activity.
	 */
	public void showAgreeDisAgreeAlert(String title, String msg) {		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(msg).setCancelable(false).setPositiveButton("I Agree",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				facade.updateEulaStatus(ConnectionHelper.dbase);				
			}
		}).setNegativeButton("Disagree",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				finish();
			}
		});		
		AlertDialog alert = builder.create();
		alert.setTitle(title);
		alert.setIcon(R.drawable.icon);
		alert.show();	
	}
	
	/**
	 * Stores the default destinations in the static AppConstants.DEFAULT_DEST_ARR, converting each
	 * element with toString. An empty result gives an empty array. The connHelper argument is not
	 * read; the static dbase is used instead.
	 */
	public void initDefaultStops(ConnectionHelper connHelper){
		 Object[] defaultArr = facade.initDefaultDest(ConnectionHelper.dbase);		
		 int size = defaultArr.length; 
	     String[] strArr = new String[size];
	     for (int idx = 0; idx < size; idx++){
	          strArr[idx] = defaultArr[idx].toString();
	     }
		AppConstants.DEFAULT_DEST_ARR = strArr;
	}
	
	/**
	 * The stored flag is the opposite of the duration display: when time-difference display is
	 * off, results show durations. This method only ever sets the static to true, while
	 * MyPreferenceActivity writes both values.
	 */
	public void initTimeDiffPref(ConnectionHelper connHelper){
		// Get previous time Setting		
		boolean timeDurSetting = facade.isTimeDiffEnabled(ConnectionHelper.dbase);
		if(!timeDurSetting){
			AppConstants.PREF_RESULT_TIME_DURATION_SETTING = true;
		}
	}
	
	/**
	 * Resume and pause are passed to LocationBO so its location handling can follow the screen's
	 * lifecycle.
	 */
	@Override
	protected void onResume() {		
		super.onResume();
		
		// Location Manager
		locationBO.onResume();		
	}
	
	@Override
	protected void onPause() {		
		super.onPause();		
		
		// Location Manager
		locationBO.onPause();
	}
	/**
	 * Each LocationListener callback is handed unchanged to locationBO, which holds the location
	 * read by the smart-guess button.
	 */
	@Override
	//	LocationListener
	public void onLocationChanged(Location location) {
		locationBO.onLocationChanged(location);
	
	}
	//	LocationListener
	@Override
	public void onProviderDisabled(String provider) {
		locationBO.onProviderDisabled(provider);
	}
	//	LocationListener
	@Override
	public void onProviderEnabled(String provider) {
		locationBO.onProviderEnabled(provider);
	
	}
	//	LocationListener
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		locationBO.onStatusChanged(provider, status, extras);
	}
	
	/**
	 * Shows the given message in a dialog that cannot be cancelled and is built on this activity,
	 * with an Ok button that only closes it.
	 */
	public void showAlertDialog(String title, String msg){
		
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
		alt_bld.setMessage(msg).setCancelable(
				false).setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
				});
		AlertDialog alert = alt_bld.create();		
		alert.setTitle(title);
		alert.setIcon(R.drawable.icon);
		alert.show();		
	}
}
