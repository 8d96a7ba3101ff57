/*
 * Request body for a platform-data call carrying the app version and operating system, which
 * fastjson maps to the upper-case JSON keys APP_VERSION and OPERATION_SYSTEM.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * @title 获取平台数据接口请求body
 */
public class GspFsx05003RequestBean {

    /**
     * The annotation fixes the JSON key, so the key does not depend on how the getter name is
     * turned into a property name.
     */
    @JSONField(name = "APP_VERSION")
    private String APP_VERSION;

    @JSONField(name = "OPERATION_SYSTEM")
    private String OPERATION_SYSTEM;

    public String getAPP_VERSION() {
        return APP_VERSION;
    }

    public void setAPP_VERSION(String APP_VERSION) {
        this.APP_VERSION = APP_VERSION;
    }


    @JSONField(name = "OPERATION_SYSTEM")
    public String getOPERATION_SYSTEM() {
        return OPERATION_SYSTEM;
    }

    @JSONField(name = "OPERATION_SYSTEM")
    public void setOPERATION_SYSTEM(String OPERATION_SYSTEM) {
        this.OPERATION_SYSTEM = OPERATION_SYSTEM;
    }

}
