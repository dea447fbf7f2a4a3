/*
 * Static helpers for the app's time, date and distance strings, plus lookup maps and shared lists.
 * Most time helpers split an "HH:mm" string, set hour and minute on a Calendar for the current
 * date, then compare, subtract or add. Because both sides share that date, nothing wraps past
 * midnight, so later clock times always compare as later. The conversions between 24-hour "HH:mm"
 * and 12-hour "hh:mm a" parse with one shared SimpleDateFormat and format with the other. Parse
 * failures are printed and give an empty result.
 */
package com.ralvovex.qikride.util;

import android.widget.TextView;

import com.ralvovex.qikride.lib.view.vo.ItemsViewVO;
import com.ralvovex.qikride.lib.view.vo.TrainListVO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Util class.
 */
public class Util {
  
    /** The item list today. */
    public static List<TrainListVO> ITEM_LIST_TODAY = new LinkedList<TrainListVO>();
 
    /** The item list future. */
    public static List<TrainListVO> ITEM_LIST_FUTURE = new LinkedList<TrainListVO>();
    
    /**
     * A process-wide static list, like the two above it; nothing in Util reads or writes it.
     */
    public static List<ItemsViewVO> ITEM_LIST_DEST_STOP = new LinkedList<ItemsViewVO>();
    
    /**
     * sdfHHmm is the 24-hour form and sdfhhmma the 12-hour form with an AM/PM marker in the
     * default locale; the converters below parse with one and format with the other.
     */
    public static SimpleDateFormat sdfHHmm = new SimpleDateFormat("HH:mm");
    public static SimpleDateFormat sdfhhmma = new SimpleDateFormat("hh:mm a");
    
    public static SimpleDateFormat sdfyyyyMMdd = new SimpleDateFormat("yyyyMMdd");
    /**
     * Formats the full weekday name in the default locale, as used by getCurDayFromDate.
     */
    public static SimpleDateFormat sdfEEEE = new SimpleDateFormat("EEEE");
  
    /**
     * Maps the text "1" to "12" to the zero-based month numbers that Calendar.MONTH uses, so "3"
     * gives 2.
     */
    public static HashMap<String , Integer> MONTH_FROM_NBR_MAP = new HashMap<String,Integer>();
    /**
     * Keys 0 to 6 run from Sunday to Saturday.
     */
    public static HashMap<Integer , String> DAY_FROM_INT_MAP = new HashMap<Integer,String>();
    
    /**
     * Upper-case day names map to 1 to 7, with SUNDAY as 1, the same numbering as
     * Calendar.DAY_OF_WEEK.
     */
    public static HashMap<String,Integer> DAY_MAP =  new HashMap<String , Integer>(); 
    
    public static Map<Integer,TextView> ACTIVE_FILTER_MENU ;
    
    static {

		MONTH_FROM_NBR_MAP.put("1", 0);
		MONTH_FROM_NBR_MAP.put("2", 1);
		MONTH_FROM_NBR_MAP.put("3", 2);
		MONTH_FROM_NBR_MAP.put("4", 3);
		MONTH_FROM_NBR_MAP.put("5", 4);
		MONTH_FROM_NBR_MAP.put("6", 5);
		MONTH_FROM_NBR_MAP.put("7", 6);
		MONTH_FROM_NBR_MAP.put("8", 7);
		MONTH_FROM_NBR_MAP.put("9", 8);
		MONTH_FROM_NBR_MAP.put("10", 9);
		MONTH_FROM_NBR_MAP.put("11", 10);
		MONTH_FROM_NBR_MAP.put("12", 11);
		

		DAY_FROM_INT_MAP.put(0, "Sunday");
		DAY_FROM_INT_MAP.put(1, "Monday");
		DAY_FROM_INT_MAP.put(2, "Tuesday");
		DAY_FROM_INT_MAP.put(3, "Wednesday");
		DAY_FROM_INT_MAP.put(4, "Thursday");
		DAY_FROM_INT_MAP.put(5, "Friday");
		DAY_FROM_INT_MAP.put(6, "Saturday");

		//1 based Nbr.
		DAY_MAP.put("SUNDAY", 1);
		DAY_MAP.put("MONDAY", 2);
		DAY_MAP.put("TUESDAY", 3);
		DAY_MAP.put("WEDNESDAY", 4);
		DAY_MAP.put("THURSDAY", 5);
		DAY_MAP.put("FRIDAY", 6);
		DAY_MAP.put("SATURDAY", 7);
		DAY_MAP.put("SUNDAY", 1);
		
		// Keys 0 to 3 are present but hold null until a caller stores a TextView, so get returns
		// null for any of them until then.
		ACTIVE_FILTER_MENU = new HashMap<Integer,TextView>();
		ACTIVE_FILTER_MENU.put(0, null);
		ACTIVE_FILTER_MENU.put(1, null);
		ACTIVE_FILTER_MENU.put(2, null);
		ACTIVE_FILTER_MENU.put(3, null);
	}

    /**
     * Returns the text between the first "(" and the first ")", so "Red Line (RD)" gives "RD".
     * Without both characters the result is "". If ")" comes before "(", substring throws
     * StringIndexOutOfBoundsException.
     */
    public static String getLineIdFromLabel(String label){
    	String result = "";
    	if(label.contains("(") && label.contains(")")){
    		result = label.substring(label.indexOf("(") +1, label.indexOf(")"));
    	}
    	return result;
    }
    
    public static String formatCurDay(String curDay){
		// Only strings longer than four characters are shortened, to the first letter in upper
		// case plus the next two: "monday" gives "Mon". Anything shorter, or null, gives "".
		return curDay!=null && curDay.length() > 4 ? new StringBuilder(curDay.substring(0, 1).toUpperCase())
				.append(curDay.substring(1, 3)).toString() :"";
    }
    
    /**
     * Gets the str dist.
     * 
     * @param dist the dist
     * @return the str dist
     */
    public static String getStrDist(double dist){
    	// Keeps the dot and at most two digits after it, truncating rather than rounding: 1.23456
    	// gives "1.23 m" and 2.0 gives "2.0 m".
    	String distStr = Double.toString(dist);
    	String decimal = distStr.substring(distStr.indexOf("."));
    	String regular = distStr.substring(0,distStr.indexOf("."));
    	decimal = decimal.length() > 3 ? decimal.substring(0,3) : decimal; 
    	distStr = new StringBuilder(regular).append(decimal).append(" m").toString();
    	return distStr;
    }

	/**
	 * Gets the cur date.
	 * 
	 * @return the cur date
	 */
	public static String getCurDate() {
		Date today = new Date();
		// A new formatter is built on each call instead of reusing sdfyyyyMMdd.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		return format.format(today);
		
	}

	/**
	 * Gets the cur time.
	 * 
	 * @return the cur time
	 */
	public static String getCurTime() {
		Date today = new Date();
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		return format.format(today);
		
	}
	
	/**
	 * Returns 12.00 : 00 a.m
	 * @return the twelve am time
	 */
	public static String getTwelveAmTime() {
		// This is midnight in the 24-hour HH:mm form that sdfHHmm uses.
		return "00:00";
	}
  
    /**
	 * Gets the cur day.
	 * 
	 * @return the cur day
	 */
	public static String getCurDay() {
		Date today = new Date();
		SimpleDateFormat format = new SimpleDateFormat("EEEE");
		// Lower-cases the weekday name, for example "monday", a form that formatCurDay accepts.
		return format.format(today).toLowerCase();
		
	}

	/**
	 * A null input gives "". Otherwise "14:05" is parsed with sdfHHmm and formatted as "02:05 PM".
	 */
	public static String formatStrTohhmma(String strDate) {

		Date date = null;
		String hmma = "";
		if (strDate != null) {

			try {

				date = sdfHHmm.parse(strDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			hmma = sdfhhmma.format(date);
		}
		return hmma;
	}
	
	/**
	 * Both times are set on today's date, so nothing wraps past midnight. The second calendar is a
	 * copy of the first, so seconds and milliseconds cancel out. For example, "10:30" and
	 * "09:15" give 75 minutes, shown as "1 hr 15 min".
	 */
	public static String getDiffBetweenTimes(String endTime, String startTime){
		 
		 Calendar c1 = Calendar.getInstance();
		 String[] endTimeArr  =  endTime.split(":");
		 c1.set(Calendar.HOUR_OF_DAY, new Integer(endTimeArr[0]));
		 c1.set(Calendar.MINUTE, new Integer(endTimeArr[1]));
		
		 Calendar c2 = (Calendar) c1.clone();
		 String[] startTimeArr = startTime.split(":");
		 c2.set(Calendar.HOUR_OF_DAY, new Integer(startTimeArr[0]));
		 c2.set(Calendar.MINUTE, new Integer(startTimeArr[1]));
		
		 // Integer division drops leftover seconds; the cast to int binds before the division by
		 // 60 on the next line.
		 long lminutes  = ( c1.getTimeInMillis() - c2.getTimeInMillis() )/ 1000 / 60;
		
		 int hours = (int) lminutes / 60;
		 int minutes = (int) lminutes % 60;
		
		 String result  = "";
		 
		 // With a start later than the end, the minutes come out negative. For example, "09:00"
		 // and "09:30" give -30, so hours is 0, minutes is -30 and the result is "Elapsed!".
		 if(hours <0 || minutes <0){
			 result = "Elapsed!";
		 }else if(hours != 0 && minutes != 0){
		 	result =  new StringBuilder().append(hours).append(" hr ").append(minutes).append(" min").toString();
		 }else if(hours == 0 && minutes != 0){
			 	result =  new StringBuilder().append(minutes).append(" min").toString();
		 }else if(hours != 0 && minutes == 0){
				 // A whole number of hours keeps a trailing space, as in "2 hr ".
				 result =  new StringBuilder().append(hours).append(" hr ").toString();
		 } else {
			    // Reached only when the difference is zero minutes.
			    result =  "Now!";
		 }
		 
		 return result;
	}
	
	public static String getDiffBetweenTimesInMins(String endTime, String startTime){
		 
		 Calendar c1 = Calendar.getInstance();
		 String[] endTimeArr  =  endTime.split(":");
		 c1.set(Calendar.HOUR_OF_DAY, new Integer(endTimeArr[0]));
		 c1.set(Calendar.MINUTE, new Integer(endTimeArr[1]));
		
		 Calendar c2 = (Calendar) c1.clone();
		 String[] startTimeArr = startTime.split(":");
		 c2.set(Calendar.HOUR_OF_DAY, new Integer(startTimeArr[0]));
		 c2.set(Calendar.MINUTE, new Integer(startTimeArr[1]));
		
		 long lminutes  = ( c1.getTimeInMillis() - c2.getTimeInMillis() )/ 1000 / 60;
		 
		 // Same difference as getDiffBetweenTimes but as a bare signed number; "09:00" and "09:30"
		 // give "-30".
		 return new Integer((int)lminutes).toString();
	}
	
	public static String subtractMinFromHHmm(String HHmm,String mins){
		 Calendar arrCal = Calendar.getInstance();
		 String[] HHmmArr  =  HHmm.split(":");
		 arrCal.set(Calendar.HOUR_OF_DAY, new Integer(HHmmArr[0]));
		 arrCal.set(Calendar.MINUTE, new Integer(HHmmArr[1]));
		 // The negation is done by prefixing "-" to the text. "09:10" minus "15" gives "08:55",
		 // and "00:10" minus "20" gives "23:50" because only HH:mm is formatted. A mins value that
		 // already starts with "-" makes the Integer parse throw NumberFormatException.
		 arrCal.add(Calendar.MINUTE, new Integer("-" + mins));
		 return sdfHHmm.format(arrCal.getTime());
		 
	}
	
	public static String addMinToHHmm(String HHmm,String mins){
		 Calendar arrCal = Calendar.getInstance();
		 String[] HHmmArr  =  HHmm.split(":");
		 arrCal.set(Calendar.HOUR_OF_DAY, new Integer(HHmmArr[0]));
		 arrCal.set(Calendar.MINUTE, new Integer(HHmmArr[1]));
		 // A result past midnight wraps in the output: "23:50" plus "20" gives "00:10".
		 arrCal.add(Calendar.MINUTE, new Integer(mins));
		 return sdfHHmm.format(arrCal.getTime());
		 
	}
	
	/**
	 * Inverse of gethhmmaFromHHmm: "02:05 PM" gives "14:05", and unparseable text gives "".
	 */
	public static String getHHmmFromhhmma(String hhmma){
		String result = "";
		try {
			Date dt = sdfhhmma.parse(hhmma);
			result = sdfHHmm.format(dt);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	public static String gethhmmaFromHHmm(String HHmm){
		String result = "";
		try {
			Date dt = sdfHHmm.parse(HHmm);
			result = sdfhhmma.format(dt);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * True when arrTime is equal to or later than startTime; "10:00" against "10:00" is true.
	 */
	public static boolean isNotBefore(String arrTime, String startTime){
		 Calendar c1 = Calendar.getInstance();
		 String[] arrTimeArr  =  arrTime.split(":");
		 c1.set(Calendar.HOUR_OF_DAY, new Integer(arrTimeArr[0]));
		 c1.set(Calendar.MINUTE, new Integer(arrTimeArr[1]));
		
		 Calendar c2 = (Calendar) c1.clone();
		 String[] startTimeArr = startTime.split(":");
		 c2.set(Calendar.HOUR_OF_DAY, new Integer(startTimeArr[0]));
		 c2.set(Calendar.MINUTE, new Integer(startTimeArr[1]));
		return !c1.before(c2);
	}
	
	/**
	 * Strictly later on the current date: "10:05" against "10:00" is true, and equal times give
	 * false, which TimeComaparator relies on to return 0.
	 */
	public static boolean isTmeOneisAfterTimeTwo(String timeOne, String timeTwo){
			 Calendar c1 = Calendar.getInstance();
			 String[] arrTimeArr  =  timeOne.split(":");
			 c1.set(Calendar.HOUR_OF_DAY, new Integer(arrTimeArr[0]));
			 c1.set(Calendar.MINUTE, new Integer(arrTimeArr[1]));
			
			 Calendar c2 = Calendar.getInstance();
			 String[] startTimeArr = timeTwo.split(":");
			 c2.set(Calendar.HOUR_OF_DAY, new Integer(startTimeArr[0]));
			 c2.set(Calendar.MINUTE, new Integer(startTimeArr[1]));
			return c1.after(c2);
	}
	
	
	/**
	 * Parses a "yyyyMMdd" string and returns the full weekday name in the default locale;
	 * unparseable input gives "".
	 */
	public static String getCurDayFromDate(String strDate){
		String day = "";
		try {
			Date date = sdfyyyyMMdd.parse(strDate);
			day = sdfEEEE.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return day;
	}
	
	public static int getMonthOfYear(int nbr){
		// Accepts 1 to 12 and returns 0 to 11; any other number finds no entry, and unboxing the
		// null throws NullPointerException.
		return MONTH_FROM_NBR_MAP.get(String.valueOf(nbr));
	}
    
}
