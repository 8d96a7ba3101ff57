/*
 * Builds request XML from key/value maps. GetContent uses an XmlSerializer to nest header and body
 * entries under a Transaction root; the static createXML2String joins tags by plain string
 * concatenation.
 */
package com.symetor.hce.PBOCHCE.xml;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * 
 * ClassName: XmlCreator <br/>
 * Function: XML通用结构xml <br/>
 * 
 */
public class XmlCreator {

	/**
	 * These maps are assigned, not copied, so GetContent reads whatever they contain when it is
	 * called.
	 */
	private HashMap<String, String> header = null;
	private HashMap<String, String> body = null;

	/**
	 * 
	 * Creates a new instance of XmlCreator.
	 * 
	 * @param header
	 * @param body
	 */
	public XmlCreator(HashMap<String, String> header,
			HashMap<String, String> body) {
		this.header = header;
		this.body = body;

	}

	/**
	 * 
	 * GetContent:生成Xml. <br/>
	 * 
	 * 
	 * @return
	 */
	public String GetContent() {
		String requestXML = "";
		try {
			StringWriter writer = new StringWriter();
			XmlPullParserFactory factory;
			factory = XmlPullParserFactory.newInstance();
			XmlSerializer serialize = factory.newSerializer();
			serialize.setOutput(writer);
			// Writes an XML declaration with encoding UTF-8 and standalone="yes" ahead of the
			// root.
			serialize.startDocument("UTF-8", true);
			serialize.startTag(null, "Transaction");
			// Header is always written before body inside Transaction.
			mapToXML(serialize, "Transaction_Header", header);
			mapToXML(serialize, "Transaction_Body", body);
			serialize.endTag(null, "Transaction");
			serialize.endDocument();
			requestXML = writer.toString();
		} catch (Exception e) {

			// Any failure, including a null map, is printed and leaves requestXML as "", so
			// callers get an empty string instead of an exception.
			e.printStackTrace();
		}
		return requestXML;
	}

	/**
	 * 
	 * mapToXML:输入参数组装xml. <br/>
	 * 
	 * @param serialize
	 * @param xmlNode
	 * @param envMap
	 * @throws IOException
	 */
	@SuppressWarnings("rawtypes")
	private void mapToXML(XmlSerializer serialize, String xmlNode,
			HashMap<String, String> envMap) throws IOException {
		// HashMap iteration order is unspecified, so child elements need not follow insertion
		// order.
		Iterator it = envMap.entrySet().iterator();
		serialize.startTag(null, xmlNode);
		while (it.hasNext()) {

			// Each entry becomes one child element named by its key, with its value as the text;
			// for example {"TxCode":"A1"} gives <TxCode>A1</TxCode>.
			Map.Entry entry = (Map.Entry) it.next();

			String key = (String) entry.getKey();
			String value = (String) entry.getValue();
			serialize.startTag(null, key);
			serialize.text(value);
			serialize.endTag(null, key);
		}
		serialize.endTag(null, xmlNode);
	}

	/**
	 * 
	 * createXML2String:将键值对转换为xml. <br/>
	 * 
	 * @param head
	 * @param content
	 * @return
	 */
	public static String createXML2String(String head,
			HashMap<String, String> content) {

		StringBuilder sb = new StringBuilder();
		// A null or empty head writes no wrapping tag, so only the bare key elements are emitted.
		if (!"".equals(head) && head != null) {
			sb.append("<" + head + ">");
		}
		if (content != null) {
			for (String key : content.keySet()) {
				sb.append("<" + key + ">");
				// For example, head "H" and {"k":"v"} give "<H><k>v</k></H>".
				sb.append(content.get(key));
				sb.append("</" + key + ">");
			}
			if (!"".equals(head) && head != null) {
				sb.append("</" + head + ">");
			}
		}
		return sb.toString();
	}

}
