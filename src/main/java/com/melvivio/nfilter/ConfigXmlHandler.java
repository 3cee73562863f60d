/*
 * SAX handler that keeps the trimmed text of elements of type a in ElementType: startElement
 * raises inElement, characters stores text only while it is raised, endElement lowers it, and
 * getText returns the result. Any element name missing from ElementType makes valueOf throw
 * IllegalArgumentException.
 */
package com.melvivio.nfilter;

import com.cyvinix.const_;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ConfigXmlHandler extends DefaultHandler{
	private String text;
	private boolean inElement = false;

	public String getText() {
		return text;
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException
	{
		if(inElement) {
			// Each call replaces text rather than appending, so text split across several calls
			// leaves only the last piece.
			text = new String(ch, start, length).trim();
		}
	}

	public void endDocument() throws SAXException
	{

	}

	public void endElement(String uri, String localName, String qName)
			throws SAXException
	{
		switch(ElementType.valueOf(qName)) {
			case a: inElement = false;
		}

	}

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException
	{
		switch(ElementType.valueOf(qName)) {
			case a:
				attributes.getValue(ActivityHelper.unscramble(const_.S1(2679)));
				inElement = true;
		}
	}
}
