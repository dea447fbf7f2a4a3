/*
 * Gives each advisory-group row the background colour at the same index of
 * AppConstants.ADVISORY_COLOR_CODE_ARR, on top of SimpleAdapter's usual binding.
 */
package com.ralvovex.qikride.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import com.ralvovex.qikride.constants.AppConstants;

import java.util.List;
import java.util.Map;

/**
 * List adapter for the advisory groups. The groups come in the order of
 * AppConstants.ADVISORY_COLOR_CODE_ARR, so each row takes the colour at its position.
 */
public class AdvisoryAdapter extends SimpleAdapter {

	public AdvisoryAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// position must lie within the colour array, and each entry must be a colour string that
		// Color.parseColor reads, such as "#468400".
		view.setBackgroundColor(Color.parseColor(AppConstants.ADVISORY_COLOR_CODE_ARR[position]));
		return view;
	}
}
