package com.ralvovex.qikride.dbinterface.util;

import android.database.Cursor;

import com.ralvovex.qikride.constants.AppConstants;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DbUtil {
	
	public static void appendDay(StringBuilder strbldr, int idx,
			Cursor cursor) {
		// idx serves as both the cursor column and the DAYS index, so the query's column order
		// must line up with DAYS.
		String val = cursor.getString(idx);
		if ("0".equals(val)) {
			strbldr.append(AppConstants.DAYS[idx]);
		}
	}
	
	/**
	 * Both arguments are "HH:mm" on the same day. The second calendar is a copy of the first, so
	 * only hour and minute differ. "10:05" minus "09:30" gives "35 min". "11:30" minus "09:30" gives "2 hr "
	 * with a trailing space. Equal times give "Now!".
	 */
	public static String getDiffBetweenTimes(String later, String earlier) {
		Calendar laterTime = Calendar.getInstance();
		String[] timeVal = later.split(":");
		laterTime.set(Calendar.HOUR_OF_DAY, new Integer(timeVal[0]));
		laterTime.set(Calendar.MINUTE, new Integer(timeVal[1]));
		Calendar earlierTime = (Calendar) laterTime.clone();
		timeVal = earlier.split(":");
		earlierTime.set(Calendar.HOUR_OF_DAY, new Integer(timeVal[0]));
		earlierTime.set(Calendar.MINUTE, new Integer(timeVal[1]));

		long timeDiff = laterTime.getTimeInMillis()
				- earlierTime.getTimeInMillis();
		long diff = TimeUnit.MILLISECONDS.toSeconds(timeDiff);
		int diffInSec = (int) diff;
		int diffInMin = diffInSec / 60;
		int hours = diffInMin / 60;
		int min = diffInMin % 60;
		String diffStr = "";
		// Any negative part means later is before earlier, for example -30 min, which gives
		// "Elapsed!".
		if (!(hours < 0 || min < 0)) {
			if (hours != 0 && min != 0) {
				diffStr = hours + " hr " + min + " min";
			} else if (hours == 0 && min != 0) {
				diffStr = min + " min";
			} else if (hours != 0 && min == 0) {
				diffStr = hours + " hr ";
			} else {
				diffStr = "Now!";
			}
		} else {
			diffStr = "Elapsed!";
		}

		return diffStr;
	}
	
	public static String getCurTime() {
		Date dNow = new Date();
		// Same "HH:mm" form that getDiffBetweenTimes parses, in the device's default time zone.
		SimpleDateFormat ft = new SimpleDateFormat("HH:mm");
		return ft.format(dNow);
	}
}
