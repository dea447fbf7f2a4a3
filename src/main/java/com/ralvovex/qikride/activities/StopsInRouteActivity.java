/*
 * Lists the stops of one route, whose id arrives as the "routeId" intent extra, and forwards the
 * tapped stop to ChooseDestnActivity as the starting point. onCreate sets up the ad banner, the
 * title and the list, and then coreCompute loads the stops through the DAO facade. Options menu
 * handling is delegated to MenuBO.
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

public class StopsInRouteActivity extends Activity {

	private ListView stopsView = null;
	private DAOFacade facade = DAOFacadeFactory.getDaoFacadeInstance();
	private ConnectionHelper db = null;
	private AdsBO adsBO = new AdsBO();
	private Intent routeIntent;
	private String routeId = null;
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
		stopsView = (ListView) findViewById(R.id.list);

		db = ConnectionHelper.getConnectionHelper(this);

		routeIntent = getIntent();
		// Kept in a field so the click handler can pass the route on; coreCompute reads the same
		// extra again from the intent.
		routeId = routeIntent.getStringExtra("routeId");
		coreCompute();
	}

	/**
	 * Wires the ad banner through AdsBO and lets the close icon remove it through AdsBO.closeAd;
	 * it runs after setContentView because it looks both views up in the layout.
	 */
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
	 * Lists the stops of the selected route.
	 */
	private void coreCompute() {
		List<ItemsViewVO> itemList = facade.selectStopsInLineItems(ConnectionHelper.dbase,
				routeIntent.getStringExtra("routeId"));

		// ItemsAdapter maps KEY_NAME to text1 and KEY_ID to text2 of each main_list_child row.
		ListAdapter adapter = new ItemsAdapter(this, itemList,
				R.layout.main_list_child, new String[] { ItemsViewVO.KEY_NAME,
						ItemsViewVO.KEY_ID }, new int[] { R.id.text1,
						R.id.text2 });
		stopsView.setAdapter(adapter);
		stopsView.setOnItemClickListener(new ListClickHandler());
	}

	private class ListClickHandler implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> arg0, View view, int position,
				long id) {
			Intent intent = new Intent(view.getContext(),
					ChooseDestnActivity.class);
			// The list's items are the ItemsViewVO objects from coreCompute, so the cast holds for
			// any position.
			ItemsViewVO fromItemVO = (ItemsViewVO) stopsView
					.getItemAtPosition(position);
			// ChooseDestnActivity receives the tapped stop's id and name plus the current route id
			// as extras.
			intent.putExtra("fromStopId", fromItemVO.getStopId());
			intent.putExtra("fromStopName", fromItemVO.getStopName());
			intent.putExtra("routeId", routeId);
			startActivityForResult(intent, 0);
		}
	}

	private void processThread() {
		// Shows a blocking progress dialog, then a worker thread sends an empty message whose
		// handling on the UI thread dismisses it.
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
		menuBO.onCreateOptionsMenu(this,menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        menuBO.onOptionsItemSelected(this,item);
        return true;
    }    
}
