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
 * List adapter for the favorites and the stored alerts. The value objects answer
 * the from keys through their own get().
 */
public class FavoritesAdapter extends SimpleAdapter {

	/**
	 * resource is the row layout. from and to are paired by index, key i filling view i.
	 */
	public FavoritesAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
	}
}
