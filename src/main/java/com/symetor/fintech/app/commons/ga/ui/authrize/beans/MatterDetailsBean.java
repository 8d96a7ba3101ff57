/*
 * Holds one person's authorization of a matter: enterprise, ID card, level, matter id and title,
 * validity window, parent and real name, operation type, status, auth flag and owning org.
 * MatterDetailsAdapter in this package displays its real name, time range, parent name and level.
 * PersonDetailsAdapter uses a same-named class from the http request package instead, so the two
 * are not interchangeable.
 */
package com.symetor.fintech.app.commons.ga.ui.authrize.beans;

import java.io.Serializable;

public class MatterDetailsBean implements Serializable {
    private String enterpriseName; //企业名称
    private String idcard;   //身份证
    private String lv; //层级
    private String matterId; //事项ID
    /**
     * Both times are kept as strings and joined with 至 for display, so their format is whatever
     * the setter received.
     */
    private String matterIdTimeEnd; //授权截至时间
    private String matterIdTitle; //事项名称
    private String matterIdTimeStart; //授权起始时间
    private String parentName;
    /**
     * realName fills the name cell in MatterDetailsAdapter.
     */
    private String realName;
    /**
     * optType has no documented values here; it is stored and returned as given.
     */
    private String optType;
    /**
     * The two flags use opposite senses: status "1" means not expired, while auth "1" means
     * authorized. A "1" in both therefore means a live, granted authorization.
     */
    private String matterIdStatus ;//授权状态是否失效(0是 1否)
    private String matterIdAuth; //是否授权（0否 1是）
    private String   matterIdOrg ;//事项归属机构


    public String getMatterIdOrg() {
        return matterIdOrg;
    }

    public void setMatterIdOrg(String matterIdOrg) {
        this.matterIdOrg = matterIdOrg;
    }

    public String getMatterIdAuth() {
        return matterIdAuth;
    }

    public void setMatterIdAuth(String matterIdAuth) {
        this.matterIdAuth = matterIdAuth;
    }

    public String getOptType() {
        return optType;
    }

    public void setOptType(String optType) {
        this.optType = optType;
    }

    public String getMatterIdStatus() {
        return matterIdStatus;
    }

    public void setMatterIdStatus(String matterIdStatus) {
        this.matterIdStatus = matterIdStatus;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getLv() {
        return lv;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    public String getMatterIdTimeEnd() {
        return matterIdTimeEnd;
    }

    public void setMatterIdTimeEnd(String matterIdTimeEnd) {
        this.matterIdTimeEnd = matterIdTimeEnd;
    }

    public String getMatterIdTitle() {
        return matterIdTitle;
    }

    public void setMatterIdTitle(String matterIdTitle) {
        this.matterIdTitle = matterIdTitle;
    }

    public String getMatterIdTimeStart() {
        return matterIdTimeStart;
    }

    public void setMatterIdTimeStart(String matterIdTimeStart) {
        this.matterIdTimeStart = matterIdTimeStart;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
