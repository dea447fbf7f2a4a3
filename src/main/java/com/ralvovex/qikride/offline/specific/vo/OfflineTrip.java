/*
 * Subclasses the library Trip unchanged, inheriting all its state and behavior.
 */
package com.ralvovex.qikride.offline.specific.vo;

import com.ralvovex.qikride.lib.vo.Trip;

public class OfflineTrip extends Trip {

}
