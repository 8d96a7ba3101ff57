package com.symetor.hce.PBOCHCE.xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 使用SAX方式解析含有重复节点的XML(如交易明细列表): 每个节点名对应其各次出现的文本, 按出现顺序
 */
public class XmlReadRequestList {

	private HashMap<String, ArrayList<String>> xmlHashMap = null;

	public HashMap<String, ArrayList<String>> readXmlBySAX(InputStream param) throws Exception {
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser parser = spf.newSAXParser();
			parser.parse(param, new MyDefaultHandler());
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new Exception("非常抱歉，系统暂未能处理您的请求，请稍后再试");
		}
		// The map is rebuilt at each document start, so a second call replaces the first result.
		return xmlHashMap;
	}

	private class MyDefaultHandler extends DefaultHandler {

		private String strCurElementName = "";
		private StringBuilder text = new StringBuilder();

		// 不解析外部实体
		@Override
		public InputSource resolveEntity(String publicId, String systemId) throws IOException, SAXException {
			// Every external entity resolves to empty text.
			return new InputSource(new StringReader(""));
		}

		@Override
		public void startDocument() throws SAXException {
			super.startDocument();
			xmlHashMap = new HashMap<String, ArrayList<String>>();
		}

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes)
				throws SAXException {
			super.startElement(uri, localName, qName, attributes);
			strCurElementName = qName;
			// Text collected before a child element is dropped here, so parent elements record
			// nothing.
			text.setLength(0);
		}

		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			super.characters(ch, start, length);
			text.append(ch, start, length);
		}

		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException {
			super.endElement(uri, localName, qName);
			// Only leaf elements (the one just started) carry a value; every occurrence is kept.
			if (qName.equals(strCurElementName)) {
				ArrayList<String> values = xmlHashMap.get(qName);
				if (values == null) {
					values = new ArrayList<String>();
					xmlHashMap.put(qName, values);
				}
				// Values are trimmed; an empty leaf still adds an empty string, so every
				// occurrence is counted.
				values.add(text.toString().trim());
			}
			strCurElementName = "";
			text.setLength(0);
		}
	}
}
