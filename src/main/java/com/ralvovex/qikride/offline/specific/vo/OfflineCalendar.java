/*
 * Subclasses the library Calendar value object, adding no fields, methods or overrides.
 */
package com.ralvovex.qikride.offline.specific.vo;

import com.ralvovex.qikride.lib.vo.Calendar;

public class OfflineCalendar extends Calendar {

}
