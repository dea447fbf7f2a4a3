package com.ralvovex.qikride.lib.iface;

import android.util.Log;

/**
 * Acts as factory to return the object of class for making ADs calls. The ADS implementation is
 * loaded by name from the classpath.
 * 
 * 
 */
public class AdFactory {
	private static IMobileAdService adService = null;

	/**
	 * Returns the service. The instance is maintained as singleton to avoid extra object creations.
	 * 
	 * @return MobileAdService - Instance of the AD service.
	 * @throws Exception if the AD service class cannot be loaded or instantiated
	 */
	public static IMobileAdService getIMobAdServiceInstance() throws Exception {
		if (adService == null) {
			// A failed load is logged and rethrown, and adService stays null, so the next call
			// tries the class lookup again.
			try {
				Class<?> cObj = Class.forName("com.ralvovex.admob.service.AdService");
				adService = (IMobileAdService) cObj.newInstance();
			} catch (Exception e) {
				Log.e("Error", "AdFactory Error", e);
				throw e;
			}
		}
		return adService;
	}
}
