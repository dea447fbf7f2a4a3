/*
 * Shows every stop of one trip, identified by the "tripId" intent extra, with formatted times.
 * onCreate sets up the ad, the title and the trip id, then coreCompute loads the trip's rows
 * through the DAO facade. It fills their display time fields with Util.formatStrTohhmma and binds
 * them to the list. Menu handling is delegated to MenuBO.
 */
package com.ralvovex.qikride.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.admob.android.ads.AdView;
import com.ralvovex.qikride.adapters.ItemsAdapter;
import com.ralvovex.qikride.bo.AdsBO;
import com.ralvovex.qikride.bo.ClosestLocationBO;
import com.ralvovex.qikride.bo.MenuBO;
import com.ralvovex.qikride.constants.AppConstants;
import com.ralvovex.qikride.facade.DAOFacade;
import com.ralvovex.qikride.facade.DAOFacadeFactory;
import com.ralvovex.qikride.lib.view.vo.TrainListVO;
import com.ralvovex.qikride.util.ConnectionHelper;
import com.ralvovex.qikride.util.Util;

import java.util.LinkedList;
import java.util.List;

public class TripInfoActivity extends Activity {

	private ClosestLocationBO closeBO = new ClosestLocationBO();
	private ConnectionHelper db = null;
	private ListView smartView = null;
	String fromStopId = "";
	String fromStopName = "";
	String toStopId = "";
	String toStopName = "";
	private DAOFacade facade = DAOFacadeFactory.getDaoFacadeInstance();
	private MenuBO menuBO = new MenuBO();
	private String tripId;
	private AdsBO adsBO = new AdsBO();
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
		setContentView(R.layout.label_list);
		
		// initAd runs after setContentView, since it looks up the ad view and close icon in the
		// label_list layout.
		initAd();

		TextView title = (TextView) findViewById(R.id.titleText);
		title.setText(R.string.tripsInfoTitle);
		
		Intent intent = getIntent();
		// Read before coreCompute, which queries with it; a missing extra leaves tripId null.
		tripId = intent.getStringExtra("tripId");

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
	 * Lists all stops of the trip with formatted times.
	 */
	private void coreCompute() {
		List<TrainListVO> itemList = facade.selectCompleteTrips(ConnectionHelper.dbase, tripId);
		// A null result skips the formatting loop but is still handed to the adapter below.
		if (itemList != null) {
			for (TrainListVO trainVO : itemList) {
				// Each row is updated in place: displayArrTime is formatted from arrTime, and
				// displayDepTime from reachTime.
				trainVO.setDisplayArrTime(Util.formatStrTohhmma(trainVO
						.getArrTime()));
				trainVO.setDisplayDepTime(Util.formatStrTohhmma(trainVO
						.getReachTime()));
			}
		}
		ListView listView = (ListView) findViewById(R.id.list);

		// Each trip_list_child row binds the formatted arrival time to text1 and the stop name to
		// text2.
		ListAdapter adapter = new ItemsAdapter(this, itemList,
				R.layout.trip_list_child, new String[] {
						TrainListVO.KEY_FROM_DISPLAY_ARR_TIME,
						TrainListVO.KEY_TO_STOP_NAME }, new int[] {
						R.id.text1, R.id.text2 });
		listView.setAdapter(adapter);
	}
	
	private void processThread() {
		// Shows a progress dialog, then a worker thread sends an empty message whose handling
		// dismisses it on the UI thread.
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

	private List<TrainListVO> getData() {
		List<TrainListVO> finalList = new LinkedList<TrainListVO>();
		TrainListVO trainVO = new TrainListVO();
		trainVO.setToStopId("PR1");
		trainVO.setArrTime("11:11");
		trainVO.setToStopName("Mine");
		finalList.add(trainVO);
		TrainListVO trainVO1 = new TrainListVO();
		trainVO1.setToStopId("PR2");
		trainVO1.setArrTime("11:12");
		trainVO1.setToStopName("Minee");
		finalList.add(trainVO1);
		TrainListVO trainVO2 = new TrainListVO();
		trainVO2.setToStopId("PR3");
		trainVO2.setArrTime("11:13");
		trainVO2.setToStopName("Mineee");
		finalList.add(trainVO2);

		return finalList;
	}
	
	private void introduceDelay() {
		try {
			Thread.sleep(10000);
		} catch (InterruptedException e) {
		}
	}
}
