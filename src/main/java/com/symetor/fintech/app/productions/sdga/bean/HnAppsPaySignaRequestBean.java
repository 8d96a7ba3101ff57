/*
 * Extends AppsPaySignaRequestBean with an IttParty_Sys_Id field that starts with a preset value
 * and can be replaced.
 */
package com.symetor.fintech.app.productions.sdga.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsPaySignaRequestBean;

public class HnAppsPaySignaRequestBean extends AppsPaySignaRequestBean {
    private String IttParty_Sys_Id ="430000001";

    public HnAppsPaySignaRequestBean() {
    }

    /**
     * Passes the first three arguments to the parent constructor, then sets Usr_ID through the
     * inherited setter.
     */
    public HnAppsPaySignaRequestBean(String feeNo, String type, String mrchCd, String Usr_ID) {
        super(feeNo,type, mrchCd);
        setUsr_ID(Usr_ID);
    }

    /**
     * Pins the JSON key to IttParty_Sys_Id exactly, instead of a name derived from the getter.
     */
    @JSONField(name = "IttParty_Sys_Id")
    public String getIttParty_Sys_Id() {
        return IttParty_Sys_Id;
    }

    public void setIttParty_Sys_Id(String ittParty_Sys_Id) {
        IttParty_Sys_Id = ittParty_Sys_Id;
    }
}
