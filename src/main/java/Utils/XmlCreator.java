/*
 * Builds XML text from string maps in two ways. An instance keeps the header and body maps passed
 * to the constructor. GetContent serializes them through XmlSerializer as a Transaction element
 * holding Transaction_Header and then Transaction_Body, with one child element per map entry.
 * createXML2String instead concatenates tags by hand around a LinkedHashMap, so its elements
 * follow insertion order.
 */
package Utils;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class XmlCreator {

	private HashMap<String, String> header = null;
	private HashMap< String, String> body = null;
	
	public XmlCreator(HashMap<String, String> header, HashMap<String, String> body){
		this.header = header;
		this.body = body;
	}
	/**
	 * Any exception, including a null map reaching mapToXML, is printed, and "" is returned
	 * instead of partial output. The declaration is written as UTF-8 with standalone set to true.
	 */
	public String GetContent(){
		String result = "";
        try {
            StringWriter stringWriter = new StringWriter();
             XmlPullParserFactory pullParserFactory= XmlPullParserFactory.newInstance();
              XmlSerializer serializer=pullParserFactory.newSerializer();
              serializer.setOutput(stringWriter);
              
              serializer.startDocument("UTF-8", true);
              serializer.startTag(null, "Transaction");
              mapToXML(serializer, "Transaction_Header", this.header);
              mapToXML(serializer, "Transaction_Body", this.body);
              serializer.endTag(null, "Transaction");
              serializer.endDocument();
              result = stringWriter.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
	}
	
	/**
	 * Child elements follow HashMap iteration order, which is unspecified, and each key is used as
	 * an element name exactly as it stands.
	 */
	private void mapToXML(XmlSerializer serializer,String xmlNode, HashMap<String, String> map) throws IOException {
	     Set<Map.Entry<String, String>> set = map.entrySet();
	     Iterator<Map.Entry<String, String>> iter = set.iterator();
	     serializer.startTag(null, xmlNode);
	     while(iter.hasNext()){
	      Map.Entry<String, String> entry = iter.next();
	      
	      String key = entry.getKey();
	      String value = entry.getValue();
	      serializer.startTag(null, key);
	      serializer.text(value);
	      serializer.endTag(null, key);
	     }
	     serializer.endTag(null, xmlNode);
	 }
    /**
     * Values are appended without escaping. Head "Req" with {a=1} gives "<Req><a>1</a></Req>", and
     * a null or empty head leaves out the wrapper.
     */
    public static String createXML2String(String head,LinkedHashMap<String, String> content) {
        StringBuilder sb = new StringBuilder();
                
        if (!"".equals(head)&&null!=head) {
        	sb.append("<" + head+">");
		}
        
        if (content!=null) {
        	for (String key : content.keySet()) {
            	sb.append("<"  +key + ">").append(content.get(key)).append("</" + key + ">");
    		}
    		if (!"".equals(head)&&null!=head) {
        		sb.append("</" + head+">");
    		}
		}
        return sb.toString();
    }
}
