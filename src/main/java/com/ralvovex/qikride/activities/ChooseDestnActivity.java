/*
 * Lists the stops that can be reached from a starting stop passed in the launching intent. A tap
 * on one opens ResultsActivity for that from/to pair. When the intent carries no routeId,
 * destinations come from selectDestForStop; otherwise they are the route's stops with the start
 * stop excluded. processThread and the handler make up a show-then-dismiss progress-dialog pair.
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.admob.android.ads.AdView;
import com.ralvovex.qikride.adapters.ItemsAdapter;
import com.ralvovex.qikride.bo.AdsBO;
import com.ralvovex.qikride.bo.MenuBO;
import com.ralvovex.qikride.constants.AppConstants;
import com.ralvovex.qikride.facade.DAOFacade;
import com.ralvovex.qikride.facade.DAOFacadeFactory;
import com.ralvovex.qikride.lib.view.vo.ItemsViewVO;
import com.ralvovex.qikride.util.ConnectionHelper;

import java.util.List;

public class ChooseDestnActivity extends Activity {

	private ListView linesView = null;
	private DAOFacade facade = DAOFacadeFactory.getDaoFacadeInstance();
	private ConnectionHelper db = null;
	String fromStopId = "";
	String fromStopName = "";
	String routeId = "";
	private AdsBO adsBO = new AdsBO();
	private MenuBO menuBO = new MenuBO();
	private Context context;
	private ProgressDialog loadingDlg;
	
	/**
	 * The no-argument Handler binds to the looper of the thread that creates the activity.
	 * handleMessage therefore dismisses loadingDlg on that thread, and processThread must assign
	 * loadingDlg before any message arrives.
	 */
	private Handler handler = new Handler() {
	    @Override
	    public void handleMessage(Message msg) {
	      super.handleMessage(msg);
	      loadingDlg.dismiss();
	    }
	}; 
 	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setContentView(R.layout.main_list);
		initAd();
		context = this;
		TextView titleText = (TextView) findViewById(R.id.titleText);
		titleText.setText(R.string.chooseDestnTitle);
		linesView = (ListView) findViewById(R.id.list);
		db = ConnectionHelper.getConnectionHelper(this);

		Intent intent = getIntent();
		// getStringExtra returns null for a missing key, so any of these three fields can be null
		// here.
		fromStopId = intent.getStringExtra("fromStopId");
		fromStopName = intent.getStringExtra("fromStopName");
		routeId = intent.getStringExtra("routeId");
		
		coreCompute();
	}

	private void initAd() {

		final AdView adView = (AdView) findViewById(R.id.ad);
		adsBO.initAd(adView);
		final ImageView adCloseBtn = (ImageView) findViewById(R.id.adClose);
		adCloseBtn.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	adsBO.closeAd(adView,adCloseBtn, context);
		    }
		});

	}
	
	private void coreCompute() {
		
		List<ItemsViewVO> itemList = null ;
		// A null or empty routeId, as when no route was chosen, falls back to the stop-only query.
		// For example, routeId "" calls selectDestForStop(dbase, fromStopId).
		if (routeId == null || "".equals(routeId))
			itemList = facade.selectDestForStop(ConnectionHelper.dbase,
				fromStopId);
		else {
			itemList = facade.selectStopsInLineItemsExcludeStopId(ConnectionHelper.dbase, routeId, fromStopId);			
		}

		// Create adapter for list view
		ListAdapter adapter = new ItemsAdapter(this, itemList,
				R.layout.main_list_child, new String[] { ItemsViewVO.KEY_NAME,
						ItemsViewVO.KEY_ID }, new int[] { R.id.text1,
						R.id.text2 });

		linesView.setAdapter(adapter);
		// The click listener is set again on each call, replacing any previous one.
		linesView.setOnItemClickListener(new LineClickHandler());
	}
	
	private void processThread() {
		// The dialog is shown on the calling thread. The worker thread only posts message 0, and
		// the handler does the dismissal on its own thread.
		loadingDlg = ProgressDialog.show(context, "", AppConstants.LOADING_MSG);
		new Thread() {
			public void run() {

				handler.sendEmptyMessage(0);
			}
		}.start();
	}

	private class LineClickHandler implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> arg0, View view, int position,
				long id) {
			Intent intent = new Intent(view.getContext(),
					ResultsActivity.class);

			// The tapped item's stop id and name become the destination, while the start stop
			// comes from this activity's fields.
			ItemsViewVO itemVO = (ItemsViewVO) linesView
					.getItemAtPosition(position);

			intent.putExtra("fromStopId", fromStopId);
			intent.putExtra("fromStopName", fromStopName);
			intent.putExtra("toStopId", itemVO.getStopId());
			intent.putExtra("toStopName", itemVO.getStopName());
			// routeId is forwarded unchanged, including when it is null or empty.
			intent.putExtra("routeId", routeId);
			
			startActivityForResult(intent, 0);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
	      menuBO.onCreateOptionsMenu(this, menu);
		  return true;
	}
	
	public boolean onOptionsItemSelected(final MenuItem item) {
		menuBO.onOptionsItemSelected(this, item);
		   return true;
	}

	/**
	 * Blocks the calling thread for 10 * 1000 = 10000 ms. An interruption ends the wait early, and
	 * the exception is swallowed.
	 */
	private void introduceDelay() {
		try {
			Thread.sleep(10 * 1000);
		} catch (InterruptedException e) {

		}

	}

}
