/*
 * Models one XML element node: a name, one text value, attributes and child elements, forming the
 * tree that XmlParser builds and XmlPacker serializes. Children are grouped by tag name, and that
 * grouping sets their serialization order.
 */
package com.iflytek.crashcollect.xml;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <ul>
 * <li>类说明: xml元素</li>
 * </ul>
 * 
 */
public class XmlElement
{
    private String name;
    
    private String value;
    
    /**
     * Keyed by attribute name, so adding an existing name replaces that attribute but keeps its
     * original position.
     */
    private LinkedHashMap<String, XmlAttribute> attributes = new LinkedHashMap<String, XmlAttribute>();
    
    /**
     * Holds one list per child tag name, ordered by the first appearance of each name. Children
     * added as a, b, a are therefore stored and written as a, a, b.
     */
    private LinkedHashMap<String, List<XmlElement>> subElements = new LinkedHashMap<String, List<XmlElement>>();
    
    public XmlElement(String eleName)
    {
        name = eleName;
    }
    
    /**
     * 获取结点名
     * 
     * @return
     */
    public String getName()
    {
        return name;
    }
    
    /**
     * 设置结点值
     * 
     * @param text
     */
    public void setValue(String text)
    {
        value = text;
    }
    
    /**
     * 获取结点值
     * 
     * @return
     */
    public String getValue()
    {
        return value;
    }
    
    /**
     * 添加属性
     * 
     * @param name
     * @param value
     * @return
     */
    public XmlAttribute addAttribute(String name, String value)
    {
        XmlAttribute attribute = new XmlAttribute(name, value);
        attributes.put(name, attribute);
        return attribute;
    }
    
    /**
     * 获取所有的属性
     * 
     * @return
     */
    public LinkedHashMap<String, XmlAttribute> getAttributes()
    {
        // Returns the live map, so changes made through it alter this element; getSubElements
        // behaves the same way.
        return attributes;
    }
    
    /**
     * 添加一个子元素
     * 
     * @param eleName
     * @return
     */
    public XmlElement addSubElement(String eleName)
    {
        XmlElement subElement = new XmlElement(eleName);
        List<XmlElement> eles = subElements.get(eleName);
        if (eles == null)
        {
            eles = new CopyOnWriteArrayList<XmlElement>();
            eles.add(subElement);
        }
        else
        {
            eles.add(subElement);
        }
        // Re-putting an existing key leaves the map order unchanged, so this put only matters when
        // the list is new.
        subElements.put(eleName, eles);
        return subElement;
    }
    
    /**
     * 获取所有子元素
     * 
     * @return
     */
    public LinkedHashMap<String, List<XmlElement>> getSubElements()
    {
        return subElements;
    }
    
    @Override
    public String toString()
    {
        return "XmlElement [mName=" + name + ", mValue=" + value + ", mAttribute=" + attributes + ", mSubElements="
                + subElements + "]";
    }
}
