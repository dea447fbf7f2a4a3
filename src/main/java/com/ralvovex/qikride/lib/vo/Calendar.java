/*
 * Holds one service's weekly pattern and date range as three strings, with plain getters and
 * setters. Nothing here checks or parses them, so any value, null included, is kept as given.
 */
package com.ralvovex.qikride.lib.vo;

/**
 * A service's weekly calendar. The pattern holds the names of the days on which the service does
 * not run, e.g. "saturdaysunday" for a weekday service; start and end dates are yyyyMMdd.
 */
public class Calendar {

	private String pattern;
	private String startDate;
	private String endDate;

	public String getPattern() {
		return pattern;
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
}
