package com.symetor.fintech.app.commons.essc.bean;

/**
 * Result handed back by the social security card SDK (action type and the signing data).
 */
public class MoudleBean implements java.io.Serializable {
    /**
     * Serializable with no declared serialVersionUID, so the default one is computed from the
     * class. Changing fields changes the serialized form. Every field is null until set.
     */
    private String actionType;
    private String userID;
    private String userName;
    private String aab301;
    private String signSeq;
    private String signNo;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAab301() {
        return aab301;
    }

    public void setAab301(String aab301) {
        this.aab301 = aab301;
    }

    public String getSignSeq() {
        return signSeq;
    }

    public void setSignSeq(String signSeq) {
        this.signSeq = signSeq;
    }

    public String getSignNo() {
        return signNo;
    }

    public void setSignNo(String signNo) {
        this.signNo = signNo;
    }
}
