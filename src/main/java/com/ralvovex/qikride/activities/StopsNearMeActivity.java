/*
 * Lists the stops closest to the device's current location with their distances, and lets the user
 * pick one as the trip start in ChooseDestnActivity. coreCompute asks LocationBO for a fix and
 * passes it to ClosestLocationBO.getClosestStops; without a fix it shows an alert carrying
 * LocationBO's message instead of a list. The activity implements LocationListener and forwards
 * every location callback, along with its resume and pause events, to the same LocationBO
 * instance, which holds the location state.
 */
package com.ralvovex.qikride.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.admob.android.ads.AdView;
import com.ralvovex.qikride.adapters.StopDistanceAdapter;
import com.ralvovex.qikride.bo.AdsBO;
import com.ralvovex.qikride.bo.ClosestLocationBO;
import com.ralvovex.qikride.bo.LocationBO;
import com.ralvovex.qikride.bo.MenuBO;
import com.ralvovex.qikride.constants.AppConstants;
import com.ralvovex.qikride.lib.view.vo.StopDistanceViewVO;
import com.ralvovex.qikride.util.ConnectionHelper;

import java.util.List;

public class StopsNearMeActivity extends Activity implements LocationListener {

	private ListView stopsNearMeView = null;
	private ConnectionHelper db = null;
	private ClosestLocationBO closeBO = new ClosestLocationBO();
	private LocationBO locationBO = new LocationBO();
	private AdsBO adsBO = new AdsBO();
	private Location location = null;
	private MenuBO menuBO = new MenuBO();
	private ProgressDialog loadingDlg;
	private Context context = this;

	// Need handler for callbacks to the UI thread
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			loadingDlg.dismiss();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_list);

		initAd();

		TextView title = (TextView) findViewById(R.id.titleText);
		title.setText(R.string.chooseStopTitle);
		stopsNearMeView = (ListView) findViewById(R.id.list);

		db = ConnectionHelper.getConnectionHelper(this);

		coreCompute();
	}

	private void initAd() {
		final AdView adView = (AdView) findViewById(R.id.ad);
		adsBO.initAd(adView);
		final ImageView adCloseBtn = (ImageView) findViewById(R.id.adClose);
		adCloseBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adsBO.closeAd(adView, adCloseBtn, context);
			}
		});
	}

	/**
	 * Lists the stops closest to the current location.
	 */
	private void coreCompute() {
		// Get the current location
		try {
			// init and getLocation are wrapped together, so an exception in either is logged and
			// leaves location null, which sends the flow to the alert below.
			locationBO.init(this);
			location = locationBO.getLocation();
		} catch (Exception e) {
			Log.e("HomeActivity:location issue",
					"Error while initialiing location", e);
		}

		// If Location is not found ONLY THEN show an error message.
		if (location == null)
			showAlertDialog(AppConstants.UNABLE_TO_FIND_LOCATION_TITLE,
					locationBO.getMsg());
		else {
			List<StopDistanceViewVO> itemList = closeBO.getClosestStops(
					ConnectionHelper.dbase, location);

			// Each stops_nearby_child row shows KEY_NAME in text1 and the distance string
			// KEY_DISTSTR in text2.
			ListAdapter adapter = new StopDistanceAdapter(
					this,
					itemList,
					R.layout.stops_nearby_child,
					new String[] { StopDistanceViewVO.KEY_NAME,
							StopDistanceViewVO.KEY_DISTSTR },
					new int[] { R.id.text1, R.id.text2 });
			stopsNearMeView.setAdapter(adapter);
		}
		// Set on both branches; with no location the list never gets an adapter and has no rows,
		// so no clicks reach it.
		stopsNearMeView.setOnItemClickListener(new StopsNearMeClickHandler());
	}

	private class StopsNearMeClickHandler implements
			AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> arg0, View view, int position,
				long id) {
			Intent intent = new Intent(view.getContext(),
					ChooseDestnActivity.class);
			StopDistanceViewVO stopDistVO = (StopDistanceViewVO) stopsNearMeView
					.getItemAtPosition(position);
			// Unlike the route screen, no routeId extra is sent, only the stop id and name.
			intent.putExtra("fromStopId", stopDistVO.getStopId());
			intent.putExtra("fromStopName", stopDistVO.getStopName());

			startActivityForResult(intent, 0);
		}
	}

	private void processThread() {
		loadingDlg = ProgressDialog
				.show(context, "", AppConstants.LOADING_MSG);

		Thread thread = new Thread() {
			@Override
			public void run() {
				/* Need to send a message through the handler */
				handler.sendEmptyMessage(0);
			}
		};
		thread.start();
	}

	private void introduceDelay() {
		try {
			Thread.sleep(10000);
		} catch (InterruptedException e) {
		}
	}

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

	@Override
	protected void onResume() {
		super.onResume();
		// Keeps LocationBO's updates in step with the activity lifecycle: onResume and onPause are
		// forwarded after the superclass calls.
		locationBO.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		locationBO.onPause();
	}

	@Override
	public void onLocationChanged(Location location) {
		locationBO.onLocationChanged(location);
	}

	@Override
	public void onProviderDisabled(String provider) {
		locationBO.onProviderDisabled(provider);
	}

	@Override
	public void onProviderEnabled(String provider) {
		locationBO.onProviderEnabled(provider);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		locationBO.onStatusChanged(provider, status, extras);
	}

	private void showAlertDialog(String title, String msg) {
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
		// The dialog cannot be cancelled with the back key; the Ok button's empty listener still
		// closes it, since AlertDialog buttons dismiss the dialog on click.
		alt_bld.setMessage(msg)
				.setCancelable(false)
				.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
							}
						});
		AlertDialog alert = alt_bld.create();
		// Setting Dialog Title
		alert.setTitle(title);
		// Setting Icon to Dialog
		alert.setIcon(R.drawable.icon);
		// Showing Alert Message
		alert.show();
	}
}
