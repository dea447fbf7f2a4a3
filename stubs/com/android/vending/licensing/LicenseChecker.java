/*
 * STAND-IN for the licensing library's checker. No licence server is reached: every check is
 * refused (dontAllow), whatever the key, policy or device.
 */
package com.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {

	public LicenseChecker(Context context, ServerManagedPolicy policy, String encodedPublicKey) {
	}

	/**
	 * This stub refuses every call; the library asks the licensing service.
	 */
	public void checkAccess(LicenseCheckerCallback callback) {
		callback.dontAllow();
	}

	public void onDestroy() {
	}
}
