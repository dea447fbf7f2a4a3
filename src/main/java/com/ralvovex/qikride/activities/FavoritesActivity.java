/*
 * Lists the saved favorite trips from the database and lets the user open one in ResultsActivity
 * or delete it. onCreate loads the favorites through the DAO facade and binds them to the list
 * with FavoritesAdapter, or binds a single message row when there are none. Row clicks read the
 * stop ids and names either from the row's child TextViews by fixed index or from the adapter's
 * FavoritesViewVO, and pass them as the same four extras. Deleting builds a key from the row's
 * from and to ids, then reruns onCreate to reload the list.
 */
package com.ralvovex.qikride.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.admob.android.ads.AdView;
import com.ralvovex.qikride.adapters.FavoritesAdapter;
import com.ralvovex.qikride.bo.AdsBO;
import com.ralvovex.qikride.bo.FavoritesBO;
import com.ralvovex.qikride.bo.MenuBO;
import com.ralvovex.qikride.constants.AppConstants;
import com.ralvovex.qikride.facade.DAOFacade;
import com.ralvovex.qikride.facade.DAOFacadeFactory;
import com.ralvovex.qikride.lib.view.vo.FavoritesViewVO;
import com.ralvovex.qikride.util.ConnectionHelper;

import java.util.ArrayList;
import java.util.List;

public class FavoritesActivity extends Activity {

	private DAOFacade facade = DAOFacadeFactory.getDaoFacadeInstance();
	private ConnectionHelper db = null;
	/**
	 * Rebound on every onCreate; when the database has no favorites it holds just the one message
	 * row.
	 */
	private List<FavoritesViewVO> favVOLst = null;
	private FavoritesBO favBO = new FavoritesBO();
	private AdsBO adsBO = new AdsBO();
	private MenuBO menuBO = new MenuBO();
	/**
	 * Saved state from the last onCreate, kept so favDeleteHandler can rerun onCreate with it.
	 */
	private Bundle localBundle = null;
	/**
	 * Null until the end of onCreate; the ad close listener and the toast read it only later, on
	 * user clicks.
	 */
	private Context context = null;
	private RelativeLayout vwParentRow = null;
	private ListView listView = null;
	
	/**
	 * The view is carried into the Yes handler so the delete acts on the row whose control was
	 * tapped; No only cancels the dialog.
	 */
	private void showAlert(String title, String msg, final View view) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(msg).setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Delete this Favorite
						FavoritesActivity.this.favDeleteHandler(view);
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Public and taking a View, so it can be named as an onClick handler in a layout; the view's
	 * parent must be the row RelativeLayout.
	 */
	public void myClickHandler(View view) {		
		showAlert("Confirm Deletion", AppConstants.DELETE_CONFIRM_MSG, view);
	}
	
	public void favDeleteHandler(View view) {
		vwParentRow = (RelativeLayout) view.getParent();

		// Child 6 holds the from-stop id and child 8 the to-stop id, the same indexes
		// myLayoutClickHandler reads.
		TextView fromIdChild = (TextView) vwParentRow.getChildAt(6);
		TextView toIdChild = (TextView) vwParentRow.getChildAt(8);

		// The favorite key is the two ids joined with no separator, so from id 12 and to id 34
		// give 1234.
		favBO.deleteFavorite(ConnectionHelper.dbase, fromIdChild.getText().toString() + toIdChild.getText().toString());
		
		// Rerunning onCreate sets the content view again and reloads favorites, so the deleted row
		// disappears.
		this.onCreate(localBundle);
	}
	
	public void myLayoutClickHandler(View view) {
		vwParentRow = (RelativeLayout) view;

		// Child 0 holds the row's status text: A opens the trip, IA shows a toast, and any other
		// text does nothing.
		TextView markDelete = (TextView) vwParentRow.getChildAt(0);

		if ("A".equals(markDelete.getText().toString())) {
			vwParentRow.setBackgroundResource(R.drawable.orange_rect);

			try { // Moved to Results screen...
				Intent i = new Intent(view.getContext(), ResultsActivity.class);
				TextView fromIdChild 	= (TextView) vwParentRow.getChildAt(6);
				TextView fromNameChild 	= (TextView) vwParentRow.getChildAt(7);
				TextView toIdChild 		= (TextView) vwParentRow.getChildAt(8);
				TextView toNameChild 	= (TextView) vwParentRow.getChildAt(9);
				i.putExtra("fromStopId", fromIdChild.getText());
				i.putExtra("fromStopName", fromNameChild.getText());
				i.putExtra("toStopId", toIdChild.getText());
				i.putExtra("toStopName", toNameChild.getText());

				startActivityForResult(i, 0);

			} catch (Exception e) {
			}

		} else if ("IA".equals(markDelete.getText().toString())) {
			Toast.makeText(context, "Cannot view a trip that is marked for deletion!", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		try {
			// Blocks the calling thread for WAIT_INTERVAL milliseconds before the highlighted row
			// is reset; the resource set next replaces the color set just before it.
			Thread.sleep(AppConstants.WAIT_INTERVAL);
			if(vwParentRow != null){
				vwParentRow.setBackgroundColor(Color.parseColor(AppConstants.BACKGRND_SELECTION));
				vwParentRow.setBackgroundResource(R.layout.hme_menu_round);
			}

		} catch (Exception e) {
			Log.e("Error", e.getMessage());
			e.printStackTrace();
		}
		super.onSaveInstanceState(outState);
	}
	
	private void initAd(){
		final AdView adView = (AdView) findViewById(R.id.ad);
		adsBO.initAd(adView);
		final ImageView adCloseBtn = (ImageView) findViewById(R.id.adClose);
		adCloseBtn.setOnClickListener(
			    new View.OnClickListener() {
			        @Override
			        public void onClick(View paramView) {
			        	adsBO.closeAd(adView, adCloseBtn, context);			        	
			        }
			    });
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fav_list);
		initAd();
		
		localBundle = savedInstanceState;

		((TextView) findViewById(R.id.titleText)).setText(R.string.favTitle);
		
		db = ConnectionHelper.getConnectionHelper(this);
		
		favVOLst = facade.selectAllFavorites(ConnectionHelper.dbase);
		// Inactive favorites are deleted only after the list was read, so they still appear on
		// this load and are gone on the next.
		favBO.deleteInactiveFavorite(ConnectionHelper.dbase);

		listView = (ListView) findViewById(R.id.list);
		ListAdapter adapter = null;
		if (favVOLst != null && !favVOLst.isEmpty()) {
			adapter = new FavoritesAdapter(this, favVOLst,
				R.layout.fav_list_child, new String[] { 
				FavoritesViewVO.KEY_DISPLAY_FAV, FavoritesViewVO.FAV_PK_KEY,
				FavoritesViewVO.KEY_FROM_STOP_ID, FavoritesViewVO.KEY_FROM_STOP_NAME,
				FavoritesViewVO.KEY_TO_STOP_ID, 	FavoritesViewVO.KEY_TO_STOP_NAME 
			}, new int[] { 
					R.id.favText, R.id.favId,
					R.id.favFromId, R.id.favFromName,
					R.id.favToId, R.id.favToName
				});
			listView.setOnItemClickListener(new NextHandler());
		} else {  //when no favorites present!
			// With no favorites, a single message row is shown using a layout that maps only
			// KEY_NO_FAV. It opens no results.
			FavoritesViewVO dummyVO = new FavoritesViewVO();
			dummyVO.setNoFav("There are no favorites yet! Consider marking frequently traversed routes as your favorites");
			favVOLst = new ArrayList<FavoritesViewVO>();
			favVOLst.add(dummyVO);

			adapter = new FavoritesAdapter(this, favVOLst,
				R.layout.fav_list_child_empty, new String[] { 
					FavoritesViewVO.KEY_NO_FAV
				}, new int[] { 
					R.id.favText
				});
		}

		this.context = this;
		listView.setAdapter(adapter);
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

	private class NextHandler implements AdapterView.OnItemClickListener {

		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent i = new Intent(view.getContext(), ResultsActivity.class);

			// The list is looked up again from the clicked row's root view rather than the
			// listView field; both resolve R.id.list.
			ListView lv = (ListView) view.getRootView().findViewById(R.id.list);
			FavoritesViewVO favVO = (FavoritesViewVO) lv.getItemAtPosition(position);

			// Same four extra keys as myLayoutClickHandler, so ResultsActivity receives a trip the
			// same way from either path.
			i.putExtra("fromStopId", favVO.getFromStopId());
			i.putExtra("fromStopName", favVO.getFromStopName());
			i.putExtra("toStopId", favVO.getToStopId());
			i.putExtra("toStopName", favVO.getToStopName());

			startActivityForResult(i, 0);
		}
	}
}
