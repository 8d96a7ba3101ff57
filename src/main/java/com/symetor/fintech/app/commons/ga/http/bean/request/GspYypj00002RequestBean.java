/*
 * Holds the fields for a complaint or report: accepting department, area, department, matter ID,
 * complaint description, user ID and matter guide ID. All are strings filled by setters after the
 * implicit constructor, and the class is Serializable.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.io.Serializable;

/**
 * 投诉举报
 */
public class GspYypj00002RequestBean implements Serializable {

    private String abbreName;
    private String areaName;//所属区域名称
    private String bureausName;//所属部门名称
    /**
     * The matter ID keeps an underscore name while memberId is camel case, so its accessors are
     * getMatter_id and setMatter_id.
     */
    private String matter_id;//事项id
    private String sematterDesc;//投诉说明

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * memberId is declared after its getter and setter; the position of a field does not change
     * whether the methods above it can use it.
     */
    private String memberId;//用户id

    public String getSematterDesc() {
        return sematterDesc;
    }

    public void setSematterDesc(String sematterDesc) {
        this.sematterDesc = sematterDesc;
    }

    public String getAbbreName() {
        return abbreName;
    }

    public void setAbbreName(String abbreName) {
        this.abbreName = abbreName;
    }

    public String getBureausName() {
        return bureausName;
    }

    public void setBureausName(String bureausName) {
        this.bureausName = bureausName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getMatter_id() {
        return matter_id;
    }

    public void setMatter_id(String matter_id) {
        this.matter_id = matter_id;
    }

    //事项指引ID
    private String sematterId;

    public String getSematterId() {
        return sematterId;
    }

    public void setSematterId(String sematterId) {
        this.sematterId = sematterId;
    }

}
