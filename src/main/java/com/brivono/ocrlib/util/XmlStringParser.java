/*
 * Parses strings XML with the JDK DOM parser and copies each string element's name and text into
 * the caller's map, which it also returns. Elements are found at any depth below the root.
 */
package com.brivono.ocrlib.util;

import java.io.InputStream;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class XmlStringParser
{

	public static Map<String, String> parseStrings(Map<String, String> outStrings,
												   InputStream inputStream) {
		DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
		try {
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			Document doc = dombuilder.parse(inputStream);
			Element rootEle = doc.getDocumentElement();
			NodeList nodeList = rootEle.getElementsByTagName("string");
			for (int i = 0; i < nodeList.getLength(); i++) {
				Element stringNode = (Element) nodeList.item(i);
				String k = stringNode.getAttribute("name");
				// A later duplicate name overwrites an earlier one, and an element without a name
				// is stored under the empty-string key.
				outStrings.put(k, stringNode.getTextContent());
			}

			// Reached only when parsing succeeds; on an error the stream stays open, and the map
			// keeps whatever was added before the error.
			inputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return outStrings;
	}

}
