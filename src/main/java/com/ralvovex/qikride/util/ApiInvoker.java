/*
 * Fetches the text of a URL through one lazily created shared instance. readUrl reads the response
 * as UTF-8 and joins every line into a single string, so line breaks are dropped.
 */
package com.ralvovex.qikride.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

public class ApiInvoker{

	private static ApiInvoker _instance = null;
	private ApiInvoker ()
	{

	}
	public static ApiInvoker getInstance()
	{
		if (_instance == null)
		{
			_instance = new ApiInvoker();
		}
		return _instance;
	}
	
	public String readUrl(String url) throws MalformedURLException, IOException {
		String xml = "";
		URL pageUrl = new URL(url);
		// The stream is opened before the try, so a failure in openStream propagates directly.
		// Once it is open, the finally closes the reader whether reading succeeds or the rethrown
		// IOException escapes.
		BufferedReader in = new BufferedReader(new InputStreamReader(pageUrl.openStream(), "UTF-8"));
			try {
				String inputLine;
				while ((inputLine = in.readLine()) != null) {
					xml = xml + inputLine;
				}
			} catch (IOException ioe) {
				ioe.printStackTrace();
				throw ioe;
			}finally{
				in.close();
			}
		return xml;
	}	
	
	
	private boolean isNotEmptyOrNull(String str) {
		return str != null && !str.equals("");
	}

}
