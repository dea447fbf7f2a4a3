/*
 * Wraps the system LocationManager for one context, and init must run before any other call.
 * onResume registers the context for updates from every enabled provider, with no minimum time or
 * distance, and onPause removes that same listener. The context hands each fix to
 * onLocationChanged, which keeps only the latest. getLocation weighs that fix against each enabled
 * provider's last known one and returns the newest.
 */
package com.ralvovex.qikride.bo;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.ralvovex.qikride.constants.AppConstants;

/**
 * The screens' access to the device location. A context that is a LocationListener is registered
 * for updates on resume and removed on pause, and hands its callbacks back here.
 */
public class LocationBO {

	private LocationManager locationManager;
	private Context context;
	/**
	 * Latest fix passed to onLocationChanged; null until the first one arrives.
	 */
	private Location location;
	private String msg;

	public void init(Context context) {
		this.context = context;
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * The newest fix, from the updates or the providers' last known ones; null when there is none,
	 * and getMsg() then tells the user what to check.
	 */
	public Location getLocation() {
		Location newest = location;
		// Keeps whichever fix has the greater time: a stored fix at 1000 ms loses to a provider's
		// last known fix at 1500 ms.
		for (String provider : locationManager.getProviders(true)) {
			Location lastKnown = locationManager.getLastKnownLocation(provider);
			if (lastKnown != null && (newest == null || lastKnown.getTime() > newest.getTime())) {
				newest = lastKnown;
			}
		}
		// Cleared whenever a fix is found, so an earlier failure message does not stay behind.
		msg = newest == null ? AppConstants.UNABLE_TO_FIND_LOCATION_MSG : null;
		return newest;
	}

	public String getMsg() {
		return msg;
	}

	public void onResume() {
		if (context instanceof LocationListener) {
			for (String provider : locationManager.getProviders(true)) {
				// Zero interval and zero distance ask for every update the provider gives.
				locationManager.requestLocationUpdates(provider, 0, 0, (LocationListener) context);
			}
		}
	}

	public void onPause() {
		if (context instanceof LocationListener) {
			// Removes every registration of this listener made in onResume, across all providers.
			locationManager.removeUpdates((LocationListener) context);
		}
	}

	public void onLocationChanged(Location location) {
		this.location = location;
	}

	public void onProviderDisabled(String provider) {
	}

	public void onProviderEnabled(String provider) {
	}

	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
}
