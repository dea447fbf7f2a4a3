/*
 * Subclasses the library StopFinalDest, adding nothing, so behavior stays identical.
 */
package com.ralvovex.qikride.offline.specific.vo;

import com.ralvovex.qikride.lib.vo.StopFinalDest;

public class OfflineStopFinalDest extends StopFinalDest {

}
