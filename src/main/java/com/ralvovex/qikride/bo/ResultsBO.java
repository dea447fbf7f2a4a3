/*
 * Builds the day's list of trips between two stops and drives a time slider that maps progress
 * values onto today from 00:00 to 23:59. selectTripsFromTo goes from the origin's departures
 * through service-day filtering, destination matching, display formatting, sorting and an optional
 * route filter. The slider helpers rebuild calStart and calEnd on each call, and
 * getRevisedStartTime also records the chosen start as HH:mm in scrollTime. Reading isFuture
 * copies the flag into AppConstants.IS_OTHER as a side effect.
 */
package com.ralvovex.qikride.bo;

import android.database.sqlite.SQLiteDatabase;

import com.ralvovex.qikride.constants.AppConstants;
import com.ralvovex.qikride.facade.DAOFacade;
import com.ralvovex.qikride.facade.DAOFacadeFactory;
import com.ralvovex.qikride.lib.view.vo.TrainListVO;
import com.ralvovex.qikride.util.TimeComaparator;
import com.ralvovex.qikride.util.Util;

import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ResultsBO {
	private String todayTextCopy;
	/**
	 * Shared by the calendar helpers; each of them replaces these fields, so their values reflect
	 * only the latest call.
	 */
	Calendar calStart = null, calEnd = null;
	private boolean favActive = false;
	private DAOFacade facade = DAOFacadeFactory.getDaoFacadeInstance();
	String scrollTime = null;
	boolean isFuture = false;
	boolean isTodayAlreadySet = false;

	public boolean isTodayAlreadySet() {
		return isTodayAlreadySet;
	}

	public void setTodayAlreadySet(boolean isTodayAlreadySet) {
		this.isTodayAlreadySet = isTodayAlreadySet;
	}

	public String getTodayTextCopy() {
		return todayTextCopy;
	}

	public void setTodayTextCopy(String todayTextCopy) {
		this.todayTextCopy = todayTextCopy;
	}

	public boolean isFuture() {
		// Side effect: every read publishes the flag globally, so the global value follows the
		// last read, not the last set.
		AppConstants.IS_OTHER = isFuture;
		return isFuture;
	}

	public void setFuture(boolean isFuture) {
		this.isFuture = isFuture;
	}

	public String getScrollTime() {
		return scrollTime;
	}

	public void setScrollTime(String scrollTime) {
		this.scrollTime = scrollTime;
	}

	public List<TrainListVO> selectTripsFromTo(SQLiteDatabase db,
			String fromStopId, String toStopId, String curDay, String curDate,
			String curTime, String routeId) {
		List<TrainListVO> list = new LinkedList<TrainListVO>();
		// With no destination given, the origin's default destination from the facade is used.
		if (toStopId == null) {
			toStopId = facade.selectDefaultDestForStop(db, fromStopId)
					.getStopId();
		}

		// Departures are limited to the window from curTime up to 23:59 of the same day, keyed by
		// service id.
		Map<String, List<TrainListVO>> trainMap = facade.selectTripsFromHere(
				db, curTime, "23:59", fromStopId);

		Set<String> keySet = trainMap.keySet();
		// appended with the service ids, calendar has service ids break them
		// down using the valid service id combinations
		List<String> removeLst = facade.filterServiceForDayDate(db, keySet,
				curDay, curDate);
		for (String serviceId : keySet) {
			if (!removeLst.contains(serviceId)) {
				list.addAll(trainMap.get(serviceId));
			}
		}

		// Keeps only trips from the merged list that also reach toStopId.
		List<TrainListVO> finalList = facade.selectTripsToHere(db, list,
				toStopId);

		for (TrainListVO trainVO : finalList) {
			// Both times are rewritten into the hh:mm a form for display; the raw values are kept
			// for sorting.
			trainVO.setDisplayArrTime(Util.formatStrTohhmma(trainVO
					.getArrTime()));

			trainVO.setDisplayDepTime(Util.formatStrTohhmma(trainVO
					.getReachTime()));

		}
		// Sort list with respect to arrival time
		Collections.sort(finalList, new TimeComaparator());

		// A route filter keeps only trips whose id is in that route's trip list, preserving the
		// sorted order.
		if (routeId != null) {
			List<String> tripLst = facade.selectTripsForRoute(db, routeId);
			List<TrainListVO> revisedFinalLst = new LinkedList<TrainListVO>();
			for (TrainListVO trainVO : finalList) {
				if (tripLst.contains(trainVO.getTripId())) {
					revisedFinalLst.add(trainVO);
				}
			}
			return revisedFinalLst;
		} else {
			return finalList;
		}
	}

	public Calendar getEndCalendar() {
		// Only hour and minute are set, so seconds and milliseconds keep the current time's
		// values.
		calEnd = Calendar.getInstance();
		calEnd.set(Calendar.HOUR_OF_DAY, 23);
		calEnd.set(Calendar.MINUTE, 59);
		return calEnd;
	}

	public Calendar getStartCalendar() {
		calStart = Calendar.getInstance();
		calStart.set(Calendar.HOUR_OF_DAY, 0);
		calStart.set(Calendar.MINUTE, 0);
		return calStart;
	}

	/**
	 * Result is curLabel, then the formatted day and slider start time, then " - ", then the same
	 * day at 11:59 PM.
	 */
	public String getTimeStr(String curLabel, String curDay, int progress) {
		StringBuilder strBldr = new StringBuilder();
		strBldr.append(curLabel).append(getRevisedStartTime(progress, curDay))
				.append(" - ").append(getRevisedEndTime(curDay));
		return strBldr.toString();
	}

	public String getRevisedStartTime(int number, String curDay) {
		calStart = getStartCalendar();
		calEnd = getEndCalendar();
		// Span of the slider in minutes: 23:59 minus 00:00 gives 1439, since calEnd is created
		// after calStart and so never has fewer seconds.
		int minutes = (int) ((calEnd.getTimeInMillis() - calStart
				.getTimeInMillis()) / 1000 / 60);

		// Scales progress onto the span: a progress of half of MAX_SCROLL gives about 719 minutes,
		// so the start becomes about 11:59 AM.
		int revisedMinutes = Math.round((number * minutes) / AppConstants.MAX_SCROLL);

		calStart.add(Calendar.MINUTE, revisedMinutes);
		// Stores the scrolled time as 24-hour HH:mm, while the returned text uses hh:mm a.
		setScrollTime(getFormatedTime(calStart));
		return new StringBuilder(String.valueOf(Util.formatCurDay(curDay)))
				.append(" ").append(getFormatedDate(calStart)).toString();
	}

	public String getRevisedEndTime(String curDay) {
		calStart = getStartCalendar();
		calEnd = getEndCalendar();
		return new StringBuilder(String.valueOf(Util.formatCurDay(curDay)))
				.append(" ").append(getFormatedDate(calEnd)).toString();

	}

	public int getInitProgressPosition() {
		calEnd = getEndCalendar();
		calStart = getStartCalendar();
		Calendar calCur = Calendar.getInstance();

		// Minutes elapsed since midnight; at 12:00 this is about 720.
		long curMins = (calCur.getTimeInMillis() - calStart.getTimeInMillis())
				/ (1000 * 60);

		long endMins = (calEnd.getTimeInMillis() - calStart.getTimeInMillis())
				/ (1000 * 60);

		// Double division avoids truncating before scaling; at 12:00 progress is about half of
		// MAX_SCROLL, and the cast drops the fraction.
		double diff = (AppConstants.MAX_SCROLL * curMins) / (1.0 * endMins);

		return (int) diff;
	}

	public String getFormatedDate(Calendar cal) {
		return Util.sdfhhmma.format(cal.getTime());
	}

	public String getFormatedTime(Calendar cal) {
		return Util.sdfHHmm.format(cal.getTime());
	}

	public void setFavActive(boolean favActive) {
		this.favActive = favActive;
	}

	public boolean isFavActive() {
		return favActive;
	}

}
