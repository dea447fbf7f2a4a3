/*
 * Lists the stored alerts and lets the user delete one after a Yes/No confirmation. Inactive
 * alerts are purged first. onCreate sets up the ad banner and title and opens the database helper,
 * then coreCompute loads the alerts and binds them to the list. A delete runs handleDelete, then
 * showAlert, then alertDeleteHandler, and finally coreCompute again, so the list is rebuilt from
 * the database after each removal. Every query reads the static ConnectionHelper.dbase, and
 * getConnectionHelper is called before the first read.
 */
package com.ralvovex.qikride.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.admob.android.ads.AdView;
import com.ralvovex.qikride.adapters.FavoritesAdapter;
import com.ralvovex.qikride.bo.AdsBO;
import com.ralvovex.qikride.bo.AlertManageBO;
import com.ralvovex.qikride.bo.MenuBO;
import com.ralvovex.qikride.constants.AppConstants;
import com.ralvovex.qikride.facade.DAOFacade;
import com.ralvovex.qikride.facade.DAOFacadeFactory;
import com.ralvovex.qikride.lib.view.vo.AlertViewVO;
import com.ralvovex.qikride.lib.view.vo.FavoritesViewVO;
import com.ralvovex.qikride.util.ConnectionHelper;

import java.util.ArrayList;
import java.util.List;

public class AlertManageActivity extends Activity {

	/**
	 * Holds the saved-state bundle passed to onCreate, which is null on a fresh launch.
	 */
	private Bundle localBundle = null;
	private List<AlertViewVO> alertVOLst = null;
	private DAOFacade facade = DAOFacadeFactory.getDaoFacadeInstance();
	private ConnectionHelper db = null;	
	private ListView listView = null;
	private Context context = null;
	/**
	 * AlertManageBO does the purge and the single-alert delete, both against
	 * ConnectionHelper.dbase.
	 */
	private AlertManageBO alertBO = new AlertManageBO();
	private RelativeLayout vwParentRow = null;
	private MenuBO menuBO = new MenuBO();
	private AdsBO adsBO = new AdsBO();
	private ListAdapter adapter;

	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.fav_list);
		initAd();
		localBundle = icicle;
		
		TextView titleText = (TextView) findViewById(R.id.titleText);
		titleText.setText(R.string.alertManageTitle);
		
		db = ConnectionHelper.getConnectionHelper(this);
		// The purge runs before coreCompute, so the first load reflects it.
		alertBO.deleteInactiveAlerts(ConnectionHelper.dbase);
		
		listView = (ListView) this.findViewById(R.id.list);
		this.context = this;
		
		coreCompute();
		// coreCompute has already bound this same adapter, so this call only sets it again.
		listView.setAdapter(adapter);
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
	
	/**
	 * Rebuilds the adapter from a fresh query each time it is called, which is how the list
	 * refreshes after a delete.
	 */
	private void coreCompute() {
		
		alertVOLst = facade.selectAllAlerts(ConnectionHelper.dbase);

		// A null or empty result becomes a one-item list holding only the placeholder message, so
		// the list shows a single text row instead of nothing.
		if (alertVOLst == null || alertVOLst.isEmpty()) {
			AlertViewVO alertVO = new AlertViewVO();
			alertVO.setNoAlerts("There are no active alarms or pending notifications now!");
			alertVOLst = new ArrayList<AlertViewVO>();
			alertVOLst.add(alertVO);

			// The empty-row layout maps just KEY_NO_ALERTS to favText, because the placeholder
			// item has no other data.
			adapter = new FavoritesAdapter(this, alertVOLst,
					R.layout.fav_list_child_empty, new String[] {
							AlertViewVO.KEY_NO_ALERTS }, new int[] { R.id.favText });
		} else {

			// Keys and view ids pair by position: KEY_NOTIFY_DESC to alertMsg, KEY_NOTIFY_ID to
			// alertId, and KEY_ALERT_STATUS to markAlertDelete. Both arrays must keep the same
			// length and order.
			adapter = new FavoritesAdapter(this, alertVOLst, 
					R.layout.alert_manage_list_child, new String[] {
							AlertViewVO.KEY_NOTIFY_DESC,
							AlertViewVO.KEY_NOTIFY_ID,
						    AlertViewVO.KEY_ALERT_STATUS},
					   new int[] {R.id.alertMsg, R.id.alertId, R.id.markAlertDelete });
		}
		listView.setAdapter(adapter);


	}
	
	  /**
	   * setCancelable(false) means Back and outside taps do not close the dialog, so only Yes or
	   * No closes it. The clicked view is captured as final so Yes can pass it on.
	   */
	  private void showAlert(String title, String msg, final View view) {
		   AlertDialog.Builder builder = new AlertDialog.Builder(this);
		   builder.setMessage(msg)
		          .setCancelable(false)
		          .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		              public void onClick(final DialogInterface dialog, final int id) {
		            	  alertDeleteHandler(view);
		              }
		          })
		          .setNegativeButton("No", new DialogInterface.OnClickListener() {
		              public void onClick(final DialogInterface dialog, final int id) {
		                   dialog.cancel();
		              }
		          });
		   final AlertDialog alert = builder.create();
		   alert.show();
		}

	
	 /**
	  * Public with a single View parameter, the signature Android needs for a handler named in a
	  * layout's onClick attribute.
	  */
	 public void handleDelete(View view) {
		   showAlert("Confirm Deletion", AppConstants.DELETE_CONFIRM_MSG, view);
		 }
	  
	public void alertDeleteHandler(View view) {
	
		// This assumes the clicked view sits directly inside a RelativeLayout row. Child 4 is the
		// id text, so reordering the row layout's children breaks this lookup.
		vwParentRow = (RelativeLayout) view.getParent();

		// The value is read as text and passed to deleteAlert as a string id.
		final TextView alertIdChild = (TextView) vwParentRow.getChildAt(4);
		alertBO.deleteAlert(ConnectionHelper.dbase, alertIdChild.getText().toString());
		
		// Reloads the whole list rather than removing one row, so the screen matches the database
		// after the delete.
		coreCompute();
		
	}


	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
	      // Menu building and selection are both delegated to MenuBO. Returning true keeps the
	      // menu shown and marks the item as handled.
	      menuBO.onCreateOptionsMenu(this, menu);
		  return true;
	}
	
	public boolean onOptionsItemSelected(final MenuItem item) {
		menuBO.onOptionsItemSelected(this, item);
		   return true;
	}
	
	private class NextHandler implements  AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
			Intent intent = new Intent(view.getContext(),
					ResultsActivity.class);

			// Finds the list by id from the root view rather than using arg0.
			final ListView listView = (ListView) (view.getRootView())
					.findViewById(R.id.list);

			// Each item at this position must be a FavoritesViewVO for the cast to succeed. Its
			// from and to stop ids and names become the four extras for ResultsActivity.
			final FavoritesViewVO favoritesViewVO = (FavoritesViewVO) listView
					.getItemAtPosition(position);

			intent.putExtra("fromStopId", favoritesViewVO.getFromStopId());
			intent.putExtra("fromStopName", favoritesViewVO.getFromStopName());
			intent.putExtra("toStopId", favoritesViewVO.getToStopId());
			intent.putExtra("toStopName", favoritesViewVO.getToStopName());
			
			startActivityForResult(intent, 0);		
	}

	}
	
}
