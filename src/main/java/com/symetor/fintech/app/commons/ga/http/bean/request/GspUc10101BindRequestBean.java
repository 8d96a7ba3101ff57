/*
 * Describes one binding as four strings and implements java.io.Serializable. Both constructors set
 * bindingVal and bindingType, and the three-argument one also sets bindingInfo. Neither
 * constructor sets bindingId, so it stays null until setBindingId is called.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.io.Serializable;

public class GspUc10101BindRequestBean implements Serializable {
    private String bindingId; //绑定记录ID
    private String bindingVal; //绑定对象
    private String bindingType; //绑定类型
    private String bindingInfo; //绑定信息

    public GspUc10101BindRequestBean(String bindingVal, String bindingType) {
        this.bindingVal = bindingVal;
        this.bindingType = bindingType;
    }

    /**
     * bindingInfo sits between bindingVal and bindingType here, so in this form bindingType is the
     * third argument rather than the second.
     */
    public GspUc10101BindRequestBean(String bindingVal, String bindingInfo, String bindingType) {
        this.bindingVal = bindingVal;
        this.bindingInfo = bindingInfo;
        this.bindingType = bindingType;
    }

    public String getBindingId() {
        return bindingId;
    }

    public void setBindingId(String bindingId) {
        this.bindingId = bindingId;
    }

    public String getBindingVal() {
        return bindingVal;
    }

    public void setBindingVal(String bindingVal) {
        this.bindingVal = bindingVal;
    }

    public String getBindingInfo() {
        return bindingInfo;
    }

    public void setBindingInfo(String bindingInfo) {
        this.bindingInfo = bindingInfo;
    }

    public String getBindingType() {
        return bindingType;
    }

    public void setBindingType(String bindingType) {
        this.bindingType = bindingType;
    }

}
