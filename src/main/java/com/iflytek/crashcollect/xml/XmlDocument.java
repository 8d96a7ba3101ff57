/*
 * Holds the root element of an in-memory XML tree that XmlParser fills and XmlPacker writes out.
 */
package com.iflytek.crashcollect.xml;

/**
 * <ul>
 * <li>类说明: xml文档</li>
 * </ul>
 * 
 */
public class XmlDocument
{
    private XmlElement root;
    
    /**
     * 创建根节点
     * 
     * @param eleName
     * @return
     */
    public XmlElement createRoot(String eleName)
    {
        // Each call replaces the previous root and its whole subtree.
        root = new XmlElement(eleName);
        return root;
    }
    
    /**
     * 获取根节点
     * 
     * @return
     */
    public XmlElement getRoot()
    {
        return root;
    }
    
    @Override
    public String toString()
    {
        return "XmlDoc [mRoot=" + root + "]";
    }
}
