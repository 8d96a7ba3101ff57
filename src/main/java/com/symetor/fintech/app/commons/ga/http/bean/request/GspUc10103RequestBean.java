/*
 * Holds the strings of one request and implements java.io.Serializable. Only the implicit
 * no-argument constructor exists, so every value is set through a setter. The fastjson JSONField
 * annotation on getID fixes the JSON key used for the ID field. Every other field takes whatever
 * key fastjson derives from its getter name.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class GspUc10103RequestBean  implements Serializable {
    private String matterName;
    private String certificateId;
    private String icon;
    private String acctType;
    private String operateType;
    private String cardType;
    private String cardNo;
    private String ginsengArea; //人员员工
    private String  ginsengType; //认证类别
    private String  ID; //取得人脸id
    public String getMatterName() {
        return matterName;
    }

    public void setMatterName(String matterName) {
        this.matterName = matterName;
    }

    public String getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAcctType() {
        return acctType;
    }

    public void setAcctType(String acctType) {
        this.acctType = acctType;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getGinsengArea() {
        return ginsengArea;
    }

    public void setGinsengArea(String ginsengArea) {
        this.ginsengArea = ginsengArea;
    }

    public String getGinsengType() {
        return ginsengType;
    }

    public void setGinsengType(String ginsengType) {
        this.ginsengType = ginsengType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * Pins the serialized key to the exact string "ID". Without the annotation, fastjson would
     * derive the key from the getID getter name, which need not keep both capitals, so a receiver
     * expecting "ID" could miss the value.
     */
    @JSONField(name="ID")
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
