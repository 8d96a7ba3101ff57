/*
 * Single-row result of a GspMng60036 query, mapped with fastjson: each @JSONField names the
 * upper-case JSON key that fills the camelCase field beside it, so the name attribute, not the
 * Java field name, decides the binding. RSRVTN_DT and ADD_TIME go into primitive longs that read 0
 * when absent; the other nine keys are Strings that stay null when absent. A nested
 * GspMng60036ResponseChildBean describes code, lable and value triples.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 1008 集团模板业务   执行SQL语句（单表查询）
 */
public class GspMng60036ResponseBean implements Serializable {

    @JSONField(name = "RSRVTN_NO")
    private String rsrvtnNo;
    @JSONField(name = "RSRVTN_DT")
    private long rsrvtnDt;
    @JSONField(name = "RSRVTN_TYPE")
    private String rsrvtnType;
    @JSONField(name = "ADD_TIME")
    private long addTime;
    @JSONField(name = "MATTER_NAME")
    private String matterName;
    @JSONField(name = "MEMBER_ID")
    private String memberId;
    /**
     * RSRVTN_DETAIL is kept as one String, so any structure inside it is left for the caller to
     * parse.
     */
    @JSONField(name = "RSRVTN_DETAIL")
    private String rsrvtnDetail;
    @JSONField(name = "ID")
    private String id;
    @JSONField(name = "RSRVTN_STATUS")
    private String rsrvtnStatus;
    @JSONField(name = "TENANT")
    private String tenant;
    @JSONField(name = "MATTER_ID")
    private String matterId;

    public String getRsrvtnNo() {
        return rsrvtnNo;
    }

    public void setRsrvtnNo(String rsrvtnNo) {
        this.rsrvtnNo = rsrvtnNo;
    }

    public long getRsrvtnDt() {
        return rsrvtnDt;
    }

    public void setRsrvtnDt(long rsrvtnDt) {
        this.rsrvtnDt = rsrvtnDt;
    }

    public String getRsrvtnType() {
        return rsrvtnType;
    }

    public void setRsrvtnType(String rsrvtnType) {
        this.rsrvtnType = rsrvtnType;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getMatterName() {
        return matterName;
    }

    public void setMatterName(String matterName) {
        this.matterName = matterName;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getRsrvtnDetail() {
        return rsrvtnDetail;
    }

    public void setRsrvtnDetail(String rsrvtnDetail) {
        this.rsrvtnDetail = rsrvtnDetail;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRsrvtnStatus() {
        return rsrvtnStatus;
    }

    public void setRsrvtnStatus(String rsrvtnStatus) {
        this.rsrvtnStatus = rsrvtnStatus;
    }

    public String getTenant() {
        return tenant;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    public class GspMng60036ResponseChildBean implements Serializable {

        private String code;
        private String lable;
        private String value;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getLable() {
            return lable;
        }

        public void setLable(String lable) {
            this.lable = lable;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
