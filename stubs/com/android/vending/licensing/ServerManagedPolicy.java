/*
 * STAND-IN for the licensing library's policy: holds nothing, since the stand-in checker refuses
 * every check.
 */
package com.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy {

	/**
	 * Empty here; the library keeps responses in preferences.
	 */
	public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
	}
}
