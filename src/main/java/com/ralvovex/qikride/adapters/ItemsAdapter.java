/*
 * Binds each row's values for the from keys to the views with the to ids, using SimpleAdapter's
 * own binding with nothing added.
 */
package com.ralvovex.qikride.adapters;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * List adapter for a list of ItemsViewVO-like rows (stops, lines, trip stops, advisories). The value objects answer
 * the from keys through their own get().
 */
public class ItemsAdapter extends SimpleAdapter {

	/**
	 * resource is the row layout. from and to are paired by index, key i filling view i.
	 */
	public ItemsAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
	}
}
