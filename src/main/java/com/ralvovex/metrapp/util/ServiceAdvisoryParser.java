package com.ralvovex.metrapp.util;

import com.ralvovex.metrapp.vo.ServiceAdvisoryVO;

import java.util.LinkedList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that builds one ServiceAdvisoryVO per attributed dt. Text in a and dd inside the dl
 * is then attached to the entry at index count. Elements match on localName, which SAX fills only
 * for namespace-aware parsing, which ServiceAdvisoryBO asks its parser factory for. SAX may hand
 * one element's text over in several characters() chunks, so each chunk is appended.
 */
public class ServiceAdvisoryParser extends DefaultHandler{
	private boolean in_dl=false,in_dt=false,in_a=false,in_dtl=false;
	private String attr=null;
	int count =0;
	List<ServiceAdvisoryVO> advisoryList=null;
	
	public List<ServiceAdvisoryVO> getParsedData() {
		return advisoryList;
	}

	@Override
	public void startDocument() throws SAXException{
		// A new list per document. getParsedData returns null until parsing starts.
		advisoryList = new LinkedList<ServiceAdvisoryVO>();
	}


	@Override
	public void endDocument() throws SAXException{
	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException{
		if(localName.equals("dl")){
			in_dl=true;
		}else if(localName.equals("dt")){
			// A dt without attributes is ignored. One with attributes starts an entry, and its
			// first attribute value becomes that entry's advisoryDtlAttr.
			if(atts.getLength()>0){
				in_dt=true;
				setAttr(atts.getValue(0));
				ServiceAdvisoryVO serviceVO = new ServiceAdvisoryVO();
				serviceVO.setAdvisoryDtlAttr(getAttr());
				advisoryList.add(serviceVO);
			}
		}else if(localName.equals("a")){
			in_a=true;
		}else if(localName.equals("dd")){
			// A dd counts as detail only with at least two attributes.
			if(atts.getLength()>1){
				in_dtl=true;
			}
		} 
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException{
		if(localName.equals("dl")){
			in_dl=false;
		}else if(localName.equals("dt")){
			in_dt=false;
		}else if(localName.equals("a")){
			in_a=false;
		}else if(localName.equals("dd")){
			// The next detail belongs to the next entry.
			if(in_dl && in_dtl){
				count++;
			}
			in_dtl=false;
		} 
	}

	public String getAttr() {
		return attr;
	}

	public void setAttr(String attr) {
		this.attr = attr;
	}

	@Override
	public void characters(char ch[], int start, int length) 
	{
        // The dt branch is checked first, so an a inside a dt is treated as dt text. Text of a
        // and dd outside the dl, such as the page's other links, is ignored.
        if(in_dt){
        	ServiceAdvisoryVO serviceVO = advisoryList.get(advisoryList.size() - 1);
        	serviceVO.setLine(append(serviceVO.getLine(), ch, start, length));
        }else if(in_dl && in_a){
        	ServiceAdvisoryVO serviceVO = advisoryList.get(count);
        	serviceVO.setAdvisory(append(serviceVO.getAdvisory(), ch, start, length));
        }else if(in_dl && in_dtl){
        	ServiceAdvisoryVO serviceVO = advisoryList.get(count);
        	serviceVO.setAdvisoryDtl(append(serviceVO.getAdvisoryDtl(), ch, start, length));
        }
            
    }

	private static String append(String text, char ch[], int start, int length) {
		String chunk = new String(ch, start, length);
		return text == null ? chunk : text + chunk;
	}

}
