package com.symetor.framework.ui.widget.ProtocolActivity;

/**
 * 用户传递数据的key
 */

public class CcbProtocolKey {
    /**
     * 协议标题 String
     */
    public static final String PROTOCOL_TITLE_KEY = "protocol_title_key";
    /**
     * 协议的主体部分内容 String
     */
    public static final String PROTOCOL_CONTENT_KEY = "protocol_content_key";
    /**
     * 协议重要内容 String
     */
    public static final String PROTOCOL_IMPORTANT_CONTENT_KEY = "protocol_important_content_key";
    /**
     * 协议实体类可支持实现Serializable
     * 不需要自排序 由传过来的数组就行排序
     */
    public static final String PROTOCOL_ENTITY_LIST_KEY = "protocol_entity_list_key";
}
