package com.symetor.safe.phone;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;

/**
 * 把XML报文解析成记录列表：含有叶子子元素的元素为一条记录（子元素名到文本的表），按元素结束的顺序加入列表。
 */
public class XmlHandler extends DefaultHandler {

    private final ArrayList<HashMap<String, String>> list;
    private final Deque<HashMap<String, String>> records = new ArrayDeque<HashMap<String, String>>();
    private final Deque<Boolean> hasChildren = new ArrayDeque<Boolean>();
    private StringBuilder text = new StringBuilder();

    public XmlHandler(ArrayList<HashMap<String, String>> list) {
        this.list = list;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        // The enclosing element is marked as having children.
        if (!hasChildren.isEmpty()) {
            hasChildren.pop();
            hasChildren.push(Boolean.TRUE);
        }
        hasChildren.push(Boolean.FALSE);
        records.push(new HashMap<String, String>());
        // Text is reset at every start and end. Only the text directly inside a leaf is kept, and
        // a parent's own text is lost.
        text = new StringBuilder();
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        String name = qName == null || qName.length() == 0 ? localName : qName;
        boolean children = hasChildren.pop();
        HashMap<String, String> record = records.pop();
        // A leaf stores its trimmed text in its parent's map under its name. A leaf root has no
        // parent and is dropped.
        if (!children) {
            if (!records.isEmpty()) {
                records.peek().put(name, text.toString().trim());
            }
        } else if (!record.isEmpty()) {
            list.add(record);
        }
        text = new StringBuilder();
    }
}
