/*
 * Sets up and hides ad views through an ad service taken from AdFactory. initAd passes the ads-on
 * and test-mode feature flags to the service and hides the ad view if setup throws.
 */
package com.ralvovex.qikride.bo;

import android.content.Context;
import android.view.View;

import com.admob.android.ads.AdView;
import com.ralvovex.qikride.constants.QikrideFeatureConstants;
import com.ralvovex.qikride.lib.iface.AdFactory;
import com.ralvovex.qikride.lib.iface.IMobileAdService;

public class AdsBO {

	private IMobileAdService adService;
	
	public void initAd(AdView adView){
		try {
			adService = AdFactory.getIMobAdServiceInstance();
			adService.initAds(adView, QikrideFeatureConstants.ADS_ON, QikrideFeatureConstants.ADS_TEST_ON);
		} catch (Exception e) {
			adView.setVisibility(View.GONE);
			e.printStackTrace();
		}
	}
	
	public void closeAd(AdView adView, View btnView, Context context){
		// closeAd fetches the service only when initAd never set it, and hides both views whether
		// or not that succeeds.
		if (adService == null) {
			try {
				adService = AdFactory.getIMobAdServiceInstance();
			} catch (Exception e) {
				e.printStackTrace() ;
			}
		} 
		adView.setVisibility(View.GONE);
		btnView.setVisibility(View.GONE);
	}
}
