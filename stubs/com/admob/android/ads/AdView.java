/*
 * STAND-IN for the AdMob SDK's ad view (ad service, not rebuilt). It is a plain empty view that the
 * admob layout inflates; requestFreshAd() fetches nothing. With ADS_ON off the app hides it.
 */
package com.admob.android.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Does nothing in this stub, unlike the AdMob SDK, which requests a new ad.
	 */
	public void requestFreshAd() {
	}
}
