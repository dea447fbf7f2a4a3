/*
 * Holds one service exception, a date and an exception type, as strings with plain getters and
 * setters. Nothing here checks or parses them.
 */
package com.ralvovex.qikride.lib.vo;

/**
 * One calendar_dates exception of a service: on date (yyyyMMdd), type "1" adds the service and
 * type "2" removes it.
 */
public class CalendarDate {

	private String date;
	private String exceptionType;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getExceptionType() {
		return exceptionType;
	}

	public void setExceptionType(String exceptionType) {
		this.exceptionType = exceptionType;
	}
}
