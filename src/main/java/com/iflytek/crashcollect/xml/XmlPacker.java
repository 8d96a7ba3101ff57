/*
 * Serializes an XmlDocument into an XML string with the platform XmlSerializer. pack sets up the
 * serializer and document header, then writeElement walks the tree depth-first from the root,
 * emitting the start tag, attributes, text and children before the end tag. Any failure makes pack
 * return an empty string instead of partial output.
 */
package com.iflytek.crashcollect.xml;

import android.util.Xml;

import com.iflytek.crashcollect.util.Logger;

import java.io.IOException;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.xmlpull.v1.XmlSerializer;

/**
 * <ul>
 * <li>类说明: xml打包</li>
 * </ul>
 * 
 */
public class XmlPacker
{
    
    /**
     * xml打包
     * 
     * @param doc
     * @return
     */
    public static String pack(XmlDocument doc)
    {
        String xmlStr = "";
        StringWriter writer = null;
        try
        {
            writer = new StringWriter();
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(writer);
            // Declares UTF-8 and standalone="yes" in the header; the StringWriter itself only
            // collects characters.
            serializer.startDocument("utf-8", true);
            writeElement(serializer, doc.getRoot());
            serializer.endDocument();
            xmlStr = writer.toString();
        }
        catch (Exception e)
        {
            // Partial output is discarded. A document without a root also ends here, because
            // writeElement fails on the null element.
            xmlStr = "";
            if(Logger.isLoggable())
            {
            	Logger.error("XmlPacker", "pack error", e);
            }
        }
        finally
        {
        	if(writer != null)
        	{
        		try
            	{
            		writer.close();
            	}
            	catch(Exception e)
            	{
            		
            	}
        	}
        }
        return xmlStr;
    }
    
    private static void writeElement(XmlSerializer serializer, XmlElement ele) throws IOException
    {
        String name = ele.getName();
        String value = ele.getValue();
        LinkedHashMap<String, XmlAttribute> attributeMap = ele.getAttributes();
        LinkedHashMap<String, List<XmlElement>> subEleMap = ele.getSubElements();
        // 开始结点
        serializer.startTag(null, name);
        // 结点属性（必须在结点值之前写入）
        if (attributeMap != null && attributeMap.size() > 0)
        {
            Set<String> attNames = attributeMap.keySet();
            for (String key : attNames)
            {
                XmlAttribute attribute = attributeMap.get(key);
                if (attribute != null)
                {
                    String attValue = attribute.getValue();
                    String attName = attribute.getName();
                    // Attributes with a null name or value are skipped instead of being passed to
                    // the serializer.
                    if (attValue != null && attName != null)
                    {
                        serializer.attribute(null, attribute.getName(), attribute.getValue());
                    }
                }
            }
        }
        // 结点值
        if (value != null)
        {
            // Text comes before any children, so an element with both is written as text followed
            // by its child elements. A null value writes no text, giving an empty element.
            serializer.text(value);
        }
        // 子结点
        if (subEleMap != null && subEleMap.size() > 0)
        {
            Set<String> subEleNames = subEleMap.keySet();
            // Children come out grouped by tag name in first-seen order, following XmlElement's
            // map.
            for (String key : subEleNames)
            {
                List<XmlElement> eles = subEleMap.get(key);
                if (eles != null && eles.size() > 0)
                {
                    for (XmlElement subElement : eles)
                    {
                        writeElement(serializer, subElement);
                    }
                }
            }
        }
        // 结束结点
        serializer.endTag(null, name);
    }
}
