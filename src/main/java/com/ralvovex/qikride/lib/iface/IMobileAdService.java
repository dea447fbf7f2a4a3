/*
 * Declares two ways to set up ads on a view; the second also receives a RelativeLayout.
 */
package com.ralvovex.qikride.lib.iface;

import android.view.View;
import android.widget.RelativeLayout;

public interface IMobileAdService {	
	public void initAds(final View adView, boolean adsOn, boolean adsTestOn);
	
	public void initAds(final View adView, final RelativeLayout adCloseLayout, boolean adsOn, boolean adsTestOn);
}
