/*
 * Builds an XmlDocument from an XML string with the platform pull parser. parse finds the start
 * tag and hands it to parseElement, which copies attributes through parseAttributes and recurses
 * into children. Parse errors are printed, and the tree built so far is returned.
 */
package com.iflytek.crashcollect.xml;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * <ul>
 * <li>类说明: xml解析器</li>
 * </ul>
 * 
 */
public class XmlParser
{
	
    public static XmlDocument parse(String xmlString)
    {
        XmlDocument doc = new XmlDocument();
        XmlPullParser parser = Xml.newPullParser();
        // A null string throws NullPointerException here, before the try block.
        ByteArrayInputStream bis = new ByteArrayInputStream(xmlString.getBytes());
        try
        {
            parser.setInput(bis, "utf-8");
            int type = parser.getEventType();
            while (type != XmlPullParser.END_DOCUMENT)
            {
                if (type == XmlPullParser.START_TAG)
                {
                    XmlElement root = doc.createRoot(parser.getName());
                    parseElement(parser, root);
                }
                type = parser.next();
            }
        }
        catch (XmlPullParserException e)
        {
        	e.printStackTrace();
        }
        catch (IOException e)
        {
        	e.printStackTrace();
        }
        catch (NullPointerException e)
        {
        	e.printStackTrace();
        }
        return doc;
    }
    
    private static void parseElement(XmlPullParser parser, XmlElement element) throws IOException, XmlPullParserException
    {
        parseAttributes(parser, element);
        // Each nested call consumes its child's end tag, so the END_TAG that ends this loop is
        // this element's own.
        int next = parser.next();
        while (next != XmlPullParser.END_TAG)
        {
            if (next == XmlPullParser.TEXT)
            {
                // Each text event overwrites the value, so the last chunk wins. Whitespace between
                // child tags counts too: "<a>x<b/>\n</a>" leaves a with the value "\n".
                element.setValue(parser.getText());
            }
            else if (next == XmlPullParser.START_TAG)
            {
                XmlElement subEle = element.addSubElement(parser.getName());
                parseElement(parser, subEle);
            }
            next = parser.next();
        }
    }
    
    private static void parseAttributes(XmlPullParser parser, XmlElement ele)
    {
        int count = parser.getAttributeCount();
        for (int i = 0; i < count; i++)
        {
            ele.addAttribute(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
    }
}
