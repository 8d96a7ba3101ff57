/*
 * Serializable holder for an authorization request on one matter. It carries the matter's id,
 * title, handling organ, authorization id, org name, time window, operation type and a path. Each
 * field is a plain string with a getter and setter, and all start null because only the implicit
 * no-arg constructor exists.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.io.Serializable;

public class SendAuthBean implements Serializable{
    /**
     "matterId": "SC23201802250010",
     "month":"12",
     "matterIdTitle": "个人姓名变更登记",
     "orgName": "市政务服务管理局",
     "matterIdOrg": "11520102020017",
     "matterIdAuth": "c7a20873-6d5d-4201-bdb2-11a5f6f56cc4",
     "matterIdTimeEnd": "20210303",
     "cetiNumber": "12345678",
     "matterIdTimeStart": "20210203",
     "trading": "33015820200514115253"

     */

    private String optType;
    private String matterId;
    private String matterIdOrg; /* 办理机关 */
    private String matterIdAuth;
    private String matterIdTitle;/* 事项名称 */
    /**
     * Kept apart from matterIdOrg: the sample shows orgName as a readable name and matterIdOrg as
     * a numeric code.
     */
    private String orgName;
    /**
     * The sample shows both time bounds as eight-digit strings. Nothing here checks their format
     * or that the start comes before the end.
     */
    private String matterIdTimeEnd; /* 截止时间 */
    private String matterIdTimeStart; /* 授权开始时间 */
    /**
     * A free string with no format check; it is serialized with the other fields.
     */
    private String  path;

    public String getOptType() {
        return optType;
    }

    public void setOptType(String optType) {
        this.optType = optType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMatterIdTimeStart() {
        return matterIdTimeStart;
    }

    public void setMatterIdTimeStart(String matterIdTimeStart) {
        this.matterIdTimeStart = matterIdTimeStart;
    }

    public String getMatterIdTimeEnd() {
        return matterIdTimeEnd;
    }

    public void setMatterIdTimeEnd(String matterIdTimeEnd) {
        this.matterIdTimeEnd = matterIdTimeEnd;
    }



    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    public String getMatterIdAuth() {
        return matterIdAuth;
    }

    public void setMatterIdAuth(String matterIdAuth) {
        this.matterIdAuth = matterIdAuth;
    }

    public String getMatterIdOrg() {
        return matterIdOrg;
    }

    public void setMatterIdOrg(String matterIdOrg) {
        this.matterIdOrg = matterIdOrg;
    }

    public String getMatterIdTitle() {
        return matterIdTitle;
    }

    public void setMatterIdTitle(String matterIdTitle) {
        this.matterIdTitle = matterIdTitle;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
