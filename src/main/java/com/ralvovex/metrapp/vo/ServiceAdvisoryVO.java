package com.ralvovex.metrapp.vo;

import java.util.HashMap;

/******************************************************************************* 
 * Holds one service advisory. Extends HashMap so that the user interface 
 * can read the fields by key.
 ******************************************************************************/

public class ServiceAdvisoryVO extends HashMap<String, String>{

	/**
	 * Extends HashMap for view binding, but only get() is overridden, so size() and containsKey()
	 * ignore these fields.
	 */
	String line;
	String advisory;
	String advisoryDtl;
	String advisoryDtlAttr;
	
	
	
	public String getAdvisoryDtlAttr() {
		return advisoryDtlAttr;
	}

	public void setAdvisoryDtlAttr(String advisoryDtlAttr) {
		this.advisoryDtlAttr = advisoryDtlAttr;
	}

	public static String KEY_LINE="line", KEY_ADVISORY="advisory", KEY_ADVISORY_DTL="advisoryDtl",KEY_DEFAULT="default";
	
	@Override
	public String get(Object k) { 
		// A non-String key throws ClassCastException. advisoryDtlAttr has no key and is reachable
		// only through its getter.
		String key=(String)k;
		return 
			KEY_LINE.equals(key) ? line :
			KEY_ADVISORY.equals(key) ? advisory : 
			KEY_ADVISORY_DTL.equals(key) ? advisoryDtl : 
			KEY_DEFAULT.equals(key) ? line != null ? line+" - "+advisory : advisory : null;
	}
	
	/**
	 * @return the line
	 */
	public String getLine() {
		return line;
	}
	/**
	 * @param line the line to set
	 */
	public void setLine(String line) {
		this.line = line;
	}
	/**
	 * @return the advisory
	 */
	public String getAdvisory() {
		return advisory;
	}
	/**
	 * @param advisory the advisory to set
	 */
	public void setAdvisory(String advisory) {
		this.advisory = advisory;
	}
	/**
	 * @return the advisoryDtl
	 */
	public String getAdvisoryDtl() {
		return advisoryDtl;
	}
	/**
	 * @param advisoryDtl the advisoryDtl to set
	 */
	public void setAdvisoryDtl(String advisoryDtl) {
		this.advisoryDtl = advisoryDtl;
	}

	@Override
	public String toString() {
		return "ServiceAdvisoryVO [line=" + line + ", advisory=" + advisory
				+ ", advisoryDtl=" + advisoryDtl + ", advisoryDtlAttr="
				+ advisoryDtlAttr + "]";
	}
	
	
}
