/*
 * Parses an XML string into a list of string maps with a SAX parser; XmlHandler fills the list it
 * is given as parsing proceeds.
 */
package com.symetor.request;

import com.symetor.safe.phone.XmlHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public class XmlUtil {
	public ArrayList<HashMap<String, String>> parseXml(String result)
			throws ParserConfigurationException, SAXException, IOException {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// do not resolve external entities; ignored where the parser lacks these features
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception e) {
		}
		SAXParser parser = factory.newSAXParser();
		XmlHandler xmlhandler = new XmlHandler(list);
		
		// Removes these tags before parsing, so an unclosed <br> or <p> does not stop the parse;
		// closing </p> tags are kept.
		String s = result.replace("<br/>", "").replace("<BR/>", "")
				.replace("<br>", "").replace("<p>", "");
		// Encodes with the platform default charset.
		InputStream is = new ByteArrayInputStream(s.getBytes());
		parser.parse(is, xmlhandler);
		// Holds whatever the handler added during parse.
		return list;
	}

}
