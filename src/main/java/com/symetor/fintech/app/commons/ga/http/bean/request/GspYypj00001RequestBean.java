/*
 * Holds the fields for submitting an overall evaluation: the evaluated member's name, the content
 * and detail text, the satisfaction level, and the area, department and accepting department. It
 * also carries matter and member IDs, a matter guide ID, a picture and a contact method. Every
 * field is a string filled through its setter after the implicit no-argument constructor. The
 * class implements Serializable, and since every field is a String, an instance can be written
 * with Java serialization.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.io.Serializable;

/**
 * 综合评价
 */
public class GspYypj00001RequestBean implements Serializable {
    private String memberName;//被评价人姓名
    private String sematterDesc;//评价内容
    private String discussDetails;//评价详情
    /**
     * The satisfaction level is a string, so whatever value the caller sets is stored with no
     * range check.
     */
    private String starLevel;//满意度评价
    private String areaName;//所属区域名称
    private String bureausName;//所属部门名称
    private String abbreName;//受理部门
    /**
     * These two IDs use underscore names, unlike the camel-case names of the other fields, so
     * their accessors are getMatter_id, setMatter_id, getMember_id and setMember_id.
     */
    private String matter_id;
    private String member_id;
    private String memheadpic;//图片

    public String getMemheadpic() {
        return memheadpic;
    }

    public void setMemheadpic(String memheadpic) {
        this.memheadpic = memheadpic;
    }

    public String getMatter_id() {
        return matter_id;
    }

    public void setMatter_id(String matter_id) {
        this.matter_id = matter_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    //事项指引ID
    private String sematterId;

    public String getSematterId() {
        return sematterId;
    }

    public void setSematterId(String sematterId) {
        this.sematterId = sematterId;
    }

    public String getAbbreName() {
        return abbreName;
    }

    public void setAbbreName(String abbreName) {
        this.abbreName = abbreName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getSematterDesc() {
        return sematterDesc;
    }

    public void setSematterDesc(String sematterDesc) {
        this.sematterDesc = sematterDesc;
    }

    public String getDiscussDetails() {
        return discussDetails;
    }

    public void setDiscussDetails(String discussDetails) {
        this.discussDetails = discussDetails;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getBureausName() {
        return bureausName;
    }

    public void setBureausName(String bureausName) {
        this.bureausName = bureausName;
    }

    public String getContactWay() {
        return contactWay;
    }

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    /**
     * contactWay is declared after the accessors that use it; Java allows this because a field's
     * position in the class does not limit which methods may refer to it.
     */
    private String contactWay;//联系方式
}
