/*
 * Downloads the service advisory XML from a fixed URL and parses it with a SAX reader into a list
 * of advisories, using ServiceAdvisoryParser as the content handler. getGroupAdvisoryList then
 * sorts those advisories into the groups held in the static ROUTE_CD_GROUP_MAP. It matches text in
 * each advisory's detail attribute and returns the groups in sorted key order. The map is shared
 * state, so each call empties the groups' lists before refilling them. Failures return null and
 * leave a user-facing text in msg.
 */
package com.ralvovex.qikride.metrapp.bo;

import android.util.Log;

import com.ralvovex.metrapp.constants.SpecificConstants;
import com.ralvovex.metrapp.util.ServiceAdvisoryParser;
import com.ralvovex.metrapp.vo.GroupAdvisoryVO;
import com.ralvovex.metrapp.vo.ServiceAdvisoryVO;
import com.ralvovex.qikride.constants.AppConstants;

import java.io.InputStream;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class ServiceAdvisoryBO {
	
    /**
     * Rebuilt from the constant on every fetch.
     */
    private URL url;
    /**
     * A new handler is made per fetch, and its parsed data is read only after parse returns.
     */
    private ServiceAdvisoryParser advisoryParser;
    /**
     * Only ever set, never cleared here, so it keeps the last failure or empty-result text across
     * calls.
     */
    private String msg;
    
    
	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

    
	/**
	 * Returns the parsed list, or null when the parser yields null or any exception occurs. An
	 * unknown host sets the no-internet text, and every other failure sets the no-advisory text.
	 */
	public List<ServiceAdvisoryVO> getServiceAdvisoryList()
	{
		List<ServiceAdvisoryVO> serviceAdvisoryLst = null;
		try {
			url = new URL(SpecificConstants.SERVICE_ADVISORY_URL);
			/* Get a SAXParser from the SAXPArserFactory. */
			SAXParserFactory spf = SAXParserFactory.newInstance();
			/* The parser matches elements by localName, which only a namespace-aware parser fills. */
			spf.setNamespaceAware(true);
			SAXParser sp = spf.newSAXParser();
			advisoryParser = new ServiceAdvisoryParser();
			/* Get the XMLReader of the SAXParser we created. */
			XMLReader xr = sp.getXMLReader();
			/* Do not resolve external entities from the downloaded document. */
			try {
				// setFeature signals an unsupported feature with a SAXException subclass, which is
				// caught so parsing still goes ahead.
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException se) {
				Log.w("ParsingXML", "entity features not supported", se);
			}
			/*
			 * Create a new ContentHandler and apply it to the XML-Reader
			 */
			xr.setContentHandler(advisoryParser);
						
			/* Parse the xml-data from our URL, then close the connection's stream. */
			InputStream in = url.openStream();
			// The finally closes the stream even when parse throws, and the exception still
			// reaches the catches below.
			try {
				xr.parse(new InputSource(in));
			} finally {
				in.close();
			}
			serviceAdvisoryLst = advisoryParser.getParsedData();
			// Only null counts as no advisories, so an empty list is returned without setting msg.
			if(serviceAdvisoryLst == null){
				setMsg(AppConstants.NO_ADVISORY_MSG);
			}
			System.out.println(serviceAdvisoryLst);
		} catch(UnknownHostException uhe){
			Log.e("Unable to connect to internet", "error", uhe);
			setMsg(AppConstants.NO_INTERNET_MSG);
		}
		catch (Exception e) {
			setMsg(AppConstants.NO_ADVISORY_MSG);
			Log.e("ParsingXML", "error", e);
		}
		
		return serviceAdvisoryLst;
		
	}
	
	/**
	 * Uses substring tests on the detail attribute, and the first matching branch wins, so each
	 * advisory lands in at most one group. An advisory that matches no branch is dropped. A null
	 * attribute or a key missing from the map throws, and getGroupAdvisoryList catches it.
	 */
	private void massageAllList(List<ServiceAdvisoryVO> allAdvisoryLst) {
		
		for(ServiceAdvisoryVO advisoryVO : allAdvisoryLst){

			if(advisoryVO.getAdvisoryDtlAttr().contains(SpecificConstants.BNSF)){
				SpecificConstants.ROUTE_CD_GROUP_MAP.get(SpecificConstants.BNSF).getRouteAdvisoryLst().add(advisoryVO);
			}
			else if(advisoryVO.getAdvisoryDtlAttr().contains(SpecificConstants.UPW)){
				SpecificConstants.ROUTE_CD_GROUP_MAP.get(SpecificConstants.UPW).getRouteAdvisoryLst().add(advisoryVO);
			}
			else if(advisoryVO.getAdvisoryDtlAttr().contains(SpecificConstants.UPNW) && !advisoryVO.getAdvisoryDtlAttr().contains(SpecificConstants.UPN)){
				SpecificConstants.ROUTE_CD_GROUP_MAP.get(SpecificConstants.UPNW).getRouteAdvisoryLst().add(advisoryVO);
			}			
			else if(advisoryVO.getAdvisoryDtlAttr().contains(SpecificConstants.UPN) && !advisoryVO.getAdvisoryDtlAttr().contains(SpecificConstants.UPNW)){
				SpecificConstants.ROUTE_CD_GROUP_MAP.get(SpecificConstants.UPN).getRouteAdvisoryLst().add(advisoryVO);
			}

			else if(advisoryVO.getAdvisoryDtlAttr().contains(SpecificConstants.SWS)){
				SpecificConstants.ROUTE_CD_GROUP_MAP.get(SpecificConstants.SWS).getRouteAdvisoryLst().add(advisoryVO);
			}
			else if(advisoryVO.getAdvisoryDtlAttr().contains(SpecificConstants.RI)){
				SpecificConstants.ROUTE_CD_GROUP_MAP.get(SpecificConstants.RI).getRouteAdvisoryLst().add(advisoryVO);
			}
			else if(advisoryVO.getAdvisoryDtlAttr().contains(SpecificConstants.NCS)){
				SpecificConstants.ROUTE_CD_GROUP_MAP.get(SpecificConstants.NCS).getRouteAdvisoryLst().add(advisoryVO);
			}
			else if(advisoryVO.getAdvisoryDtlAttr().contains(SpecificConstants.ME)){
				SpecificConstants.ROUTE_CD_GROUP_MAP.get(SpecificConstants.ME).getRouteAdvisoryLst().add(advisoryVO);
			}
			//md - validation
			else if(advisoryVO.getAdvisoryDtlAttr().contains(SpecificConstants.MDW) && !advisoryVO.getAdvisoryDtlAttr().contains(SpecificConstants.MDN)){
				SpecificConstants.ROUTE_CD_GROUP_MAP.get(SpecificConstants.MDW).getRouteAdvisoryLst().add(advisoryVO);
			}
			//md - validation
			else if(advisoryVO.getAdvisoryDtlAttr().contains(SpecificConstants.MDN) && !advisoryVO.getAdvisoryDtlAttr().contains(SpecificConstants.MDW)){
				SpecificConstants.ROUTE_CD_GROUP_MAP.get(SpecificConstants.MDN).getRouteAdvisoryLst().add(advisoryVO);
			}

			else if(advisoryVO.getAdvisoryDtlAttr().contains(SpecificConstants.HC)){
				SpecificConstants.ROUTE_CD_GROUP_MAP.get(SpecificConstants.HC).getRouteAdvisoryLst().add(advisoryVO);
			}
		}
		
	}
	
	/**
	 * The result follows ascending key order, not the map's own iteration order. It holds the same
	 * group objects that the map keeps.
	 */
	private List<GroupAdvisoryVO> getGroupVOLstFromMap(){
		
		List<GroupAdvisoryVO> grpList = new LinkedList<GroupAdvisoryVO>();
		Set<String> keySet = SpecificConstants.ROUTE_CD_GROUP_MAP.keySet();
		List<String> list = asSortedList(keySet);
		for (String routeCode : list) {
			GroupAdvisoryVO groupVO = SpecificConstants.ROUTE_CD_GROUP_MAP.get(routeCode);
			grpList.add(groupVO);
		}
		return grpList;
	}

	/**
	 * Copies the collection so a key-set view is never reordered, then sorts by natural order, so
	 * {"b","a"} gives [a, b].
	 */
	public static <T extends Comparable<? super T>> List<T> asSortedList(Collection<T> c) {
	  List<T> list = new LinkedList<T>(c);
	  Collections.sort(list);
	  return list;
	}

	/**
	 * Steps run as fetch, reset, distribute, collect. On a null fetch the map is left untouched
	 * and null is returned. Returned groups are the map's own objects, so a later call empties and
	 * refills their lists.
	 */
	public List<GroupAdvisoryVO> getGroupAdvisoryList()
	{
		List<ServiceAdvisoryVO> allAdvisoryLst;
		List<GroupAdvisoryVO> grpAdvisoryLst = null;
		
		try {
			allAdvisoryLst = getServiceAdvisoryList();
			if(allAdvisoryLst != null){
				// Clearing first stops advisories from an earlier call from piling up as
				// duplicates.
				resetAdvisoryMap();
				massageAllList(allAdvisoryLst);
				grpAdvisoryLst = getGroupVOLstFromMap();
			}
			
			System.out.println(grpAdvisoryLst);
		} catch (Exception e) {
			setMsg(AppConstants.NO_ADVISORY_MSG);
			Log.e("", "error", e);
		}
		return grpAdvisoryLst;

	}

	//reset map before adding elements again
	private void resetAdvisoryMap() {
		Set<String> keySet = SpecificConstants.ROUTE_CD_GROUP_MAP.keySet();
		List<String> list = asSortedList(keySet);
		for (String routeCode : list) {
			SpecificConstants.ROUTE_CD_GROUP_MAP.get(routeCode).getRouteAdvisoryLst().clear();
		}
		
	}

}
