/*
 * Holds one authorization matter as Serializable string fields, plus a select flag that exists
 * only for the UI. The string fields are title, validity start and end, id, auth flag, owning org
 * id and name, and status. MatterListAdapter reads the title and status; RightAuthAdapter reads
 * the title and isSelect.
 */
package com.symetor.fintech.app.commons.ga.ui.authrize.beans;

import java.io.Serializable;

public class AuthBean implements Serializable {

    private String matterIdTitle;//事项名称
    /**
     * Start and end are stored as raw strings, with no parsing and no check that start comes
     * before end.
     */
    private String matterIdTimeEnd;
    private String matterIdTimeStart;
    private String matterId;//事项ID
    private String  matterIdAuth;//0无权限1有权限
    private String matterIdOrg;
    /**
     * MatterListAdapter treats "1" as 正常 and any other value, null included, as 失效.
     */
    private String matterIdStatus;
    private String orgName;
   /**
    * Starts false and carries no server meaning. RightAuthAdapter draws its image state from it,
    * so a change shows only after the row is rebound. The field is not transient, so it is kept
    * when the object is serialized.
    */
   private boolean isSelect=false;

    public String getMatterIdTimeEnd() {
        return matterIdTimeEnd;
    }

    public void setMatterIdTimeEnd(String matterIdTimeEnd) {
        this.matterIdTimeEnd = matterIdTimeEnd;
    }

    public String getMatterIdTimeStart() {
        return matterIdTimeStart;
    }

    public void setMatterIdTimeStart(String matterIdTimeStart) {
        this.matterIdTimeStart = matterIdTimeStart;
    }

    public String getMatterIdStatus() {
        return matterIdStatus;
    }

    public void setMatterIdStatus(String matterIdStatus) {
        this.matterIdStatus = matterIdStatus;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * 事项ID
     */
    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    /**
     *  0无权限1有权限
     */
    public String getMatterIdAuth() {
        return matterIdAuth;
    }

    public void setMatterIdAuth(String matterIdAuth) {
        this.matterIdAuth = matterIdAuth;
    }

    /**
     * 事项归属机构
     */
    public String getMatterIdOrg() {
        return matterIdOrg;
    }

    public void setMatterIdOrg(String matterIdOrg) {
        this.matterIdOrg = matterIdOrg;
    }

    /**
     * 事项名称
     */
    public String getMatterIdTitle() {
        return matterIdTitle;
    }

    public void setMatterIdTitle(String matterIdTitle) {
        this.matterIdTitle = matterIdTitle;
    }

    /**
     * 所属机构名字
     */
    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
