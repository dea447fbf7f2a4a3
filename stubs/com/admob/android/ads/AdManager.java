/*
 * STAND-IN for the AdMob SDK's settings (ad service, not rebuilt): keeps the test device list only.
 */
package com.admob.android.ads;

public class AdManager {

	private static String[] testDevices;

	public static void setTestDevices(String[] devices) {
		// Only stored here; the AdMob SDK uses the list to serve test ads.
		testDevices = devices;
	}
}
