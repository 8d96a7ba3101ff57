/*
 * Request bean in which only id is set at construction. basicCode, orgCode, isQueryCons and
 * matterid start null and are filled through setters. Each @JSONField name matches its field,
 * which fixes the serialized key. With default fastjson settings, fields that are still null are
 * left out of the written JSON.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.alibaba.fastjson.annotation.JSONField;

public class GmlWeb10002ViewRequest {
    @JSONField(name = "id")
    private String id;
    @JSONField(name = "basicCode")
    private String basicCode;
    @JSONField(name = "orgCode")
    private String orgCode;
    @JSONField(name = "isQueryCons")
    private String isQueryCons;
    @JSONField(name = "matterid")
    private String matterid;
    public GmlWeb10002ViewRequest(String id) {
        this.id=id;
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getBasicCode() {
        return basicCode;
    }

    public void setBasicCode(String basicCode) {
        this.basicCode = basicCode;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getIsQueryCons() {
        return isQueryCons;
    }

    public void setIsQueryCons(String isQueryCons) {
        this.isQueryCons = isQueryCons;
    }

    public String getMatterid() {
        return matterid;
    }

    public void setMatterid(String matterid) {
        this.matterid = matterid;
    }
}
