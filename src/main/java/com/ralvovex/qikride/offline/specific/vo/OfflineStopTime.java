/*
 * Extends the library StopTime with no fields, methods or overrides added.
 */
package com.ralvovex.qikride.offline.specific.vo;

import com.ralvovex.qikride.lib.vo.StopTime;

public class OfflineStopTime extends StopTime {

}
