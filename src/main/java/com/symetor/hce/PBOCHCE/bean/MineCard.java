/*
 * Serializable holder of one card's display data, such as nickname, validity, status, card
 * numbers, limits, balances and last-transaction details. Two helpers turn codes into Chinese
 * labels. Most fields are private with accessors. cardRemainMain, cardSingleLimit, cardTodayLimit,
 * cardTodayPay, quxianedu, huankuan and huankuanriqi are public, and the last three have no
 * accessors.
 */
package com.symetor.hce.PBOCHCE.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class MineCard implements Serializable {
    /**
     * Fixed UID: changing it makes instances serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 用户昵称
     **/
    private String nickName;
    /**
     * 有效期
     **/
    private String validDate;
    /**
     * 卡状态
     **/
    private String cardStatus;
    /**
     * DPan
     */
    private String dPan;
    /**
     * inm_card_type	卡种类型	char	1	no-null
     */
    private String applyCardType;
    /**
     * um_name	用户姓名/英文全名	text	text
     */
    private String ownerName;

    private String panInstCode;
    private String processId;// 流程ID"
    private String fPan;
    /**
     * CARD_SN	卡序列号
     */
    private String cardSN;
    /**
     * 账户余额
     **/
    private String accAmount;
    /**
     * mTransaction_Time	上笔交易时间
     */
    private String mTransaction_Time;
    /**
     * mTransaction_Account	上笔交易金额
     **/
    private double mTransaction_Account;
    /**
     * 手机号
     **/
    private String phoneNo;
    /**
     * 余额
     */
    public String cardRemainMain;
    /**
     * 单笔限额
     **/
    public String cardSingleLimit;
    /**
     * 每天限额
     **/
    public String cardTodayLimit;
    public String cardTodayPay;
    /**
     * 使用状态
     **/
    private String useStatus;

    private String cardCurreny;// 账户币种
    private String cardKind;// 存贮卡种
    public String quxianedu;
    public String huankuan;
    public String huankuanriqi;

    public String getCardTodayPay() {
        return cardTodayPay;
    }

    public void setCardTodayPay(String cardTodayPay) {
        this.cardTodayPay = cardTodayPay;
    }

    public String getCardSingleLimit() {
        return cardSingleLimit;
    }

    public void setCardSingleLimit(String cardSingleLimit) {
        this.cardSingleLimit = cardSingleLimit;
    }

    public String getCardTodayLimit() {
        return cardTodayLimit;
    }

    public void setCardTodayLimit(String cardTodayLimit) {
        this.cardTodayLimit = cardTodayLimit;
    }

    public String getCardRemainMain() {
        return cardRemainMain;
    }

    public void setCardRemainMain(String cardRemainMain) {
        this.cardRemainMain = cardRemainMain;
    }

    public String getmTransaction_Time() {
        return mTransaction_Time;
    }

    public void setmTransaction_Time(String mTransaction_Time) {
        this.mTransaction_Time = mTransaction_Time;
    }

    public double getmTransaction_Account() {
        return mTransaction_Account;
    }

    public void setmTransaction_Account(double mTransaction_Account) {
        this.mTransaction_Account = mTransaction_Account;
    }

    public String getfPan() {
        return fPan;
    }

    public void setfPan(String fPan) {
        this.fPan = fPan;
    }

    public String getdPan() {
        return dPan;
    }

    public void setdPan(String dPan) {
        this.dPan = dPan;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getCardKind() {
        return cardKind;
    }

    public void setCardKind(String cardKind) {
        this.cardKind = cardKind;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getCardSN() {
        return cardSN;
    }

    public void setCardSN(String cardSN) {
        this.cardSN = cardSN;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    /**
     * Returns the raw stored code; the translation lives only in the overload below.
     */
    public String getCardCurreny() {
        return cardCurreny;
    }

    /**
     * Ignores the field and maps its argument instead: "1" becomes 人民币, "2" becomes 美元, and
     * anything else becomes 未知币种. A null argument throws NullPointerException, because equals is
     * called on it.
     */
    public String getCardCurreny(String cardCurreny) {

        if (cardCurreny.equals("1")) {
            cardCurreny = "人民币";
        } else if (cardCurreny.equals("2")) {
            cardCurreny = "美元";
        } else {
            cardCurreny = "未知币种";
        }

        return cardCurreny;
    }

    /**
     * Neither reads nor writes cardKind: "01" maps to 借记卡, "02" to 信用卡, "08" to a label starting
     * with a space, and any other code to 未知卡种. A null argument throws NullPointerException.
     */
    public String getCardVarieties(String cardcurrency) {

        if (cardcurrency.equals("01")) {
            cardcurrency = "借记卡";
        } else if (cardcurrency.equals("02")) {
            cardcurrency = "信用卡";
        } else if (cardcurrency.equals("08")) {
            cardcurrency = " VISA";
        } else
            cardcurrency = "未知卡种";

        return cardcurrency;
    }

    public void setCardCurreny(String cardCurreny) {
        this.cardCurreny = cardCurreny;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }

    /**
     * Never returns null: a null or empty nickname comes back as "".
     */
    public String getNickName() {
        return TextUtils.isEmpty(nickName) ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getAccAmount() {
        return accAmount;
    }

    public void setAccAmount(String accAmount) {

        this.accAmount = accAmount;
    }

    public String getApplyCardType() {
        return applyCardType;
    }

    public void setApplyCardType(String applyCardType) {
        this.applyCardType = applyCardType;
    }

    public String getPanInstCode() {
        return panInstCode;
    }

    public void setPanInstCode(String panInstCode) {
        this.panInstCode = panInstCode;
    }
}
