/*
 * Lists service advisories. On create it asks the advisory business object for groups; with none
 * it shows one row holding that object's message and hides the two divider lines, otherwise it
 * shows one row per group with its route name and count. Clicking a group row highlights it and
 * opens the detail activity, passing each advisory text as a numbered extra. The clicked row and
 * its earlier background are kept in fields so the highlight can be undone when instance state is
 * saved.
 */
package com.ralvovex.metrapp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvovex.metrapp.util.MenuInitializer;
import com.ralvovex.metrapp.vo.GroupAdvisoryVO;
import com.ralvovex.metrapp.vo.ServiceAdvisoryVO;
import com.ralvovex.qikride.adapters.AdvisoryAdapter;
import com.ralvovex.qikride.adapters.ItemsAdapter;
import com.ralvovex.qikride.bo.MenuBO;
import com.ralvovex.qikride.constants.AppConstants;
import com.ralvovex.qikride.metrapp.bo.ServiceAdvisoryBO;

import java.util.ArrayList;
import java.util.List;

public class GroupAdvisoryActivity extends Activity {

	private ListView listView;
	private AdvisoryAdapter advisoryAdapter;
	private ListAdapter adapter;
	private TextView title;
	private TextView lineTop;
	private TextView lineBottom;
	private Context context;
	private MenuBO menuBO = new MenuBO();
	private Intent intent;
	private ServiceAdvisoryBO advisoryBO = new ServiceAdvisoryBO();
	/**
	 * Set together with clickedColorState by the click handler and read back in
	 * onSaveInstanceState; both stay null until a row is clicked.
	 */
	private View vwParentRow = null;
	private Drawable clickedColorState;

	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		try {
			// Waits WAIT_INTERVAL, then puts back the background saved at click time, only when a
			// row has been clicked.
			Thread.sleep(AppConstants.WAIT_INTERVAL);
			if (vwParentRow != null && clickedColorState != null) {
				vwParentRow.setBackgroundDrawable(clickedColorState);
			}
		} catch (Exception e2) {
			Log.e("Error",e2.getMessage());
			e2.printStackTrace();
		}
		// Called outside the try so the base state is saved even if the wait or restore throws.
		super.onSaveInstanceState(outState);
	}

	
	
	private void init() {
		listView = (ListView) findViewById(R.id.list);
		title = (TextView) findViewById(R.id.titleText);
		lineTop = (TextView) findViewById(R.id.lineTop);
		lineBottom = (TextView) findViewById(R.id.lineBottom);
		context = this;
		// init must follow setContentView, since findViewById only finds views once the layout is
		// set.
		MenuInitializer.initializeOptionMenu();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advisory_label_list);
		init();
		title.setText(R.string.advisoryTitle);
		adapter = null;
		List<GroupAdvisoryVO> groupVOLst = advisoryBO.getGroupAdvisoryList();
		// Only a null list chooses the message row; an empty list takes the group branch and shows
		// no rows.
		if (groupVOLst == null) {
			ServiceAdvisoryVO advisoryVO = new ServiceAdvisoryVO();
			advisoryVO.setAdvisoryDtl(advisoryBO.getMsg());

			List<ServiceAdvisoryVO> advisoryVOLst = new ArrayList<ServiceAdvisoryVO>();
			advisoryVOLst.add(advisoryVO);

			adapter = new ItemsAdapter(this, advisoryVOLst,
					R.layout.advisory_list_child,
					new String[] { ServiceAdvisoryVO.KEY_ADVISORY_DTL },
					new int[] { R.id.text2 });

			listView.setAdapter(adapter);
			lineTop.setVisibility(View.GONE);
			lineBottom.setVisibility(View.GONE);
		} else {
			advisoryAdapter = new AdvisoryAdapter(this, groupVOLst,
					R.layout.group_advisory_list, new String[] {
							GroupAdvisoryVO.KEY_ROUTE_NAME,
							GroupAdvisoryVO.KEY_COUNT }, new int[] { R.id.text1,
							R.id.text2 });
			
			
			listView.setAdapter(advisoryAdapter);
			lineTop.setVisibility(View.VISIBLE);
			lineBottom.setVisibility(View.VISIBLE);
			// Only group rows open their details; the single message row is not clickable.
			listView.setOnItemClickListener(new GroupClickHandler());
		}
	}
	
	private class GroupClickHandler implements ListView.OnItemClickListener {
		
		public void onItemClick(AdapterView<?> view, View convertView, int position,
				long id) {
			// The old background is saved before the highlight replaces it.
			clickedColorState = convertView.getBackground();
			vwParentRow = convertView;
			convertView.setBackgroundResource(R.drawable.black_orange_rect);
			
			Intent intent = new Intent(convertView.getContext(),
					ServiceAdvisoryActivity.class);
			GroupAdvisoryVO groupVO = (GroupAdvisoryVO) listView
					.getItemAtPosition(position);
			List<ServiceAdvisoryVO> advisoryVOLst = groupVO.getRouteAdvisoryLst();
			// For two advisories this puts count=2, advisory0 and advisory1, so the receiver reads
			// keys advisory0 through advisory(count-1).
			intent.putExtra("count", advisoryVOLst.size());
			int idx = 0;
			for (ServiceAdvisoryVO advisoryVO : advisoryVOLst) {
				intent.putExtra("advisory" + idx, advisoryVO.getAdvisoryDtl());
				idx++;
			}
			startActivityForResult(intent, 0);
			
		}

	}
	
	public boolean onCreateOptionsMenu(Menu menu) {
		menuBO.onCreateOptionsMenu(this, menu);
		return true;
    }
	
	public boolean onOptionsItemSelected(MenuItem item) {
		  
		menuBO.onOptionsItemSelected(this, item);
		return true;
    }
	
}
