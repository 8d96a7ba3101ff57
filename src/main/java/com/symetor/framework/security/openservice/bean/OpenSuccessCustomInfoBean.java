/*
 * Serializable holder for customer details after a service is opened. It has eight string fields,
 * each with a getter and setter, and a toString that prints every field. Nothing is validated, so
 * any field may be null and every setter accepts any value.
 */
package com.symetor.framework.security.openservice.bean;

import java.io.Serializable;

public class OpenSuccessCustomInfoBean implements Serializable{

    /**
     * Being static, TAG is not part of the serialized state of an instance.
     */
    private static final String TAG = OpenSuccessCustomInfoBean.class.getSimpleName();
    /**
     * 用户名
     */
    private String mUserName;

    /**
     * 用户手机号
     */
    private String mMobileNo;

    /**
     * 用户ID
     */
    private String mUserId;

    /**
     * 客户判别码
     */

    private String mEcifNo;

    /**
     * 证件号
     */
    private String mCardId;

    /**
     * 证件类型
     */
    private String mCardType;

    /**
     * 网点号
     */
    private String mBranchId;

    /**
     * 白名单标示
     * whiteFlag
     * */
    private String mWhiteFlag;

    /**
     * The white flag and branch id accessors keep the field's m prefix, unlike the others, so
     * callers must use getmWhiteFlag, setmWhiteFlag, getmBranchId and setmBranchId as spelled.
     */
    public String getmWhiteFlag() {
        return mWhiteFlag;
    }

    public void setmWhiteFlag(String mWhiteFlag) {
        this.mWhiteFlag = mWhiteFlag;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        this.mUserName = userName;
    }

    public String getMobileNo() {
        return mMobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mMobileNo = mobileNo;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public String getEcifNo() {
        return mEcifNo;
    }

    public void setEcifNo(String ecifNo) {
        this.mEcifNo = ecifNo;
    }

    public String getCardId() {
        return mCardId;
    }

    public void setCardId(String cardId) {
        this.mCardId = cardId;
    }

    public String getCardType() {
        return mCardType;
    }

    public void setCardType(String cardType) {
        this.mCardType = cardType;
    }

    public String getmBranchId() {
        return mBranchId;
    }

    public void setmBranchId(String mBranchId) {
        this.mBranchId = mBranchId;
    }

    @Override
    public String toString() {
        // Each field is printed by name with its value in single quotes, and a null field prints
        // the text null, for example mUserName='null'.
        return "OpenSuccessCustomInfoBean{" +
                "mUserName='" + mUserName + '\'' +
                ", mMobileNo='" + mMobileNo + '\'' +
                ", mUserId='" + mUserId + '\'' +
                ", mEcifNo='" + mEcifNo + '\'' +
                ", mCardId='" + mCardId + '\'' +
                ", mCardType='" + mCardType + '\'' +
                ", mBranchId='" + mBranchId + '\'' +
                ", mWhiteFlag='" + mWhiteFlag + '\'' +
                '}';
    }
}
