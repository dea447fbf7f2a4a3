/*
 * STAND-IN for the licensing library's obfuscator: takes its arguments and stores nothing.
 */
package com.android.vending.licensing;

public class AESObfuscator {

	/**
	 * Empty in this stub; the library derives an AES key here.
	 */
	public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
	}
}
