/*
 * Shows every line from the database in a list. Tapping one opens StopsInRouteActivity with that
 * line's id. onCreate sets up the ad banner and then calls coreCompute, which sets the title, gets
 * the database helper, queries all lines and binds them with an ItemsAdapter.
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

public class ChooseLinesActivity extends Activity {

	private ListView linesView = null;
	private DAOFacade facade = DAOFacadeFactory.getDaoFacadeInstance();
	private ConnectionHelper db = null;
	private MenuBO menuBO = new MenuBO();
	private AdsBO adsBO = new AdsBO();
	/**
	 * Set at construction and assigned again in onCreate, so it refers to this activity in both
	 * cases.
	 */
	private Context context = this;
	private ProgressDialog loadingDlg;
	
	/**
	 * Bound to the creating thread's looper. It dismisses loadingDlg when processThread's worker
	 * posts its message, so loadingDlg must be set first.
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
		
		TextView titleText = (TextView) findViewById(R.id.titleText);
		titleText.setText(R.string.chooseLineTitle);
		linesView = (ListView) findViewById(R.id.list);
		// getConnectionHelper is called before ConnectionHelper.dbase is read on the next line.
		db = ConnectionHelper.getConnectionHelper(context);
		List<ItemsViewVO> itemList = facade.selectAllLineItems(ConnectionHelper.dbase);
		// Create adapter for list view
		ListAdapter adapter = new ItemsAdapter(context, itemList,
				R.layout.main_list_child, new String[] { ItemsViewVO.KEY_NAME,
						ItemsViewVO.KEY_ID }, new int[] { R.id.text1,
						R.id.text2 });

		linesView.setAdapter(adapter);
		linesView.setOnItemClickListener(new LineClickHandler());
	}
	
	private void processThread() {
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
					StopsInRouteActivity.class);
			// The item is taken from the adapter at the clicked position. Position and adapter
			// index match because the list has no header views added.
			ListAdapter adapter = linesView.getAdapter();
			ItemsViewVO itemVO = (ItemsViewVO) adapter.getItem(position);
			// The value read through getStopId is sent under the key routeId, the same key
			// ChooseDestnActivity reads.
			intent.putExtra("routeId", itemVO.getStopId());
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
	 * Sleeps the calling thread for 10000 ms. An interrupt ends the sleep early and is ignored.
	 */
	private void introduceDelay() {
		try {
			Thread.sleep(10 * 1000);
		} catch (InterruptedException e) {

		}

	}
}
