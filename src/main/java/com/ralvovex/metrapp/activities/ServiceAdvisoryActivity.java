/*
 * Shows a titled list of service advisories that the launching intent supplies as a "count" extra
 * plus numbered "advisoryN" string extras. onCreate runs init() to fill the list before building
 * the adapter, and an empty list is replaced by one placeholder entry. Options menu creation and
 * item handling are passed to a MenuBO.
 */
package com.ralvovex.metrapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvovex.metrapp.util.MenuInitializer;
import com.ralvovex.metrapp.vo.ServiceAdvisoryVO;
import com.ralvovex.qikride.adapters.ItemsAdapter;
import com.ralvovex.qikride.bo.MenuBO;
import com.ralvovex.qikride.constants.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Advisory page.
 *  
 * Loads all advisories passed from previous page onCreate() 
 */
public class ServiceAdvisoryActivity extends Activity{	
	private Intent intent;
	private MenuBO menuBO = new MenuBO();
	
    /** Advisory List*/
    private List<ServiceAdvisoryVO> advisoryVOLst = new ArrayList<ServiceAdvisoryVO>();
    
    private ListView listView;
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.label_list);	
		// Must run before the adapter is built, since init may replace the list object and an
		// earlier adapter would keep the old empty list.
		init();
		
		TextView title = (TextView) findViewById(R.id.titleText);
		title.setText(R.string.advisoryTitle);
		
		listView = (ListView) findViewById(R.id.list);
		
		// Binds each advisory's detail text, under KEY_ADVISORY_DTL, to the text2 view of every
		// row.
		ListAdapter listAdapter = new ItemsAdapter(this, advisoryVOLst, R.layout.advisory_list_child,
				new String[] {ServiceAdvisoryVO.KEY_ADVISORY_DTL},
				new int[] {R.id.text2});

		listView.setAdapter(listAdapter);
	}
	
	/**
	 * Initialize menu options and load the advisories passed in the intent
	 */
	private void init() {
		MenuInitializer.initializeOptionMenu();
		
		 ServiceAdvisoryVO advisoryVO;
		 intent = getIntent();
	     // A missing count reads as 0; a count of 2 reads the extras advisory0 and advisory1.
	     int count = intent.getIntExtra("count", 0);
	     
	     for(int i = 0; i < count; i++){
	    	 advisoryVO = new ServiceAdvisoryVO();
	    	 advisoryVO.setAdvisoryDtl(intent.getStringExtra("advisory" + i));
	    	 advisoryVOLst.add(advisoryVO);
	     }
	     // Reached when count is zero or negative, so the page shows the no-advisory message
	     // instead of an empty list.
	     if(advisoryVOLst.isEmpty()){
	    	 advisoryVO = new ServiceAdvisoryVO();
	    	 advisoryVO.setAdvisoryDtl(AppConstants.NO_ADVISORY_MSG);
	    	 advisoryVOLst = new ArrayList<ServiceAdvisoryVO>();
	    	 advisoryVOLst.add(advisoryVO);
	     }
	}
	
	/** On click of menu button */
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		menuBO.onCreateOptionsMenu(this, menu);
        return true;
	}
	
	/** On click of menu option */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		menuBO.onOptionsItemSelected(this, item);
		// Reports every selection as handled, whatever MenuBO did with it.
		return true;
	}	
	
}
