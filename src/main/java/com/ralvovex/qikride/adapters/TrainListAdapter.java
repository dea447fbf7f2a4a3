/*
 * Renders train results as an expandable list, where each group row shows a trip's arrival time,
 * departure time and either a time difference or a trip duration, and each child row is a sub-menu
 * entry. Both view methods inflate a new layout on every call, choose text by position and by
 * global AppConstants flags, and read group values from the maps given to the constructor.
 */
package com.ralvovex.qikride.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.ralvovex.library.main.R;
import com.ralvovex.qikride.constants.AppConstants;
import com.ralvovex.qikride.lib.view.vo.TrainListVO;

import java.util.List;
import java.util.Map;

/**
 * This class is the expandable list adapter custom implementation for displaying
 * parent and children views. 
 *
 */
public class TrainListAdapter extends SimpleExpandableListAdapter {
	/**
	 * Background colors for alternating group rows; getGroupView picks one by group position
	 * modulo the array length.
	 */
	private int[] colors = new int[] { AppConstants.ROW_BG_1, AppConstants.ROW_BG_2 };
	private Context context;

	public TrainListAdapter(Context context, List<? extends Map<String, ?> > groupData, int expandedGroupLayout, String[] groupFrom, int[] groupTo, List<? extends List<? extends Map<String, ?>>> childData, int childLayout, String[] childFrom, int[] childTo) {
		super(context, groupData, expandedGroupLayout, groupFrom, groupTo, childData, childLayout, childFrom, childTo);
		this.context = context;
	}

	@Override
	public View getChildView(int groupPos, int childPos, boolean isLastChild, View view, ViewGroup parent) {

		// The view argument is overwritten below, so a recycled row is never reused and every
		// child row is a fresh inflation.
		LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// IS_OTHER selects the alternate sub-menu layout and also adds a selector background to
		// the trip detail entry below.
		if(AppConstants.IS_OTHER){
			view = infalInflater.inflate(R.layout.result_child_sub_menu_future, null);
			
		}else{
			view = infalInflater.inflate(R.layout.result_child_sub_menu, null);
		}
		
		TextView wakeMeUp = (TextView) view.findViewById(R.id.wakeMeUp);
		
		// The child position picks the label, and a position matching none of the three constants
		// keeps the text the layout defines.
		if(childPos == AppConstants.CHILD_SUB_MENU_POS_WAKE_UP)
			wakeMeUp.setText("Wake Me Up");
		else if(childPos == AppConstants.CHILD_SUB_MENU_POS_REMIND_ME)
			wakeMeUp.setText("Remind Me to Ride");
		else if(childPos == AppConstants.CHILD_SUB_MENU_POS_TRIP_DTL) {
			if(AppConstants.IS_OTHER)
				wakeMeUp.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_result_sub_menu));
			wakeMeUp.setText("Trip Detail");
		}

		return view;
	}
	
	@Override
	public View getGroupView(int groupPos, boolean isExpanded, View view, ViewGroup parent) {
		// With two colors the rows stripe: group 0 gets ROW_BG_1, group 1 gets ROW_BG_2, and group
		// 2 gets ROW_BG_1 again since 2 % 2 is 0.
		int colorPos = groupPos % colors.length;

		LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		view = infalInflater.inflate(R.layout.result_child, null);
		view.setBackgroundColor(colors[colorPos]);

	    // Group entries are read as string maps keyed by TrainListVO constants.
	    Map<String, String> curGrpMap = (Map<String, String>) getGroup(groupPos);
		
	    TextView displayArrTime = (TextView) view.findViewById(R.id.text1);
	    displayArrTime.setText(curGrpMap.get(TrainListVO.KEY_FROM_DISPLAY_ARR_TIME));
	    
	    TextView displayDepTime = (TextView) view.findViewById(R.id.text2);
	    displayDepTime.setText(curGrpMap.get(TrainListVO.KEY_TO_DISPLAY_DEP_TIME));
	    
	    TextView timeDiff = (TextView) view.findViewById(R.id.timeDiff);
	    // A false duration preference shows the time difference; true shows the trip duration.
	    if(!AppConstants.PREF_RESULT_TIME_DURATION_SETTING)
	    	timeDiff.setText(curGrpMap.get(TrainListVO.KEY_TIME_DIFF));
	    else
	    	timeDiff.setText(curGrpMap.get(TrainListVO.KEY_TRIP_DURATION));
		
	    return view;
	  }

}
