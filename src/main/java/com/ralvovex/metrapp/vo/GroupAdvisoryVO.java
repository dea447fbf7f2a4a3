package com.ralvovex.metrapp.vo;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Extends HashMap so views can read fields by key. get() answers from the fields, while other
 * HashMap methods see only entries put into the map itself.
 */
public class GroupAdvisoryVO extends HashMap<String,String>{
	public static String KEY_ROUTE_CODE="routeCode",KEY_ROUTE_NAME="routeName",KEY_COLOR_CODE="colorCode",KEY_COUNT="count";
	
	private String routeCode;
	private String routeName;
	private int colorCode;
	private List<ServiceAdvisoryVO> routeAdvisoryLst = new LinkedList<ServiceAdvisoryVO>();
	/**
	 * Separate from the "count" key, which reports routeAdvisoryLst size instead.
	 */
	private int count;
	
	@Override
	public String toString() {
		return "GroupAdvisoryVO [routeCode=" + routeCode + ", routeName="
				+ routeName + ", routeAdvisoryLst=" + routeAdvisoryLst + "] \n" ;
	}

	/**
	 * @return the count
	 */
	public int getCount() {
		return count;
	}

	/**
	 * @param count the count to set
	 */
	public void setCount(int count) {
		this.count = count;
	}
	
	@Override
	public String get(Object k){ 
		// A non-String key throws ClassCastException; an unknown key returns null. colorCode comes
		// back as decimal text, e.g. 0 as "0".
		String key=(String)k;
		return 
			KEY_ROUTE_CODE.equals(key) ? routeCode :
			KEY_ROUTE_NAME.equals(key) ? routeName :
			KEY_COLOR_CODE.equals(key) ? new Integer(colorCode).toString() :
			KEY_COUNT.equals(key) ? new Integer(routeAdvisoryLst.size()).toString() : null;
	}
	
	/**
	 * @return the routeName
	 */
	public String getRouteName() {
		return routeName;
	}

	/**
	 * @param routeName the routeName to set
	 */
	public void setRouteName(String routeName) {
		this.routeName = routeName;
	}

	/**
	 * @return the routeCode
	 */
	public String getRouteCode() {
		return routeCode;
	}
	/**
	 * @param routeCode the routeCode to set
	 */
	public void setRouteCode(String routeCode) {
		this.routeCode = routeCode;
	}
	/**
	 * @return the routeAdvisoryLst
	 */
	public List<ServiceAdvisoryVO> getRouteAdvisoryLst() {
		return routeAdvisoryLst;
	}
	/**
	 * @param routeAdvisoryLst the routeAdvisoryLst to set
	 */
	public void setRouteAdvisoryLst(List<ServiceAdvisoryVO> routeAdvisoryLst) {
		// Stores the caller's list itself, so later changes to it show through the "count" key.
		this.routeAdvisoryLst = routeAdvisoryLst;
	}
	/**
	 * @return the colorCode
	 */
	public int getColorCode() {
		return colorCode;
	}
	/**
	 * @param colorCode the colorCode to set
	 */
	public void setColorCode(int colorCode) {
		this.colorCode = colorCode;
	}
	
}
