/*
 * Holds one name/value pair of an XML element as plain mutable strings with no checks. XmlElement
 * keys its attributes by this name, and XmlPacker skips any attribute whose name or value is null.
 */
package com.iflytek.crashcollect.xml;

/**
 * <ul>
 * <li>类说明: xml属性</li>
 * </ul>
 * 
 */
public class XmlAttribute
{
    private String value;
    
    private String name;
    
    public XmlAttribute(String name, String value)
    {
        setName(name);
        setValue(value);
    }
    
    /**
     * 属性的值
     * 
     * @return
     */
    public String getValue()
    {
        return value;
    }
    
    /**
     * 设置属性值
     * 
     * @param value
     */
    public void setValue(String value)
    {
        this.value = value;
    }
    
    /**
     * 获取属性name
     * 
     * @return
     */
    public String getName()
    {
        return name;
    }
    
    /**
     * 设置属性name
     * 
     * @param name
     */
    public void setName(String name)
    {
        this.name = name;
    }
}
