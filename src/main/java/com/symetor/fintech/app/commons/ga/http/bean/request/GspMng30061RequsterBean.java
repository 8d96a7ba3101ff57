/*
 * Holds request parameters as a mutable bean of eleven String fields with plain accessors and no
 * validation. Unlike several neighbouring beans it does not implement Serializable. Every field
 * except bussType starts null; bussType starts at "2", so a caller that never calls setBussType
 * still sends that value.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/*预约办理
* 
* */
public class GspMng30061RequsterBean {
    private String id;   //个人id
    private String depId;  //网点id
    private String proceedId; //业务id
    private String proj_Code; //业务办理子项编号
    private String date; //预约日期
    private String accpetAdress; //受理地址
    private String reallName; //真实姓名
    private String appointNo; //预约序列号
    private String phone; //手机号码
    /**
     * The default is set at construction; setBussType can replace it with any String, including
     * null, since nothing here checks the value.
     */
    private String bussType="2"; //业务类型 1社保/2养老

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }
    /**
     * Declared after its accessors, which has no effect in Java; like every field except bussType,
     * it stays null until its setter is called.
     */
    private String member_id;

    public String getBussType() {
        return bussType;
    }

    public void setBussType(String bussType) {
        this.bussType = bussType;
    }

    public String getAppointNo() {
        return appointNo;
    }

    public void setAppointNo(String appointNo) {
        this.appointNo = appointNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public String getProceedId() {
        return proceedId;
    }

    public void setProceedId(String proceedId) {
        this.proceedId = proceedId;
    }

    public String getProj_Code() {
        return proj_Code;
    }

    public void setProj_Code(String proj_Code) {
        this.proj_Code = proj_Code;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The JavaBeans property name derived from this getter is accpetAdress, spelled exactly as the
     * field.
     */
    public String getAccpetAdress() {
        return accpetAdress;
    }

    public void setAccpetAdress(String accpetAdress) {
        this.accpetAdress = accpetAdress;
    }

    public String getReallName() {
        return reallName;
    }

    public void setReallName(String reallName) {
        this.reallName = reallName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
