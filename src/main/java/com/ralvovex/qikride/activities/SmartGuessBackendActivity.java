/*
 * Shows the highest-weighted smart guesses in a list as soon as the screen is created: onCreate
 * binds the ListView and obtains the connection helper, then coreCompute queries the facade and
 * fills the list.
 */
package com.ralvovex.qikride.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ralvovex.qikride.adapters.ItemsAdapter;
import com.ralvovex.qikride.constants.AppConstants;
import com.ralvovex.qikride.facade.DAOFacade;
import com.ralvovex.qikride.facade.DAOFacadeFactory;
import com.ralvovex.qikride.lib.view.vo.ItemsViewVO;
import com.ralvovex.qikride.lib.vo.SmartGuess;
import com.ralvovex.qikride.util.ConnectionHelper;

import java.util.LinkedList;
import java.util.List;

public class SmartGuessBackendActivity extends Activity {

	private Context context = null;
	private ListView linesView = null;
	private DAOFacade facade = DAOFacadeFactory.getDaoFacadeInstance();
	private ConnectionHelper db = null;
	
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.main_list);
		context = this;
		linesView = (ListView) findViewById(R.id.list);
		db = ConnectionHelper.getConnectionHelper(this);
		
		
		// Called last, after linesView and the connection helper are in place, since coreCompute
		// uses linesView and reads the static ConnectionHelper.dbase.
		coreCompute();
	}

	/**
	 * Lists the top smart guesses with their weightage.
	 */
	private void coreCompute() {
		List<SmartGuess> smartVOLst = facade.selectTopSmartGuess(ConnectionHelper.dbase, AppConstants.SMART_GUESS_LIMIT);
		List<ItemsViewVO> itemList =  new LinkedList<ItemsViewVO>();
		// A null result leaves itemList empty, so the screen shows an empty list instead of
		// hitting the for-each loop.
		if(smartVOLst != null){
		 for(SmartGuess smartVO:smartVOLst){
          ItemsViewVO itemVO = new ItemsViewVO();
          itemVO.setStopId(smartVO.getStopId());
        		 // The weightage goes into the name slot, so text1 shows the weight as a decimal
        		 // string (weightage 12 becomes "12") and text2 shows the stop id.
        		 itemVO.setStopName(new Long(smartVO.getWeightage()).toString());
		  itemList.add(itemVO);
		 }
		}
	    ListAdapter adapter = new ItemsAdapter(this, itemList, R.layout.smart_guess_test_list_child, new String[] {ItemsViewVO.KEY_NAME, ItemsViewVO.KEY_ID }, new int[] { R.id.text1, R.id.text2 });
	    linesView.setAdapter(adapter);
	}

}
