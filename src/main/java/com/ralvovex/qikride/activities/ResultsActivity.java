/*
 * Shows the trains between two stops named in the launching intent: the first train goes in a
 * highlighted top panel and later ones in an expandable list, and each offers wake-up, reminder
 * and trip-detail actions. Loading runs through coreCompute: performHeavyProcess queries ResultsBO
 * or reuses today's cached copy and drops trains before the chosen time, then initList splits the
 * first train from the rest and feeds a TrainListAdapter. resultBO's future flag, set by the Today
 * and Other tabs, picks the cache, blocks wake/remind actions for other dates and picks which tab
 * label the seek bar writes to. Releasing the seek bar refilters the cached list without a new
 * query. The favourite icon toggles a database row, and the swap button opens another instance of
 * this screen with the stops exchanged.
 */
package com.ralvovex.qikride.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ExpandableListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.admob.android.ads.AdView;
import com.ralvovex.qikride.adapters.TrainListAdapter;
import com.ralvovex.qikride.bo.AdsBO;
import com.ralvovex.qikride.bo.FavoritesBO;
import com.ralvovex.qikride.bo.MenuBO;
import com.ralvovex.qikride.bo.ResultsBO;
import com.ralvovex.qikride.bo.SmartGuessBO;
import com.ralvovex.qikride.constants.AppConstants;
import com.ralvovex.qikride.constants.FieldConstants;
import com.ralvovex.qikride.lib.view.vo.TrainListVO;
import com.ralvovex.qikride.util.ConnectionHelper;
import com.ralvovex.qikride.util.Util;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ResultsActivity extends ExpandableListActivity implements View.OnClickListener{
	private TextView title;
	private TextView from;
	private TextView to;
	private TextView firstArr;
	private TextView firstDept;
	private TextView firstTimeDiff;
	private TextView futureProgress;
	private TextView todayProgress;
	
	private SeekBar mSeekBar;
	private TextView mTrackingText;
	private ExpandableListView listView = null;
	private ImageView favView;
	
	private ImageButton swapBtn;
	private RelativeLayout firstContainer;
	private RelativeLayout firstWakeUpContainer;
	private TextView firstWakeMeUp;
	private TextView firstRemindMe;
	private TextView firstTripDetail;
	private ImageView arrow; 
    private ConnectionHelper db = null;
	private ExpandableListAdapter mAdapter;
	/**
	 * Working list from the last load. performHeavyProcess replaces it with the new list that
	 * getTrimmedLst returns, and initList then removes its first train, so it never matches either
	 * cache.
	 */
	private List<TrainListVO> itemList = null;
	/**
	 * Train shown in the top panel and used by its wake, remind and detail actions.
	 * resetFirstTimes does not clear it, so those actions also check that firstArr is not showing
	 * NO_TRAINS_MSG.
	 */
	private TrainListVO firstTrainVO = null;
	private Intent intent;
	private MenuBO menuBO = new MenuBO();
	private SmartGuessBO smartBO = null;
	ListAdapter adapter = null;
	/**
	 * Day, date and time inputs for the query and trimming. The Today tab refreshes them from
	 * Util, and onDateSet overwrites curDay with the picked date's day.
	 */
	private String curDay = null;
	private String curDate = null;
	private String curTime = null;
	private String twelveAm = null;
	private String datePicked;
	private ProgressDialog dialog;
	Context context = null;
	private ResultsBO resultBO = new ResultsBO();
	private FavoritesBO favBO = new FavoritesBO();
	private AdsBO adsBO = new AdsBO();
	private ProgressDialog loadingDlg;
	private static final String TRAINVO = "trainVO";
	private static final String WAKE_ME = "Wake Me Up";
	private static final String REMIND_ME = "Remind Me to Ride";
	private static final String TRIP_DTL = "Trip Detail";
	private int MENU_FACTOR = 150;
	private int id = -1;
	private int width = -1;
	private int height = -1;
	/**
	 * Refreshed from the database on every favourite click rather than trusted between clicks.
	 */
	boolean isFavInDB = false;
	private RelativeLayout vwParentRow = null;
	private boolean firstWupVisible = false;
	/**
	 * Passed to resultBO.getTimeStr so the seek-bar label is worded for today or for another date.
	 */
	private String curLabel = AppConstants.CUR_LABEL_TODAY;
	private boolean processed = false;
	/** This screen's own copies of the day's trains; a swapped results screen keeps its own. */
	private List<TrainListVO> itemListToday = new LinkedList<TrainListVO>();
	/**
	 * Trains for the last picked date, each tagged "past/future" as its time difference. Cleared
	 * and refilled on every date pick.
	 */
	private List<TrainListVO> itemListFuture = new LinkedList<TrainListVO>();
	private void initAd() {
		// The ad close button hands the view, the button and the context to AdsBO, which decides
		// how the ad is hidden.
		final AdView adView = (AdView)this.findViewById(R.id.ad);
        adsBO.initAd(adView); 
        final ImageView adCloseBtn = (ImageView)this.findViewById(R.id.adClose);
        adCloseBtn.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View v) {
				adsBO.closeAd(adView, adCloseBtn, context);				
			}
		});
	}

    @Override
	public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before init, because every later init step reads views that
        // init looks up. initFilterMenu must run before initListeners, which attaches handlers to
        // the two tabs it finds.
        super.onCreate(savedInstanceState);
		setContentView(R.layout.result_main);
		context = this;
		intent = getIntent();
		initAd();
		init();
		initTitle();
		initStopNames(intent);
		initFav();
		initFilterMenu();
		initListeners();
		curDay = Util.getCurDay();
		curDate = Util.getCurDate();
		curTime = Util.getCurTime();
		twelveAm = Util.getTwelveAmTime();
		// The first load is always today's list, so the future flag is cleared before coreCompute.
		resultBO.setFuture(false);
		coreCompute(curTime, twelveAm, curDay, curDate);
		// Records this lookup for the smart-guess table as a non-favourite visit. favFeature
		// records it again with isFav true.
		trackSmartGuess(false);
    }

	private void trackSmartGuess(boolean isFav) {
		// The route is identified only by the four intent extras, so a swapped screen records the
		// reverse route separately.
		smartBO.updateSmartTable(ConnectionHelper.dbase, getFrmStopId(intent), getFrmStopName(intent), getToStopId(intent), getToStopName(intent), isFav);		
	}
	
	/**
	 * Fills itemList for the selected day. Today's trips are queried only until resultBO reports
	 * today as set, then served from itemListToday. A future date is queried every time and
	 * replaces itemListFuture. Either way the result is then cut to trains not before
	 * curTime.
	 */
	private void performHeavyProcess(final String curTime, final String twelveAm, final String curDay, final String curDate) {
		// Today's trips are queried once and then served from the cache. A future date is queried
		// on every call because each date pick can change the day and date.
		if(!resultBO.isTodayAlreadySet() || resultBO.isFuture()) {
			db = ConnectionHelper.getConnectionHelper(this);	    	
	    	itemList = resultBO.selectTripsFromTo(ConnectionHelper.dbase, getFrmStopId(intent), getToStopId(intent), curDay, curDate, twelveAm, routeId);
	    	if(resultBO.isFuture()) {
	    		// The rows go into a separate cache so that getTrimmedLst, which empties itemList,
	    		// leaves the cached trains in place for the seek bar.
	    		itemListFuture.clear();
	    		for(TrainListVO trainVO : itemList) {
	    			trainVO.setTimeDiff("past/future");
	    			itemListFuture.add(trainVO);
	    		}
	    	} else {
	    		itemListToday.clear();
	    		for(TrainListVO trainVO : itemList) {
	    			itemListToday.add(trainVO);
	    		}
	    		resultBO.setTodayAlreadySet(true);
	    	}
		} else {
			// itemList is refilled from the cache instead of being re-queried. The refresh on the
			// Today tab then only re-trims with the fresh curTime.
			itemList.clear();
			itemList.addAll(itemListToday);
		}
    	itemList = getTrimmedLst(itemList, curTime);
	}

	/**
	 * Read from the "routeId" extra in initStopNames and passed to every trip query. It is null
	 * when the launching intent has no such extra, because getStringExtra returns null for absent
	 * keys.
	 */
	private String routeId;	
	
	/**
	 * The single load path for startup, the Today tab, the date picker and processThread. It fills
	 * itemList, moves the seek bar to resultBO's initial position, updates the active tab label
	 * and then rebuilds the list.
	 */
	private void coreCompute(String curTime, String twelveAm, String curDay, String curDate){
		performHeavyProcess(curTime, twelveAm, curDay, curDate);
		int initProgress = resultBO.getInitProgressPosition();
		mSeekBar.setProgress(initProgress);
	    mSeekBar.setSecondaryProgress(initProgress);
    	initSeekBar(initProgress, curDay);
    	initList(itemList, twelveAm);
		// A fresh listener is set on every load, replacing the previous one, so there is at most
		// one SeekBarImpl in use.
		mSeekBar.setOnSeekBarChangeListener(new SeekBarImpl());
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {		 
		try {
			// dialog is the loading dialog that swap shows before it starts the swapped screen. It
			// is dismissed here, as this screen moves to the background, so it is not left
			// showing.
			if (dialog != null) {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		} catch (Exception e) {
			Log.e("Error", e.getMessage());
			e.printStackTrace();
		}
		super.onSaveInstanceState(outState);
	}
	
	private void initListeners() {
		favView.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View view) {
				favFeature(view);
			}
		});
		
		firstContainer.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View view) {
				showHideFirstWup(view);
			}
		});

		swapBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				swap(view);
			}
		});
		
		todayProgress.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) {
				// Switching back to today re-reads the clock. performHeavyProcess then serves the
				// cached list, trimmed to the new time, and the tab text is restored from the copy
				// saved by initSeekBar.
				resultBO.setFuture(false);
				curLabel = AppConstants.CUR_LABEL_TODAY;
				todayProgress.setBackgroundResource(R.drawable.shape_filter_menu_active);
				futureProgress.setBackgroundResource(R.drawable.shape_filter_menu_inactive);
				todayProgress.setTextColor(Color.parseColor("#000000"));
				futureProgress.setTextColor(Color.parseColor("#F4FFFF"));
				todayProgress.setText(resultBO.getTodayTextCopy());
				futureProgress.setText(" Other ");
				curDay = Util.getCurDay();
				curDate = Util.getCurDate();
				curTime = Util.getCurTime();
				twelveAm = Util.getTwelveAmTime();
				coreCompute(curTime, twelveAm, curDay, curDate);
			}
		});
		
		futureProgress.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) {
				// Only the tab styling changes here; the list reloads in mDateSetListener after a
				// date is picked. showDialog builds the picker through onCreateDialog only the
				// first time and reuses it afterwards.
				resultBO.setFuture(true);
				curLabel = AppConstants.CUR_LABEL_FUTURE;
				todayProgress.setBackgroundResource(R.drawable.shape_filter_menu_inactive);
				futureProgress.setBackgroundResource(R.drawable.shape_filter_menu_active);
				todayProgress.setTextColor(Color.parseColor("#F4FFFF"));
				futureProgress.setTextColor(Color.parseColor("#000000"));
				todayProgress.setText(" Today ");
				// "Waiting.." replaces the placeholder label only until the picked date's time
				// text overwrites it in initSeekBar.
				if("Other".equals(futureProgress.getText().toString().trim())){
					futureProgress.setText("Waiting..");
				}
				showDialog(AppConstants.DATE_DIALOG_ID);
			}
		});

		firstWakeMeUp.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) {
				nextWupFirst(view);
			}
		});
		
		firstTripDetail.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) {
				nextTripDetailFirst(view);
			}
		});
		
		firstRemindMe.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) {
				nextRemindMeFirst(view);
			}
		});
	}
	
	/**
	 * Returns a new list holding the trains that Util.isNotBefore keeps for the given time, in
	 * their original order. The argument list is emptied, so callers must pass a list they own,
	 * never a cache.
	 */
	private List<TrainListVO> getTrimmedLst(List<TrainListVO> trainLstVO, String curTime) {
		List<TrainListVO> trimmedTrainVOLst = new LinkedList<TrainListVO>();
		for(TrainListVO trainVO : trainLstVO) {
			if(Util.isNotBefore(trainVO.getArrTime(), curTime)) {
				trimmedTrainVOLst.add(trainVO);
			}
		}
		trainLstVO.clear();
		return trimmedTrainVOLst;
	}
	
	/**
	 * The list passed in is changed: its first train moves to the top panel. An empty list instead
	 * shows NO_TRAINS_MSG there and gives the adapter no groups.
	 */
	private void initList(final List<TrainListVO> trainLstVO, final String curTime){
		Iterator<TrainListVO> iterator = trainLstVO.iterator();
		if(iterator.hasNext()) {
			TrainListVO trainVO = iterator.next();
			initFirstTimes(trainVO);
		}
		if(!trainLstVO.isEmpty()) {
			trainLstVO.remove(0);
		} else {
			resetFirstTimes();
		}
		List<Map<String, String>> groupData = new LinkedList<Map<String, String>>();
		List<List<Map<String, String>>> childData = new LinkedList<List<Map<String, String>>>();
		// Each group map carries the display times, the time difference or approximate duration,
		// and the trip id. onChildClick later reads the trip id back to act on the chosen train.
		for(TrainListVO trainVO : trainLstVO) {
			Map<String, String> curGroupMap = new HashMap<String, String>();		   
			groupData.add(curGroupMap);
			curGroupMap.put(TrainListVO.KEY_FROM_DISPLAY_ARR_TIME, trainVO.getDisplayArrTime());
			curGroupMap.put(TrainListVO.KEY_TO_DISPLAY_DEP_TIME, trainVO.getDisplayDepTime());
			if(AppConstants.PREF_RESULT_TIME_DURATION_SETTING) {
				curGroupMap.put(TrainListVO.KEY_TRIP_DURATION, ""+AppConstants.APPROX_TILD+Util.getDiffBetweenTimes(trainVO.getReachTime(), trainVO.getArrTime()));
			}
			curGroupMap.put(TrainListVO.KEY_TIME_DIFF, trainVO.getTimeDiff());
			curGroupMap.put(TrainListVO.KEY_TRIP_ID, trainVO.getTripId());
			
			List<Map<String, String>> children = new LinkedList<Map<String, String>>();
			// Every train gets three child rows. Each label is stored under the single key WAKE_ME
			// because the adapter binds only that key, to R.id.wakeMeUp.
			for(int j = 0; j < 3; j++) {
				Map<String, String> curChildMap = new HashMap<String, String>();
				children.add(curChildMap);
				if(j == AppConstants.CHILD_SUB_MENU_POS_WAKE_UP) {
					curChildMap.put(WAKE_ME, WAKE_ME);
				} else if (j == AppConstants.CHILD_SUB_MENU_POS_REMIND_ME) {
					curChildMap.put(WAKE_ME, REMIND_ME);
				} else if (j == AppConstants.CHILD_SUB_MENU_POS_TRIP_DTL) {
					curChildMap.put(WAKE_ME, TRIP_DTL);
				}
			}
			childData.add(children);
		}
		
		// The two adapters differ only in whether R.id.timeDiff shows the time difference or the
		// duration, and the duration key is only filled when the duration setting is on.
		if(!AppConstants.PREF_RESULT_TIME_DURATION_SETTING) {
			mAdapter = new TrainListAdapter(this, groupData, R.layout.result_child, new String[] { TrainListVO.KEY_FROM_DISPLAY_ARR_TIME, TrainListVO.KEY_TO_DISPLAY_DEP_TIME, TrainListVO.KEY_TIME_DIFF, TrainListVO.KEY_TRIP_ID },
	                new int[] { R.id.text1, R.id.text2, R.id.timeDiff, R.id.tripId }, childData, R.layout.result_child_sub_menu, new String[] { WAKE_ME },
	                new int[] { R.id.wakeMeUp });
			
		} else {
			mAdapter = new TrainListAdapter(this, groupData, R.layout.result_child, new String[] { TrainListVO.KEY_FROM_DISPLAY_ARR_TIME, TrainListVO.KEY_TO_DISPLAY_DEP_TIME, TrainListVO.KEY_TRIP_DURATION, TrainListVO.KEY_TRIP_ID },
	                new int[] { R.id.text1, R.id.text2, R.id.timeDiff, R.id.tripId }, childData, R.layout.result_child_sub_menu, new String[] { WAKE_ME },
	                new int[] { R.id.wakeMeUp });
		}

        setListAdapter(mAdapter);        
        getExpandableListView().setOnChildClickListener(this);    
	}
	
	@Override
	public boolean onChildClick(android.widget.ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
		ExpandableListAdapter adapter = getExpandableListAdapter();
		// The group map is the one built in initList, so the trip id and display times come from
		// the same row the user tapped.
		Map<String, String> curGroupMap = (Map<String, String>)adapter.getGroup(groupPosition);
		if(AppConstants.CHILD_SUB_MENU_POS_TRIP_DTL == childPosition) { // Trip details
			nextTripDetail(curGroupMap.get(TrainListVO.KEY_TRIP_ID));	
		} else { // Wake me up/Remind me.
			// For other dates the wake and remind rows only show a message; trip detail stays
			// available in both modes.
			if(resultBO.isFuture()) {
				if(childPosition == AppConstants.CHILD_SUB_MENU_POS_WAKE_UP) {
					Toast.makeText(context, AppConstants.WUP_FUTURE_PAST_MSG, Toast.LENGTH_SHORT).show();
				} else if(AppConstants.CHILD_SUB_MENU_POS_REMIND_ME == childPosition) {
					Toast.makeText(context, AppConstants.WUP_FUTURE_PAST_REMIND_ME_MSG, Toast.LENGTH_SHORT).show();	
				}
			} else { // Today
				if(childPosition == AppConstants.CHILD_SUB_MENU_POS_WAKE_UP) {
					nextWakeUp(curGroupMap.get(TrainListVO.KEY_TRIP_ID), getFrmStopName(intent), getFrmStopId(intent), curGroupMap.get(TrainListVO.KEY_FROM_DISPLAY_ARR_TIME), 
							getToStopName(intent), getToStopId(intent), curGroupMap.get(TrainListVO.KEY_TO_DISPLAY_DEP_TIME), "WAKEME");
				} else if(AppConstants.CHILD_SUB_MENU_POS_REMIND_ME == childPosition) {
					nextWakeUp(curGroupMap.get(TrainListVO.KEY_TRIP_ID), getFrmStopName(intent), getFrmStopId(intent), curGroupMap.get(TrainListVO.KEY_FROM_DISPLAY_ARR_TIME), 
							getToStopName(intent), getToStopId(intent), curGroupMap.get(TrainListVO.KEY_TO_DISPLAY_DEP_TIME), "REMINDME");
				}
			}
		}
		// Returning true marks the child click as handled.
		return true;
	}

	
	/**
	 * The train's arrival at the boarding stop is the rider's departure, so fromDisArrTime goes
	 * under DISPLAY_DEP_TIME and toDisDepTime under DISPLAY_ARR_TIME. This matches the "Departs"
	 * and "Arrives" labels in initFirstTimes.
	 */
	private void nextWakeUp(String tripId, 
			String fromStopName, String fromStopId, String fromDisArrTime, String toStopName, String toStopId, String toDisDepTime, String action) {
		Intent intent = new Intent(this, WakeMeUpActivity.class);
		intent.putExtra(FieldConstants.Common.TRIP_ID.toString(), tripId);
		intent.putExtra(FieldConstants.Common.FROM_STOP_NAME.toString(), fromStopName);
		intent.putExtra(FieldConstants.Common.FROM_STOP_ID.toString(), fromStopId);					
		intent.putExtra(FieldConstants.Common.DISPLAY_DEP_TIME.toString(), fromDisArrTime);
					
		intent.putExtra(FieldConstants.Common.TO_STOP_NAME.toString(), toStopName);
		intent.putExtra(FieldConstants.Common.TO_STOP_ID.toString(), toStopId);
		intent.putExtra(FieldConstants.Common.DISPLAY_ARR_TIME.toString(), toDisDepTime);
		intent.putExtra(FieldConstants.Common.ACTION.toString(), action);
		startActivityForResult(intent, 0);
	}
	
	private void initFilterMenu() {
		futureProgress = (TextView) findViewById(R.id.futureProgress);
		todayProgress = (TextView) findViewById(R.id.progress);
	}

	private void favFeature(View view) {
		// Every favourite tap is also recorded as a favourite visit for smart guessing, whichever
		// way the toggle goes.
		trackSmartGuess(true);
		isFavInDB = favBO.isFavInDB(ConnectionHelper.dbase, getFrmStopId(intent), getToStopId(intent));
		if(!isFavInDB) {
			favView.setImageResource(R.drawable.ic_fav_active);
			resultBO.setFavActive(true);
			favBO.insertFavorite(ConnectionHelper.dbase, getFrmStopId(intent), getFrmStopName(intent), getToStopId(intent), getToStopName(intent));
			Toast.makeText(context, "Route added to favorites", Toast.LENGTH_SHORT).show();
		} else {
			favView.setImageResource(R.drawable.ic_fav_inactive);
			resultBO.setFavActive(false);
			// The favourite row is deleted by the from-stop id followed directly by the to-stop id
			// as a single key.
			favBO.deleteFavorite(ConnectionHelper.dbase, getFrmStopId(intent)+getToStopId(intent));
			Toast.makeText(context, "Route removed from favorites", Toast.LENGTH_SHORT).show();
		}
	}

	private void showHideFirstWup(View view) {
		// The sub-menu opens only when a real first train is on show. The text check covers the
		// case where firstTrainVO still holds a train from an earlier load.
		if(firstTrainVO != null && !AppConstants.NO_TRAINS_MSG.equals(firstArr.getText().toString())) {
			if(firstWupVisible) {
				firstWakeUpContainer.setVisibility(View.GONE);
				firstWupVisible = false;
			} else {			
				firstWakeUpContainer.setVisibility(View.VISIBLE);
				firstWupVisible = true;
				// For other dates the wake and remind buttons get the inactive shape; today they
				// get the clickable selector.
				if(resultBO.isFuture()) {
					showFutureFirst();
				} else {
					showTodayFirst();
				}
			}
		}
	}
	
	private void showTodayFirst() {
		firstWakeMeUp.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_result_sub_menu));
		firstRemindMe.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_result_sub_menu));
	}
	
	private void showFutureFirst() {
		firstWakeMeUp.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_filter_menu_inactive));
		firstRemindMe.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_filter_menu_inactive));
	}
	
	private void highlightFirstContainter() {
		firstContainer.setBackgroundResource(R.drawable.orange_shape);
	}
	
	private void nextWupFirst(View view) {
		if(firstTrainVO != null && !AppConstants.NO_TRAINS_MSG.equals(firstArr.getText().toString())){
			if(resultBO.isFuture()) {
				Toast.makeText(context, AppConstants.WUP_FUTURE_PAST_MSG, Toast.LENGTH_SHORT).show();
			} else {
				nextWakeUp(firstTrainVO.getTripId(), 
						getFrmStopName(intent), getFrmStopId(intent), firstTrainVO.getDisplayArrTime(), getToStopName(intent), getToStopId(intent), firstTrainVO.getDisplayDepTime(), "WAKEME");
			}
		}
	}
	
	private void nextRemindMeFirst(View view) {
		if(firstTrainVO != null && !AppConstants.NO_TRAINS_MSG.equals(firstArr.getText().toString())){
			if(resultBO.isFuture()) {
				Toast.makeText(context, AppConstants.WUP_FUTURE_PAST_REMIND_ME_MSG, Toast.LENGTH_SHORT).show();
			} else {
				nextWakeUp(firstTrainVO.getTripId(), 
						getFrmStopName(intent), getFrmStopId(intent), firstTrainVO.getDisplayArrTime(), getToStopName(intent), getToStopId(intent), firstTrainVO.getDisplayDepTime(), "REMINDME");
			}
		}
	}

	private void nextTripDetailFirst(View view) {
		// The intent is built first, but the detail screen opens only when a first train is on
		// show.
		Intent intent = new Intent(view.getContext(), TripInfoActivity.class);
		if(firstTrainVO != null && !AppConstants.NO_TRAINS_MSG.equals(firstArr.getText().toString())){
			intent.putExtra("tripId", firstTrainVO.getTripId());
			startActivityForResult(intent, 0);
		}
	}
	
	private void nextTripDetail(String tripId) {
		Intent intent = new Intent(this, TripInfoActivity.class);
		intent.putExtra("tripId", tripId);
		startActivityForResult(intent, 0);
	}
	private void initFav() {
		// Called before any trip query, so the helper is obtained before the static dbase is read
		// here and by trackSmartGuess.
		firstContainer.setBackgroundResource(R.layout.hme_menu_round);
		db = ConnectionHelper.getConnectionHelper(this);
		isFavInDB = favBO.isFavInDB(ConnectionHelper.dbase, getFrmStopId(intent), getToStopId(intent));
		if(isFavInDB) {
			favView.setImageResource(R.drawable.ic_fav_active);
		} else {
			favView.setImageResource(R.drawable.ic_fav_inactive);
		}
	}
	
	private void swap(View view) {
		// The dialog is cancelable and is dismissed in onSaveInstanceState once this screen goes
		// to the background.
		dialog = ProgressDialog.show(context, "", AppConstants.LOADING_MSG, true, true); 
		Intent intent = new Intent(view.getContext(), ResultsActivity.class);
		// The new screen gets this route's stops in reverse and the same route id, so it runs its
		// own queries and keeps its own caches.
		intent.putExtra("fromStopId", getToStopId(this.intent));
		intent.putExtra("fromStopName", getToStopName(this.intent));
		intent.putExtra("toStopId", getFrmStopId(this.intent));
		intent.putExtra("toStopName", getFrmStopName(this.intent));
		intent.putExtra("routeId", getRouteIdFromIntent(this.intent));
		startActivityForResult(intent, 0);
	}

	@SuppressWarnings("unused")
	private void reverse(View view) {
		Intent intent = new Intent(view.getContext(), ResultsActivity.class);
		intent.putExtra("fromStopId", getFrmStopId(this.intent));
		intent.putExtra("fromStopName", getFrmStopName(this.intent));
		intent.putExtra("toStopId", getFrmStopId(this.intent));
		intent.putExtra("toStopName", getFrmStopName(this.intent));
		startActivityForResult(intent, 0);
	}

	private void init() {
		title = (TextView)findViewById(R.id.titleText);
		from = (TextView)findViewById(R.id.fromStop);
		to = (TextView)findViewById(R.id.toStop);
		mSeekBar = (SeekBar) findViewById(R.id.seek);
		favView = (ImageView)findViewById(R.id.fav);
		firstArr = (TextView)findViewById(R.id.firstArrTime);
		firstDept = (TextView)findViewById(R.id.firstDeptTime);
		firstTimeDiff = (TextView)findViewById(R.id.firstTimeDiff);
		listView = (ExpandableListView) findViewById(R.id.list);
		swapBtn = (ImageButton)findViewById(R.id.swap);
		firstContainer = (RelativeLayout)findViewById(R.id.firstContainer);
		firstContainer.setBackgroundResource(R.layout.hme_menu_round);
		firstWakeUpContainer = (RelativeLayout)findViewById(R.id.firstWakeUpContainer);
		firstWakeMeUp = (TextView)findViewById(R.id.firstWakeMeUp);
		firstRemindMe = (TextView)findViewById(R.id.firstRemindMe);
		firstTripDetail = (TextView)findViewById(R.id.firstTripDetail);
		arrow = (ImageView)findViewById(R.id.arrow);
		// Uses views looked up after setContentView, so it must run after that call.
		smartBO = new SmartGuessBO();
	}	
	
	private void initSeekBar(int progress, String curDay) {
		if(resultBO.isFuture()) {
			futureProgress.setText(resultBO.getTimeStr(curLabel, curDay, progress));
		} else {
			// In today mode the label is also copied into resultBO, so the Today tab can restore
			// it after the user has looked at another date.
			todayProgress.setText(resultBO.getTimeStr(curLabel, curDay, progress));
			resultBO.setTodayTextCopy(todayProgress.getText().toString());			
		}
	}	

	private void initStopNames(Intent intent) {
		from.setText(getFrmStopName(intent));
		to.setText(getToStopName(intent));
		// routeId is cached here because performHeavyProcess reads the field, not the intent.
		this.routeId = getRouteIdFromIntent(intent);
	}
	
	private void initTitle() {
		title.setText(R.string.resultsTitle);
	}
	
	private void initFirstTimes(TrainListVO trainVO) {
		firstArr.setText("Departs   "+trainVO.getDisplayArrTime());
		firstDept.setText("Arrives    "+trainVO.getDisplayDepTime());
		if(!AppConstants.PREF_RESULT_TIME_DURATION_SETTING) {
			firstTimeDiff.setText(trainVO.getTimeDiff());
		} else {
			// In duration mode the duration is stored on the VO as well as shown, prefixed with
			// AppConstants.APPROX_TILD like the list rows.
			trainVO.setTripDuration(Util.getDiffBetweenTimes(trainVO.getReachTime(), trainVO.getArrTime()));
			firstTimeDiff.setText(""+AppConstants.APPROX_TILD+trainVO.getTripDuration());
		}
		this.firstTrainVO = trainVO;
	}
	
	private void resetFirstTimes() {
		// Hiding the sub-menu and resetting firstWupVisible keeps the next tap on the panel from
		// opening it for a missing train.
		firstArr.setText(AppConstants.NO_TRAINS_MSG);
		firstWakeUpContainer.setVisibility(View.GONE);
		firstWupVisible = false;
		firstDept.setText("");
		firstTimeDiff.setText("");
	}

	/**
	 * The five getters read the extras that swap writes, using the same keys; each returns null
	 * when its extra is absent.
	 */
	private String getFrmStopName(Intent intent) {
		return intent.getStringExtra("fromStopName");
	}
	
	private String getToStopName(Intent intent) {
		return intent.getStringExtra("toStopName");
	}
	
	private String getRouteIdFromIntent(Intent intent) {
		return intent.getStringExtra("routeId");
	}
	
    private String getFrmStopId(Intent intent) {
		return intent.getStringExtra("fromStopId");
	}
    
    private String getToStopId(Intent intent) {
    	return intent.getStringExtra("toStopId");
    }
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Both menu callbacks hand the work to MenuBO and return true, so the menu is shown and
		// each selection counts as handled.
		menuBO.onCreateOptionsMenu(this, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		menuBO.onOptionsItemSelected(this, item);
	    return true;
	}
	
	@SuppressWarnings("unused")
	private List<TrainListVO> getData(String number) {
		List<TrainListVO> itemLst = new LinkedList<TrainListVO>();
		TrainListVO trainVO = new TrainListVO();
		trainVO.setArrTime("4:00-"+number);
		trainVO.setReachTime("5:00");
		trainVO.setFromStopId("PROSPECTHG");
		trainVO.setToStopId("CUS");		
		itemLst.add(trainVO);
		
		TrainListVO trainVO1 = new TrainListVO();
		trainVO1.setArrTime("4:00+"+number);
		trainVO1.setReachTime("5:00");
		trainVO1.setFromStopId("PROSPECTHG");
		trainVO1.setToStopId("CUS");
		itemLst.add(trainVO1);
		
		return itemLst;
	}
		
	private void manageLabel(TextView dummyDisplayView, TextView actualBigView) {
		actualBigView.setVisibility(View.VISIBLE);
		dummyDisplayView.setVisibility(View.GONE);
	}
	
	private class NextHandler implements AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
		}			
	}
	
	/**
	 * Only DATE_DIALOG_ID is handled: a date picker opened on today's date. Any other id gives null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
	    Calendar c = Calendar.getInstance();  
	    int cyear = c.get(Calendar.YEAR);  
	    int cmonth = c.get(Calendar.MONTH);  
	    int cday = c.get(Calendar.DAY_OF_MONTH);  
	    // This local shadows the field dialog, so creating the picker leaves swap's loading dialog
	    // untouched.
	    DatePickerDialog dialog ;
	    switch (id) {
	        case AppConstants.DATE_DIALOG_ID:
	            dialog = new DatePickerDialog(this, mDateSetListener, cyear, cmonth, cday);
	            break;
	        default:
	        	dialog = null;
	    }
	    return dialog;
	}
	
	private DatePickerDialog.OnDateSetListener mDateSetListener = 
	new DatePickerDialog.OnDateSetListener() {

	    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        	// monthOfYear is zero-based, so it is incremented, and one-digit values are
        	// zero-padded: month 0 and day 5 become "01" and "05", giving an eight-digit yyyyMMdd
        	// string.
        	String month = String.valueOf(monthOfYear+1);
        	if(month.length() == 1) {
        		month = "0"+month;
        	}
        	String day = String.valueOf(dayOfMonth);
        	if(day.length() == 1) {
        		day = "0"+day;
        	}
        	String yyyyMMddDate = String.valueOf(year)+month+day;
			curDay = Util.getCurDayFromDate(yyyyMMddDate);
			// curTime and twelveAm keep their last today values, so the picked date's list is
			// trimmed by the current time of day. The picked day is lowercased for the query only;
			// the field keeps Util's casing.
			coreCompute(curTime, twelveAm, curDay.toLowerCase(), yyyyMMddDate);
	    }
	}; 
	
	public void onClick(View v) {
	}
	
	private void processThread() {	
		// Shows a loading dialog, runs coreCompute on a new thread, and then posts an empty
		// message so handler can dismiss the dialog.
		loadingDlg = ProgressDialog.show(context, "", AppConstants.LOADING_MSG); 
		new Thread() {
			public void run() {
				coreCompute(curTime, twelveAm, curDay, curDate);
				handler.sendEmptyMessage(0);
			} 			
        }.start();
	}
	
	private void introduceDelay() {
		try {
			Thread.sleep(10000);
		} catch (InterruptedException e) {
		}
	}
	
	/**
	 * The Handler is created while the activity is constructed, so handleMessage runs on that
	 * thread and dismisses loadingDlg there.
	 */
	private Handler handler = new Handler() { 
        @Override 
        public void handleMessage(Message msg) { 
            super.handleMessage(msg); 
            loadingDlg.dismiss(); 
        } 
    }; 
    
    private class SeekBarImpl implements SeekBar.OnSeekBarChangeListener {

		/**
		 * The label updates while the thumb moves, but the list is only refiltered when tracking
		 * stops.
		 */
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
	    	if(resultBO.isFuture()) {
	    		futureProgress.setText(resultBO.getTimeStr(curLabel, curDay, progress));	    			    			
	    	} else {
	    		todayProgress.setText(resultBO.getTimeStr(curLabel, curDay, progress));
	    		resultBO.setTodayTextCopy(todayProgress.getText().toString());
	    	}
		}

		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		public void onStopTrackingTouch(SeekBar seekBar) {
			// A fresh list is built because initList removes its first entry and must not change
			// the cache being filtered.
			List<TrainListVO> newItemList = new LinkedList<TrainListVO>();
			if(resultBO.isFuture()) {
				for(TrainListVO trainVO : itemListFuture) {
					// The cutoff comes from resultBO.getScrollTime(), so it follows the last
					// position the label was computed for, with no new query.
					if(Util.isNotBefore(trainVO.getArrTime(), resultBO.getScrollTime())) {
						newItemList.add(trainVO);
					}
				}				
			} else {
				for(TrainListVO trainVO : itemListToday) {
					if(Util.isNotBefore(trainVO.getArrTime(), resultBO.getScrollTime())) {
						newItemList.add(trainVO);
					}
				}
			}
			initList(newItemList, resultBO.getScrollTime());
		} 	
	}
}
