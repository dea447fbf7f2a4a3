package com.ralvovex.qikride.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvovex.qikride.adapters.ItemsAdapter;
import com.ralvovex.qikride.bo.DestStopsBO;
import com.ralvovex.qikride.bo.MenuBO;
import com.ralvovex.qikride.constants.AppConstants;
import com.ralvovex.qikride.facade.DAOFacade;
import com.ralvovex.qikride.facade.DAOFacadeFactory;
import com.ralvovex.qikride.lib.view.vo.ItemsViewVO;
import com.ralvovex.qikride.util.ConnectionHelper;
import com.ralvovex.qikride.util.Util;

import java.util.List;

/**
 * Lists destination stops with a search box that filters as the user types. Tapping a stop picks a
 * nearby From stop and opens the results screen.
 */
public class DestnStopActivity extends Activity {

	private ListView linesView = null;
	private Intent intent, nxtIntent;
	private DAOFacade facade = DAOFacadeFactory.getDaoFacadeInstance();
	private ConnectionHelper db = null; 
	private MenuBO menuBO = new MenuBO();
	private DestStopsBO destStopBO;
	private Context context = this;
	private EditText editText;
	/**
	 * noSuchStop is true while the list shows only the "No such stop!" placeholder. canProceed
	 * tells the alert's Ok button whether to open results.
	 */
	private boolean noSuchStop = false, canProceed;
	private ItemsAdapter adapter = null;
	private List<ItemsViewVO> itemList = null;
	
	private TextWatcher filterTextWatcher = new TextWatcher() {

		public void afterTextChanged(Editable s) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		// Each keystroke builds a new adapter and reattaches the click handler. An empty query
		// matches every stop, since contains("") is always true.
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// filter the list in real time as the user types
			initList(getTrimmedList(s.toString()));
		}

	};

	public boolean isNoSuchStop() {
		return noSuchStop;
	}

	public void setNoSuchStop(boolean noSuchStop) {
		this.noSuchStop = noSuchStop;
	}

	private void gotoResultScreen(){
		startActivityForResult(nxtIntent, 0);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dest_stop_main);
		Toast.makeText(context, AppConstants.VOICE_SEARCH_MSG, Toast.LENGTH_SHORT).show();
		((TextView) findViewById(R.id.titleText)).setText(R.string.chooseDestnStop);

		// init must run first, because initList inside coreCompute uses the linesView that init
		// sets.
		init();
		initListners();
		coreCompute();
	}

	private void initList(List<ItemsViewVO> itemList){
		adapter = new ItemsAdapter(this, itemList, R.layout.main_list_child,
				new String[] { ItemsViewVO.KEY_NAME, ItemsViewVO.KEY_ID },
				new int[] { R.id.text1, R.id.text2 });
		linesView.setAdapter(adapter);
		linesView.setOnItemClickListener(new LineClickHandler());
	}
	
	private void init() {
		intent = getIntent();
		linesView = (ListView) findViewById(R.id.list);
		editText = (EditText) findViewById(R.id.search_box);
		editText.addTextChangedListener(filterTextWatcher);
	}

	private void initListners() {
	}

	private ProgressDialog loadingDlg;
	private void processThread() {
		loadingDlg = ProgressDialog.show(context, "", AppConstants.LOADING_MSG);
		new Thread() {
			public void run() {
				handler.sendEmptyMessage(0);
			};
		}.start();
	}

	/**
	 * Created during construction on the main thread, so the worker thread's message is handled
	 * there and the dialog is dismissed on the UI thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			loadingDlg.dismiss();
		}
	};

	private void coreCompute() {

		db = ConnectionHelper.getConnectionHelper(this);
		itemList = facade.selectAllDestStops(ConnectionHelper.dbase);
		// The static list gets its own copy of the entries. getTrimmedList clears itemList in
		// place and refills it from this copy, so the full set survives filtering.
		Util.ITEM_LIST_DEST_STOP.clear();
		Util.ITEM_LIST_DEST_STOP.addAll(itemList);

		initList(itemList);
	}

	/**
	 * Case-insensitive substring match where only the query is trimmed, so "  park " matches
	 * "Central Park". Returns the same list instance as getItemList().
	 */
	private List<ItemsViewVO> getTrimmedList(String part) {
		getItemList().clear();
		for (ItemsViewVO stopVO : Util.ITEM_LIST_DEST_STOP) {
			if (stopVO.getStopName().toLowerCase()
					.contains(part.toLowerCase().trim())) {
				getItemList().add(stopVO);
			}
		}
		if (getItemList().size() == 0) {
			// The placeholder row carries only a name and no stop id, so clicks must be ignored
			// while noSuchStop is set.
			fillDummyNoMatchLst();
			setNoSuchStop(true);
		} else {
			setNoSuchStop(false);
		}
		return getItemList();
	}

	private void fillDummyNoMatchLst() {
		ItemsViewVO itemVO = new ItemsViewVO();
		itemVO.setStopName("No such stop!");
		getItemList().add(itemVO);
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
	
	private class LineClickHandler implements AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// Ignores taps on the placeholder row.
			if (!isNoSuchStop()) {
				nxtIntent = new Intent(view.getContext(), ResultsActivity.class);
				ItemsViewVO itemVO = (ItemsViewVO) linesView.getItemAtPosition(position);
				
				nxtIntent.putExtra("toStopId", itemVO.getStopId());
				nxtIntent.putExtra("toStopName", itemVO.getStopName());
				//so far, accumulated To's & its corresponding Id. Next to TAP From's 
				
				destStopBO = new DestStopsBO();
				Location closestLoc = destStopBO.getClosestLocation(context);
				// Without a current location no From stop can be chosen, so results are not
				// opened.
				if(closestLoc == null){
					setCanProceed(false);
					showAlert(AppConstants.UNABLE_TO_FIND_LOCATION_TITLE, AppConstants.UNABLE_TO_FIND_LOCATION_MSG);
				}else{
					//--proceed checking further...
					//check if the selected TO stop has From stops
					ItemsViewVO frmItemVO = destStopBO.getFromStopForToStop(context, itemVO.getStopId(), ConnectionHelper.dbase);
					if(frmItemVO != null){
						//--if yes, check if From stop is nearer than the To stop
						if(!destStopBO.isFromSameAsTo(frmItemVO.getStopId(), itemVO.getStopId()) && destStopBO.isFromCloserThanTo(frmItemVO.getStopId(), itemVO.getStopId())){
							//all set: From != To AND From closer than To
							nxtIntent.putExtra("fromStopId", frmItemVO.getStopId());
							nxtIntent.putExtra("fromStopName", frmItemVO.getStopName());
							setCanProceed(true);
							// This path opens results at once; every other path goes through
							// showAlert.
							gotoResultScreen();
						}else{
							setCanProceed(false);	//if cannot proceed, don't show results
							//does NOT qualify - From is set as To itself or To is user-touched stop itself is/is not nearer than From 
							showAlert(AppConstants.NEAR_CLOSEST_STOP_TITLE, "You are already more closer to " + itemVO.getStopName() + " than any other Station that connects there!");
						}
					}else{
						//---none of the stops that are connected to this To stop is open for transaction for today
						if(destStopBO.getFirstFrmStopId() != null && !"".equals(destStopBO.getFirstFrmStopId())){
							//this refers to all closest frm stops (not only the To-specific-connected-FromStops)
							// - used only when the To-specific-FromStops logic fails
							if(!destStopBO.isFromSameAsTo(destStopBO.getFirstFrmStopId(), itemVO.getStopId())){
								nxtIntent.putExtra("fromStopId", destStopBO.getFirstFrmStopId());
								nxtIntent.putExtra("fromStopName", destStopBO.getFirstFrmStopName());
								// canProceed must be set before showAlert, since the Ok button
								// reads it when tapped. Here results open only after Ok.
								setCanProceed(true);
								showAlert(AppConstants.NO_TRAINS_TODAY_FRM_CLOSEST_ROUTES_TITLE, AppConstants.NO_TRAINS_TODAY_FRM_CLOSEST_ROUTES_MSG);
								//-we can still proceed since we got a possible From stop from the closest user-location
							}else{
								setCanProceed(false);	//if cannot proceed, don't show results
								//does NOT qualify - From is set as To itself (only possible case here...) 
								showAlert(AppConstants.NEAR_CLOSEST_STOP_TITLE, "You are already more closer to " + itemVO.getStopName() + " than any other Station that connects there!");
							}
						}else{
							//Unable to find From stop...even fallback measures failed
							setCanProceed(false);	//if cannot proceed, don't show results
							showAlert(AppConstants.NO_TRAINS_FRM_CLOSEST_ROUTES_TITLE, AppConstants.NO_TRAINS_FRM_CLOSEST_ROUTES_MSG);
						}
					}
				}
			}
		}
	}

	private void showAlert(String title, String msg) {
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(context);
		alt_bld.setMessage(msg).setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Action for 'Ok' Button
						if(isCanProceed()){
							gotoResultScreen();
						}
					}
				});	
		AlertDialog alert = alt_bld.create();
		alert.setTitle(title);
		alert.setIcon(R.drawable.icon);
		alert.show();
	}
	
	public List<ItemsViewVO> getItemList() {
		return itemList;
	}

	public void setItemList(List<ItemsViewVO> itemList) {
		this.itemList = itemList;
	}

	public boolean isCanProceed() {
		return canProceed;
	}

	public void setCanProceed(boolean canProceed) {
		this.canProceed = canProceed;
	}

	private void introduceDelay() {
		try {
			Thread.sleep(10000);
		} catch (InterruptedException e) {
		}
	}

}
