package com.ralvovex.admob.service;

import android.view.View;
import android.widget.RelativeLayout;

import com.admob.android.ads.AdManager;
import com.admob.android.ads.AdView;
import com.ralvovex.qikride.lib.iface.IMobileAdService;

/**
 * Shows the ad view and requests an ad only when adsOn is true; otherwise the view is hidden and
 * no ad is requested.
 */
public class AdService implements IMobileAdService {
	
	private String DUMMY_DEVICE_ID = "";

	@Override
	public void initAds(View adView, boolean adsOn, boolean adsTestOn) {
		
		// adView must be an AdView, or this cast throws ClassCastException.
		AdView view = (AdView) adView;
		if(adsOn){
			if(adsTestOn){
				String[] testDevices = new String[1];
				testDevices[0] = DUMMY_DEVICE_ID;
				AdManager.setTestDevices(testDevices);
			}
			adView.setVisibility(View.VISIBLE);
			view.requestFreshAd();
		}
		else{
			adView.setVisibility(View.GONE);
		}
	}

	@Override
	public void initAds(View adView, RelativeLayout adCloseLayout, boolean adsOn,
			boolean adsTestOn) {
		AdView view = (AdView) adView;
		if(adsOn){
			if(adsTestOn){
				String[] testDevices = new String[1];
				testDevices[0] = DUMMY_DEVICE_ID;
				AdManager.setTestDevices(testDevices);
			}
			adView.setVisibility(View.VISIBLE);
			view.requestFreshAd();
			// adCloseLayout is optional; when it is null, only the ad view changes.
			if (adCloseLayout!=null)
				adCloseLayout.setVisibility(View.GONE);
		}
		else{
			adView.setVisibility(View.GONE);
		}
	}

}
