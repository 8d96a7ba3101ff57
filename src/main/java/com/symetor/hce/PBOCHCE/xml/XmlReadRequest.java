/*
 * Turns XML text into Java data in two independent ways, both using the JDK SAX parser with
 * handlers that answer external entity lookups with empty content. readXmlBySAX flattens a
 * document into a map from element name to its text. The inner MyDefaultHandler fills that map in
 * the outer xmlHashMap field, and the method then returns it. parseXML builds a
 * ShouldUpdateDapnBean holding per-card key records, grouped into HCE, QR and PH lists, plus three
 * top-level values. MyHandler owns all of that state and is created fresh for each call.
 */
package com.symetor.hce.PBOCHCE.xml;

import android.text.TextUtils;

import com.symetor.hce.PBOCHCE.bean.ShouldUpdateDapnBean;
import com.symetor.hce.PBOCHCE.bean.ShouldUpdateDapnBean.AccountInfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlReadRequest
{

	/**
	 * Created anew in startDocument of each readXmlBySAX parse, so every call returns a new map
	 * rather than adding to the previous one.
	 */
	private HashMap<String, String> xmlHashMap = null;

	/**
	 * 使用SAX方式解析XML
	 * 
	 * @param param
	 */
	public HashMap<String, String> readXmlBySAX(InputStream param)
	        throws Exception
	{
		// Every failure, from parser creation through malformed XML to an I/O error on the stream,
		// is printed and replaced by one generic Exception without a cause, so callers cannot tell
		// these cases apart.
		try {
			// 创建一个解析xml的工厂对象
			SAXParserFactory spf = SAXParserFactory.newInstance();

			// 解析xml
			SAXParser parser = spf.newSAXParser();
			parser.parse(param, new MyDefaultHandler());
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new Exception("非常抱歉，系统暂未能处理您的请求，请稍后再试");
		}
		return xmlHashMap;
	}

	private class MyDefaultHandler extends DefaultHandler
	{

		/**
		 * Name of the most recently started element; endElement never resets it, so text appearing
		 * after a closing tag is credited to the last element opened.
		 */
		private String strCurElementName = "";

		// 不解析外部实体
		@Override
		public InputSource resolveEntity(String publicId, String systemId)
		        throws IOException, SAXException
		{
			return new InputSource(new StringReader(""));
		}

		@Override
		public void characters(char[] ch, int start, int length)
		        throws SAXException
		{
			super.characters(ch, start, length);
			String strText = new String(ch, start, length);
			strText = strText.trim();
			if (strCurElementName != null
			        && !"".equals(strCurElementName.trim())) {
				// 获取nodename节点中的内容
				if (!"".equals(strText.trim()) && !"\n".equals(strText.trim())) {
					// Text for a name that already has a value is concatenated: <A>1</A><A>2</A>
					// yields A -> "12", and nesting is ignored.
					if (xmlHashMap.containsKey(strCurElementName)) {
						String temp = xmlHashMap.get(strCurElementName);
						temp = temp + strText;
						xmlHashMap.put(strCurElementName, temp);
					}
					else {
						xmlHashMap.put(strCurElementName, strText);
					}
				}
			}
		}

		@Override
		public void endDocument() throws SAXException
		{
			super.endDocument();
		}

		@Override
		public void endElement(String uri, String localName, String qName)
		        throws SAXException
		{
			super.endElement(uri, localName, qName);
		}

		@Override
		public void startDocument() throws SAXException
		{
			super.startDocument();
			// The map is made here, not in the constructor, so startElement and characters rely on
			// the SAX rule that startDocument comes first.
			xmlHashMap = new HashMap<String, String>();
		}

		@Override
		public void startElement(String uri, String localName, String qName,
		        Attributes attributes) throws SAXException
		{
			super.startElement(uri, localName, qName, attributes);
			strCurElementName = qName;
			// Seeding "" makes an empty element like <B/> still appear as B -> "", and keeps any
			// earlier text for a repeated name.
			if (!xmlHashMap.containsKey(strCurElementName)) {
				xmlHashMap.put(strCurElementName, "");
			}
		}
	}
	
	/*
	 * 
	 * 需要向服务器查询是否需要更新秘钥的xml
	 * 
	 * */

	public static final String HCE_LIST = "HCE_LIST";//所有HCE卡列表
	public static final String HCE_CARD = "HCE_CARD";//具体某一张HCE卡
	
	public static final String QR_LIST = "QR_LIST";//所有QR卡列表
	public static final String QR_CARD = "QR_CARD";//具体某一张QR卡
	
	public static final String PH_LIST = "PH_LIST";//所有PH卡列表
	public static final String PH_CARD = "PH_CARD";//具体某一张PH卡
	
	/**
	 * Null or empty input is rejected before parsing; unlike readXmlBySAX, parser exceptions here
	 * propagate unchanged.
	 */
	public ShouldUpdateDapnBean parseXML(String res) throws Exception {
		if (TextUtils.isEmpty(res)) {
			throw new Exception("参数不能为空");
		}

		InputStream is = new ByteArrayInputStream(res.getBytes("UTF-8"));
		// 1,得到SAXParserFactory对象，用于返回实例去得到SAXParser对象
		SAXParserFactory factory  = SAXParserFactory.newInstance(); 
		factory.setNamespaceAware(true);
		
		// 2,得到SAXParser对象
		SAXParser parser = factory.newSAXParser();
		
		// 3,创建自己定义的内容处理器去处理具体的数据
		MyHandler handler = new MyHandler();
		
		// 4,进行解析操作
		parser.parse(is, handler);
		
		return handler.getAccountInfos();
	}
	
	
	private class MyHandler extends DefaultHandler{
		private List<AccountInfo> hceList, qrList, phList;
		private AccountInfo ac;
		private ShouldUpdateDapnBean upBean;
		/**
		 * Holds leaf text; cleared at every start tag, so at an end tag it holds only the text
		 * since the last start tag.
		 */
		private StringBuilder builder;
		
		public ShouldUpdateDapnBean getAccountInfos(){
			return upBean;
		}
		
		// 不解析外部实体
		@Override
		public InputSource resolveEntity(String publicId, String systemId)
		        throws IOException, SAXException {
			return new InputSource(new StringReader(""));
		}
		
		@Override
		public void startDocument() throws SAXException {
    	    super.startDocument();
    	    upBean = new ShouldUpdateDapnBean();
    	    hceList = new ArrayList<AccountInfo>();
    	    qrList = new ArrayList<AccountInfo>();
    	    phList = new ArrayList<AccountInfo>();
    	    // The bean shares these list objects, so cards added later in endElement appear in the
    	    // returned bean without copying; PH cards land in lightList.
    	    upBean.hceList = hceList;
    	    upBean.qrList = qrList;
    	    upBean.lightList = phList;
    	    builder = new StringBuilder();
    	    
    	    
    	}
    	
    	@Override
    	public void startElement(String uri, String localName, String qName,
    	        Attributes attributes) throws SAXException {
    	    super.startElement(uri, localName, qName, attributes);
    	    
    	    // Matching uses localName, which relies on the namespace-aware factory set in
    	    // parseXML; without it localName may be empty and no card tag would match.
    	    if(localName.equals(HCE_CARD)||localName.equals(QR_CARD)||localName.equals(PH_CARD)){
    	    	ac = new AccountInfo();
    	    }
    	    
    	    //每次开始前都清除builder中上一次遗留的内容
    	    builder.setLength(0);
    	    
    	}
    	
    	@Override
    	public void characters(char[] ch, int start, int length)
    	        throws SAXException {
    	    super.characters(ch, start, length);
    	    
    	    // Chunks are appended untrimmed, so text split across several callbacks is rejoined
    	    // and whitespace inside a leaf is kept.
    	    builder.append(ch, start, length);
    	}
    	
    	@Override
    	public void endElement(String uri, String localName, String qName)
    	        throws SAXException {
    		super.endElement(uri, localName, qName);
    		// Card fields go to ac, the record opened by the latest card start tag, e.g.
    		// <HCE_CARD><CARD_NO>x</CARD_NO><HCE_LUK>5</HCE_LUK></HCE_CARD> adds one record with
    		// dapn "x" and LUK_NUM "5" to hceList.
    		if(localName.equals("CARD_NO")){
    			ac.dapn = builder.toString();
    		}else if(localName.equals("RTN_CODE")){
    			ac.RTN_CODE = builder.toString();
    		}else if(localName.equals("HCE_LUK")||localName.equals("QR_LUK")||localName.equals("PH_LUK")){
    			ac.LUK_NUM = builder.toString();
    		}else if(localName.equals("HCE_PKG")||localName.equals("QR_PKG")||localName.equals("PH_PKG")){
    			ac.LUK_PKG = builder.toString();
    		}else if(localName.equals(HCE_CARD)){
    	    	hceList.add(ac);
    	    }else if(localName.equals(QR_CARD)){
    	    	qrList.add(ac);
    	    }else if(localName.equals(PH_CARD)){
    	    	phList.add(ac);
    	    }else if(localName.equals("CARD_NUM")){
    	    	// CARD_NUM, SWITCH_FLAG and STATUS set bean-level values; a later element of the
    	    	// same name overwrites an earlier one.
    	    	upBean.CARD_NUM = builder.toString();
    	    }else if(localName.equals("SWITCH_FLAG")){
    	    	upBean.SWITCH_FLAG = builder.toString();
    	    }else if(localName.equals("STATUS")){
    	    	upBean.STATUS = builder.toString();
    	    }
    	}
	}
}
