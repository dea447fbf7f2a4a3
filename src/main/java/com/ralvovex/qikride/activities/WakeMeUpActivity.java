/*
 * Lets the user turn a chosen trip leg into a timed alarm or notification. The launching intent
 * supplies the trip id, stop ids, stop names, times and an action. Action "WAKEME" picks
 * arrival-based alarm defaults; any other action picks departure-based notification defaults. Five
 * list rows show the current choices, which live in mapNotifMsg and are edited through
 * single-choice dialogs, and the summary text is rebuilt after each pick. Pressing Set runs
 * setAlert, which checks the reference time against the clock and, if it passes, stores the alert
 * through AlertManageBO and schedules it with CommonNotificationManager.
 */
package com.ralvovex.qikride.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.admob.android.ads.AdView;
import com.ralvovex.library.main.AlarmStopReceiver;
import com.ralvovex.library.main.CommonNotificationManager;
import com.ralvovex.library.main.NotificationReceiver;
import com.ralvovex.qikride.adapters.WakeUpAdapter;
import com.ralvovex.qikride.bo.AdsBO;
import com.ralvovex.qikride.bo.AlertManageBO;
import com.ralvovex.qikride.bo.MenuBO;
import com.ralvovex.qikride.constants.AppConstants;
import com.ralvovex.qikride.constants.FieldConstants;
import com.ralvovex.qikride.constants.FieldConstants.WupMenu;
import com.ralvovex.qikride.facade.DAOFacade;
import com.ralvovex.qikride.facade.DAOFacadeFactory;
import com.ralvovex.qikride.lib.view.vo.ItemsViewVO;
import com.ralvovex.qikride.lib.view.vo.TrainListVO;
import com.ralvovex.qikride.util.ConnectionHelper;
import com.ralvovex.qikride.util.Util;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The action extra read in initFirstValues steers the defaults in getData, the title in onCreate
 * and the base time in initFirstChoice, so it must be loaded before any of them run.
 */
public class WakeMeUpActivity extends Activity
{

	/**
	 * Shows the summary from getFriendlyMsg. Its text is also the message stored with the alert
	 * and shown by the notification.
	 */
	private TextView friendlyMsg;
	private Button wupCancel;
	private Button wupSet;
	private Button wupManage;
	private String firstTripId;
	private String firstFromStopId;
	private String firstToStopId;
	private String firstDepTime;
	private String firstArrTime;
	private String firstFromStopName;
	private String firstToStopName;
	/**
	 * HH:mm moment the alert fires, computed in setAlert. getFormattedFinalTime reads it when the
	 * alert row is stored.
	 */
	private String finalTime;
	/**
	 * Reference time the offset is taken from. It starts as the arrival time (WAKEME) or the
	 * departure time, and it is replaced by a stop's arrival time when a referenced stop is
	 * picked.
	 */
	private String curTime;
	private String curAlertChoice;
	private String curTimeChoice;
	private String curBeforeAfterChoice;
	private String curDepArrChoice;
	private String curStopChoice;
	/**
	 * Minutes from now until finalTime, passed to CommonNotificationManager as the delay.
	 */
	private int notifMins;
	/**
	 * Result of the last validation in setAlert; it stays false until a check passes. The Manage
	 * button also reads it.
	 */
	private boolean canProceed;

	private ConnectionHelper db = null;
	/**
	 * Dialog currently opened by pick, kept so its item listener can dismiss it.
	 */
	private AlertDialog alert = null;
	private DAOFacade facade = DAOFacadeFactory.getDaoFacadeInstance();
	private MenuBO menuBO = new MenuBO();
	private AdsBO adsBO = new AdsBO();
	/**
	 * Its contents are not read or written in this class.
	 */
	private Map<String, String> persistMap = new HashMap<String, String>();
	/**
	 * Arrival times that line up index by index with the last stop list from getStopsInbetween.
	 * pick reads the entry at the chosen index and then sets it back to null.
	 */
	private List<String> itemsTimes = null;

	/**
	 * Maps each menu row to the text it currently shows. The ACTIVETIME key also holds the default
	 * reference time. setAlert, getFriendlyMsg and isFinalDestAndDepartingUsed read their choices
	 * from here.
	 */
	private Map<WupMenu, String> mapNotifMsg = new HashMap<WupMenu, String>();
	private Random randomGenerator = new Random();

	private AlertManageBO alertBO = new AlertManageBO();
	private List<ItemsViewVO> itemList;
	private TextView titleText;
	private String action;
	private Context context;

	/**
	 * Looks up the views that the listeners and message code use. It must run after
	 * setContentView, or every lookup would return null.
	 */
	private void init()
	{
		context = this;
		friendlyMsg = (TextView) findViewById(R.id.friendlyMsg);
		wupCancel = (Button) findViewById(R.id.wupCancel);
		wupSet = (Button) findViewById(R.id.wupSet);
		wupManage = (Button) findViewById(R.id.wupManage);
		titleText = (TextView) findViewById(R.id.titleText);
	}

	/**
	 * Cancel closes the screen, and Set validates and schedules the alert.
	 */
	private void initListeners()
	{
		wupCancel.setOnClickListener(new OnClickListener()
		{

			public void onClick(View v)
			{
				finish();
			}
		});

		wupSet.setOnClickListener(new OnClickListener()
		{

			public void onClick(View v)
			{
				setAlert();
				isCanProceed();
			}
		});

		wupManage.setOnClickListener(new OnClickListener()
		{
			// startActivityForResult returns at once, so the canProceed check below sees the
			// result of the last Set press, not anything done in the manage screen.
			public void onClick(View view)
			{
				Intent intent = new Intent(view.getContext(), AlertManageActivity.class);
				startActivityForResult(intent, 0);
				if (isCanProceed())
				{
					finish();
				}
			}
		});
	}

	/**
	 * Each value is a string extra keyed by a FieldConstants.Common name. A missing extra leaves
	 * the field null.
	 */
	private void initFirstValues(Intent intent)
	{
		setFirstTripId(intent.getStringExtra(FieldConstants.Common.TRIP_ID.toString()));
		setFirstFromStopId(intent.getStringExtra(FieldConstants.Common.FROM_STOP_ID.toString()));
		setFirstToStopId(intent.getStringExtra(FieldConstants.Common.TO_STOP_ID.toString()));
		setFirstArrTime(intent.getStringExtra(FieldConstants.Common.DISPLAY_ARR_TIME.toString()));
		setFirstDepTime(intent.getStringExtra(FieldConstants.Common.DISPLAY_DEP_TIME.toString()));
		setFirstFromStopName(intent.getStringExtra(FieldConstants.Common.FROM_STOP_NAME.toString()));
		setFirstToStopName(intent.getStringExtra(FieldConstants.Common.TO_STOP_NAME.toString()));
		setAction(intent.getStringExtra(FieldConstants.Common.ACTION.toString()));
	}

	public String getAction()
	{
		return action;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	/**
	 * Builds the five rows in display order. Each getData call also seeds the matching default in
	 * mapNotifMsg, so initFirstChoice and getFriendlyMsg must run after this.
	 */
	private void initFirstList()
	{
		itemList = new LinkedList<ItemsViewVO>();
		itemList.add(getData(FieldConstants.WupMenu.WUP));
		itemList.add(getData(FieldConstants.WupMenu.TIME));
		itemList.add(getData(FieldConstants.WupMenu.BEFOREAFTER));
		itemList.add(getData(FieldConstants.WupMenu.DEPARR));
		itemList.add(getData(FieldConstants.WupMenu.DESTSTOP));
	}

	/**
	 * Copies the default choices into the cur* fields. Only curTime and curTimeChoice are read
	 * later; setAlert reads the other choices from mapNotifMsg directly.
	 */
	private void initFirstChoice()
	{
		if ("WAKEME".equals(getAction()))
		{
			setCurTime(getFirstArrTime());
		}
		else
		{
			setCurTime(getFirstDepTime());
		}
		setCurAlertChoice(mapNotifMsg.get(WupMenu.WUP));
		setCurTimeChoice(getTimeInMins());
		setCurBeforeAfterChoice(mapNotifMsg.get(WupMenu.BEFOREAFTER));
		setCurDepArrChoice(mapNotifMsg.get(WupMenu.DEPARR));
		setCurStopChoice(mapNotifMsg.get(WupMenu.DESTSTOP));
	}

	/**
	 * Shows a dialog that cannot be cancelled and whose Ok button only closes it. The local alert
	 * hides the field, so a dialog opened by pick is not replaced.
	 */
	private void showAlertDialog(String title, String msg)
	{
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
		alt_bld
				.setMessage(msg)
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
					}
				});
		AlertDialog alert = alt_bld.create();
		// Title for AlertDialog
		alert.setTitle(title);
		// Icon for AlertDialog
		alert.setIcon(R.drawable.icon);
		alert.show();
	}

	/**
	 * The close listener looks both views up again and passes them with the context to
	 * AdsBO.closeAd.
	 */
	private void initAd()
	{
		AdView adView = (AdView) findViewById(R.id.ad);
		adsBO.initAd(adView);
		ImageView adCloseBtn = (ImageView) findViewById(R.id.adClose);

		adCloseBtn.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View img)
			{
				adsBO.closeAd((AdView) findViewById(R.id.ad), (ImageView) findViewById(R.id.adClose), context);
			}
		});
	}

	/**
	 * Order matters: the views come before the listeners, the intent values before the title and
	 * the list, and the list before initFirstChoice, which reads the defaults that getData seeds.
	 * The connection helper is obtained before the alert cleanup, which uses
	 * ConnectionHelper.dbase.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wakeup_main);

		initAd();

		init();
		initListeners();

		Intent intent = getIntent();
		initFirstValues(intent);
		if ("WAKEME".equals(getAction()))
		{
			titleText.setText(R.string.wakeUpTitle);
		}
		else
		{
			titleText.setText(R.string.notifTitle);
		}
		initFirstList();

		db = ConnectionHelper.getConnectionHelper(this);
		alertBO.deleteInactiveAlerts(ConnectionHelper.dbase);

		ListView listView = (ListView) findViewById(R.id.list);

		// The adapter binds each ItemsViewVO's name and id to text1 and id. wupFilterClickHandler
		// later reads these back as the row's children 0 and 2.
		ListAdapter adapter = new WakeUpAdapter(this, itemList, R.layout.wake_up_child, new String[] { ItemsViewVO.KEY_NAME,
				ItemsViewVO.KEY_ID }, new int[] { R.id.text1, R.id.id });

		listView.setAdapter(adapter);

		friendlyMsg.setText(getFriendlyMsg());

		initFirstChoice();
	}

	/**
	 * Re-reads the minutes and normalises curTime to 24-hour form before checking it. The check
	 * runs only when the before/after choice equals WUP_BEFORE_AFTER[0], which is the only value
	 * getData sets and no dialog changes. If the check fails, canProceed is false and nothing is
	 * scheduled. Otherwise the alert type picks an alarm (WUP_ALARM_NOTIFIY[0]) or a plain
	 * notification.
	 */
	private void setAlert()
	{
		setCurTimeChoice(getTimeInMins());
		String now = Util.getCurTime();
		// Times picked from the stop list may arrive in 12-hour form with AM or PM, while the
		// default times are used as given.
		if ((getCurTime().contains("AM")) || (getCurTime().contains("PM")))
		{
			setCurTime(Util.getHHmmFromhhmma(getCurTime()));
		}
		/*********** Check time validation *****************/
		if (AppConstants.WUP_BEFORE_AFTER[0].equals(getCurBeforeAfterChoice()))
		{
			if (isFinalDestAndDepartingUsed())
			{
				showAlertDialog("Invalid Alert time!", "Cannot set alert if referenced \"departing\" stop is also your final destination("
						+ mapNotifMsg.get(WupMenu.DESTSTOP) + "). Consider using \"arriving at\" filter");
				setCanProceed(false);
			}
			else
			{
				// finalTime is curTime shifted back by the chosen minutes. If that moment is not
				// after now, the choice that names departure or arrival decides the wording of the
				// error.
				finalTime = Util.subtractMinFromHHmm(getCurTime(), getCurTimeChoice());
				if (Util.isNotBefore(now, finalTime))
				{
					if (AppConstants.WUP_DER_ARR[0].equals(mapNotifMsg.get(WupMenu.DEPARR)))
					{
						showAlertDialog("Invalid Alert time!", "This is either an elapsed trip (OR) Departure from "
								+ mapNotifMsg.get(WupMenu.DESTSTOP) + " is less than " + getCurTimeChoice() + " mins from now.");
					}
					else
					{
						showAlertDialog("Invalid Alert time!", "This is either an elapsed trip (OR) Arrival at " + mapNotifMsg.get(WupMenu.DESTSTOP)
								+ " is less than " + getCurTimeChoice() + " mins from now.");
					}
					setCanProceed(false);
				}
				else
				{
					// Stores the minutes between now and finalTime as the delay for the
					// notification manager.
					setNotifMins(new Integer(Util.getDiffBetweenTimesInMins(finalTime, now)));
					setCanProceed(true);
				}
			}

		}

		if (isCanProceed())
		{

			if (AppConstants.WUP_ALARM_NOTIFIY[0].equals(mapNotifMsg.get(WupMenu.WUP)))
			{
				setAlarmNotification();
			}
			else
			{
				setNotification();
			}
		}
	}

	/**
	 * Returns true when the referenced stop is the trip's final stop and the reference type is
	 * WUP_DER_ARR[0]. No departure from the last stop can be alerted on. A null firstToStopName
	 * throws NullPointerException here.
	 */
	private boolean isFinalDestAndDepartingUsed()
	{
		if (mapNotifMsg == null || (getFirstToStopName().equals(mapNotifMsg.get(WupMenu.DESTSTOP))
				&& AppConstants.WUP_DER_ARR[0].equals(mapNotifMsg.get(WupMenu.DEPARR))))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Stores the alert row before the manager is set up. The row and the scheduled alarm share one
	 * random id, and AlarmStopReceiver is the receiver class given to the manager.
	 */
	private void setAlarmNotification()
	{
		Toast.makeText(context, AppConstants.ALARM_SET_SUCCESS_MSG, Toast.LENGTH_LONG).show();
		CommonNotificationManager cmnNotMgr = new CommonNotificationManager();
		int alertId = getRandomInt();
		alertBO.insertAlert(ConnectionHelper.dbase, alertId, getFirstFromStopId(), getFirstToStopId(), getFirstFromStopName(), getFirstToStopName(),
				getFirstDepTime(), getFirstArrTime(), getFirstTripId(), friendlyMsg.getText().toString() + getFormattedFinalTime());
		cmnNotMgr.init(context, AlarmStopReceiver.class, AppConstants.WAKE_MSG_TITLE, friendlyMsg.getText(), alertId, getNotifMins(), alertBO,
				ConnectionHelper.dbase);

		cmnNotMgr.sendAlarmNotification();
	}

	/**
	 * The same steps as setAlarmNotification, except the manager is set up before the row is
	 * stored and NotificationReceiver is passed.
	 */
	private void setNotification()
	{
		Log.e("setNotification", "Entry setNotification");
		Toast.makeText(context, AppConstants.NOTIFICATION_SET_SUCCESS_MSG, Toast.LENGTH_LONG).show();
		CommonNotificationManager cmnNotMgr = new CommonNotificationManager();
		int alertId = getRandomInt();
		cmnNotMgr.init(context, NotificationReceiver.class, AppConstants.WAKE_MSG_TITLE, friendlyMsg.getText(), alertId, getNotifMins(), alertBO,
				ConnectionHelper.dbase);

		alertBO.insertAlert(ConnectionHelper.dbase, alertId, getFirstFromStopId(), getFirstToStopId(), getFirstFromStopName(), getFirstToStopName(),
				getFirstDepTime(), getFirstArrTime(), getFirstTripId(), friendlyMsg.getText().toString() + getFormattedFinalTime());
		Log.e("setNotification", "Insertions done");
		cmnNotMgr.sendNotification();
		Log.e("setNotification", "Exit setNotification");
	}

	/**
	 * Appends the fire time in 12-hour form in parentheses, for example " (7:45 AM) ", to the
	 * stored message.
	 */
	private String getFormattedFinalTime()
	{
		return " (" + Util.gethhmmaFromHHmm(finalTime) + ") ";
	}

	private int getRandomInt()
	{
		// Gives ids from 0 to 9999. Nothing here checks them against ids already stored.
		return randomGenerator.nextInt(10000);
	}

	// Collects the stops from the boarding stop up to the destination, keeping their arrival times in itemsTimes
	private CharSequence[] getStopsInbetween(String tripId, String fromStopId, String toStopId)
	{
		List<TrainListVO> itemList = facade.selectCompleteTrips(ConnectionHelper.dbase, tripId);
		List<String> items = new LinkedList<String>();
		itemsTimes = new LinkedList<String>();
		boolean flag = false;
		for (TrainListVO trainVO : itemList)
		{
			if (!flag && fromStopId.equals(trainVO.getToStopId()))
			{
				flag = true;
				items.add(trainVO.getToStopName());
				itemsTimes.add(trainVO.getArrTime());
				continue;
			}
			if (flag)
			{
				if (toStopId.equals(trainVO.getToStopId()))
				{
					items.add(trainVO.getToStopName());
					itemsTimes.add(trainVO.getArrTime());
					break;
				}
				else
				{
					items.add(trainVO.getToStopName());
					itemsTimes.add(trainVO.getArrTime());
				}
			}
		}
		CharSequence[] stopCharSeq = new CharSequence[items.size()];
		stopCharSeq = items.toArray(stopCharSeq);
		return stopCharSeq;
	}

	/**
	 * Returns the text before the first space of the TIME choice, for example "15" from "15 mins".
	 * A value with no space makes substring throw StringIndexOutOfBoundsException.
	 */
	private String getTimeInMins()
	{
		String time = mapNotifMsg.get(WupMenu.TIME);
		return time.substring(0, time.indexOf(" "));
	}

	/**
	 * The timeChoice argument is not read; the number always comes from the TIME entry in
	 * mapNotifMsg.
	 */
	private int getTime(String timeChoice)
	{
		String time = mapNotifMsg.get(WupMenu.TIME);
		return Integer.parseInt(time.substring(0, time.indexOf(" ")));
	}

	/**
	 * Handles a tap on a list row, identified by the id text in child 2. The alert type and
	 * before/after rows open no dialog. The stop list is rebuilt on each tap, so itemsTimes
	 * matches the items shown.
	 */
	public void wupFilterClickHandler(View view)
	{
		RelativeLayout vwParentRow = (RelativeLayout) view;
		TextView text1 = (TextView) vwParentRow.getChildAt(0);
		TextView idTxt = (TextView) vwParentRow.getChildAt(2);
		String id = idTxt.getText().toString();

		if (!FieldConstants.WupMenu.WUP.getCode().equals(id) && !FieldConstants.WupMenu.BEFOREAFTER.getCode().equals(id))
			if (FieldConstants.WupMenu.DEPARR.getCode().equals(id))
			{
				pick(AppConstants.WUP_DER_ARR, text1, FieldConstants.WupMenu.DEPARR, "Reference Type");
			}
			else if (FieldConstants.WupMenu.TIME.getCode().equals(id))
			{
				pick(AppConstants.WUP_TIME, text1, FieldConstants.WupMenu.TIME, "Duration");
			}
			else if (FieldConstants.WupMenu.DESTSTOP.getCode().equals(id))
			{
				pick(getStopsInbetween(getFirstTripId(), getFirstFromStopId(), getFirstToStopId()), text1, FieldConstants.WupMenu.DESTSTOP,
						"Referenced Stop");
			}

	}

	/**
	 * Joins the five current choices with spaces, including a trailing space, in row order.
	 * Missing choices show as "null".
	 */
	private String getFriendlyMsg()
	{
		StringBuilder strBldr = new StringBuilder();
		strBldr.append(mapNotifMsg.get(FieldConstants.WupMenu.WUP)).append(" ").append(mapNotifMsg.get(FieldConstants.WupMenu.TIME)).append(" ")
				.append(mapNotifMsg.get(FieldConstants.WupMenu.BEFOREAFTER)).append(" ").append(mapNotifMsg.get(FieldConstants.WupMenu.DEPARR))
				.append(" ").append(mapNotifMsg.get(FieldConstants.WupMenu.DESTSTOP)).append(" ");
		return strBldr.toString();
	}

	/**
	 * Opens a single-choice dialog with nothing preselected (-1). A choice updates the row text
	 * and the map, closes the dialog and refreshes the summary. For the referenced stop, the
	 * arrival time at the same index becomes curTime.
	 */
	private void pick(final CharSequence[] items, final TextView txtVw, final WupMenu menu, String title)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Pick " + title);

		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int item)
			{
				txtVw.setText(items[item].toString());
				mapNotifMsg.put(menu, items[item].toString());
				// The null check covers lists other than stops, and itemsTimes is null after a
				// pick until the next stop list is built.
				if (menu == WupMenu.DESTSTOP && itemsTimes != null)
				{
					setCurTime(itemsTimes.get(item));
					itemsTimes.clear();
					itemsTimes = null;
				}
				alert.dismiss();
				friendlyMsg.setText(getFriendlyMsg());
			}
		});
		alert = builder.create();
		alert.show();
	}

	/**
	 * The row id is the menu code that wupFilterClickHandler matches on. Each branch also stores
	 * the default text under its own key, because the list and the map must start out the same.
	 */
	private ItemsViewVO getData(WupMenu menu)
	{
		ItemsViewVO itemVO = new ItemsViewVO();
		itemVO.setStopId(menu.getCode());
		if (WupMenu.WUP == menu)
		{
			if ("WAKEME".equals(getAction()))
			{
				itemVO.setStopName(AppConstants.WUP_ALARM_NOTIFIY[0].toString());
			}
			else
			{
				itemVO.setStopName(AppConstants.WUP_ALARM_NOTIFIY[1].toString());
			}
			mapNotifMsg.put(WupMenu.WUP, itemVO.getStopName());
		}
		else if (WupMenu.TIME == menu)
		{
			if ("WAKEME".equals(getAction()))
			{
				itemVO.setStopName(AppConstants.WUP_TIME[2].toString());
			}
			else
			{
				itemVO.setStopName(AppConstants.WUP_TIME[6].toString());
			}

			mapNotifMsg.put(WupMenu.TIME, itemVO.getStopName());
		}
		else if (WupMenu.BEFOREAFTER == menu)
		{
			itemVO.setStopName(AppConstants.WUP_BEFORE_AFTER[0].toString());
			mapNotifMsg.put(WupMenu.BEFOREAFTER, itemVO.getStopName());
		}
		else if (WupMenu.DEPARR == menu)
		{
			if ("WAKEME".equals(getAction()))
			{
				itemVO.setStopName(AppConstants.WUP_DER_ARR[1].toString());
				// ACTIVETIME gets the time that matches the default reference: arrival for WAKEME,
				// departure otherwise.
				mapNotifMsg.put(WupMenu.ACTIVETIME, getFirstArrTime());
			}
			else
			{
				itemVO.setStopName(AppConstants.WUP_DER_ARR[0].toString());
				mapNotifMsg.put(WupMenu.ACTIVETIME, getFirstDepTime());
			}

			mapNotifMsg.put(WupMenu.DEPARR, itemVO.getStopName());
		}
		else if (WupMenu.DESTSTOP == menu)
		{
			if ("WAKEME".equals(getAction()))
			{
				itemVO.setStopName(getFirstToStopName());
			}
			else
			{
				itemVO.setStopName(getFirstFromStopName());
			}

			mapNotifMsg.put(WupMenu.DESTSTOP, itemVO.getStopName());
		}

		return itemVO;
	}

	/**
	 * Both menu callbacks hand the work to MenuBO. Returning true shows the menu and marks every
	 * item as handled.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		menuBO.onCreateOptionsMenu(this, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		menuBO.onOptionsItemSelected(this, item);

		return true;
	}

	/**
	 * Returns the result of the last setAlert check, or false if Set has not passed a check yet.
	 */
	public boolean isCanProceed()
	{
		return canProceed;
	}

	public void setCanProceed(boolean canProceed)
	{
		this.canProceed = canProceed;
	}

	public int getNotifMins()
	{
		return notifMins;
	}

	public void setNotifMins(int notifMins)
	{
		this.notifMins = notifMins;
	}

	public String getFirstTripId()
	{
		return firstTripId;
	}

	public void setFirstTripId(String firstTripId)
	{
		this.firstTripId = firstTripId;
	}

	public String getFirstFromStopId()
	{
		return firstFromStopId;
	}

	public void setFirstFromStopId(String firstFromStopId)
	{
		this.firstFromStopId = firstFromStopId;
	}

	public String getFirstToStopId()
	{
		return firstToStopId;
	}

	public void setFirstToStopId(String firstToStopId)
	{
		this.firstToStopId = firstToStopId;
	}

	public String getFirstDepTime()
	{
		return firstDepTime;
	}

	public void setFirstDepTime(String firstDepTime)
	{
		this.firstDepTime = firstDepTime;
	}

	public String getFirstArrTime()
	{
		return firstArrTime;
	}

	public void setFirstArrTime(String firstArrTime)
	{
		this.firstArrTime = firstArrTime;
	}

	public String getFirstFromStopName()
	{
		return firstFromStopName;
	}

	public void setFirstFromStopName(String firstFromStopName)
	{
		this.firstFromStopName = firstFromStopName;
	}

	public String getFirstToStopName()
	{
		return firstToStopName;
	}

	public void setFirstToStopName(String firstToStopName)
	{
		this.firstToStopName = firstToStopName;
	}

	/**
	 * Holds HH:mm after setAlert has run, but may be in 12-hour form before then.
	 */
	public String getCurTime()
	{
		return curTime;
	}

	public void setCurTime(String curTime)
	{
		this.curTime = curTime;
	}

	public String getCurAlertChoice()
	{
		return curAlertChoice;
	}

	public void setCurAlertChoice(String curAlertChoice)
	{
		this.curAlertChoice = curAlertChoice;
	}

	/**
	 * Minutes as text, the part before the first space of the TIME choice.
	 */
	public String getCurTimeChoice()
	{
		return curTimeChoice;
	}

	public void setCurTimeChoice(String curTimeChoice)
	{
		this.curTimeChoice = curTimeChoice;
	}

	public String getCurBeforeAfterChoice()
	{
		return curBeforeAfterChoice;
	}

	public void setCurBeforeAfterChoice(String curBeforeAfterChoice)
	{
		this.curBeforeAfterChoice = curBeforeAfterChoice;
	}

	public String getCurDepArrChoice()
	{
		return curDepArrChoice;
	}

	public void setCurDepArrChoice(String curDepArrChoice)
	{
		this.curDepArrChoice = curDepArrChoice;
	}

	public String getCurStopChoice()
	{
		return curStopChoice;
	}

	public void setCurStopChoice(String curStopChoice)
	{
		this.curStopChoice = curStopChoice;
	}
}
