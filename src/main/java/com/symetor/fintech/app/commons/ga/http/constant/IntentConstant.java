package com.symetor.fintech.app.commons.ga.http.constant;

/**
 * desc   : 跳转静态绑定常量
 */
public class IntentConstant {

    /**
     * 跳转到H5的url
     */
    public static final String INTENT_URL = "intent_url";

    /**
     * 传送的数据
     */
    public static final String INTENT_DATA = "intent_data";

    /**
     * 传送的数据,备用
     */
    public static final String INTENT_DATA_STANDBY = "intent_data_standby";

    /**
     * 跳转类型固定值 （根据这个值进行任意跳转）
     */
    public static final String INTENT_TYPE = "intent_type";

    /**
     * 跳转固定值,url跳转
     */
    public static final String INTENT_TYPE_URL = "intent_type_url";

}
