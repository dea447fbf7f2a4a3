package com.ralvovex.qikride.lib.iface;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * AdFactory loads an implementation of this interface by class name.
 */
public interface IMobileAdService {	
	public void initAds(final View applicationView, boolean isHmeScrn, boolean isOrientationChange);
	
	public void initAds(final View applicationView, final RelativeLayout screenLayout, boolean isHmeScrn, boolean isOrientationChange);
}
