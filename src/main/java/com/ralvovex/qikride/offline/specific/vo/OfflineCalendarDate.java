/*
 * Extends the library CalendarDate unchanged, so all state and behavior are inherited.
 */
package com.ralvovex.qikride.offline.specific.vo;

import com.ralvovex.qikride.lib.vo.CalendarDate;

public class OfflineCalendarDate extends CalendarDate {

}
