/*
 * Serializable model of a user's card. It holds account amount, institution code, serial number,
 * phone, currency, status, owner, two PAN strings, validity date and limits as strings, plus a
 * transaction amount as a double and a transaction time. Most fields have plain getters and
 * setters, and some are public as well. Two helper methods map code strings to Chinese display
 * labels without reading or changing any field.
 */
package com.symetor.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class MineCard implements Serializable {
	/**
	 * 我的卡片实体类
	 */
	private static final long serialVersionUID = 1L;
	private String applyCardType;
	private String accAmount;
	private String panInstCode;
	private String cardSN;
	private String phoneNo;
	private String cardCurreny;
	private String useStatus;
	private String nickName;
	private String processId;
	private String cardKind;
	private String cardStatus;
	private String ownerName;
	private String dPan;
	private String fPan;
	private String validDate;
	/**
	 * These four are public, so they can be read or set directly as well as through their
	 * accessors.
	 */
	public String cardSingleLimit;
	public String cardTodayLimit;
	public String cardRemainMain;
	public String cardTodayPay;
	/**
	 * Held as a double, while every other amount here is a string.
	 */
	private double mTransaction_Account;
	private String mTransaction_Time;
	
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

	public String getCardCurreny() {
		return cardCurreny;
	}

	/**
	 * Despite sharing its name with the getter, this overload ignores the stored field and maps
	 * its argument instead. "1" gives the RMB label, "2" the US dollar label, and anything else
	 * the unknown-currency label. A null argument throws NullPointerException from equals.
	 */
	public String getCardCurreny(String cardCurreny) {
		if(cardCurreny.equals("1")){
			return "人民币";

		}else if(cardCurreny.equals("2")){
			return "美元";

		}
		return "未知币种";
	}
	
	/**
	 * Maps a two-digit code: "01" gives the debit label, "02" the credit label, "08" " VISA" with
	 * a leading space, and anything else the unknown label. Matching is exact, so "1" does not
	 * match "01", and null throws.
	 */
	public String getCardVarieties(String currency) {
		if(currency.equals("01")){
			return "借记卡";
			
		}else if(currency.equals("02")){
			return "信用卡";
			
		}else if(currency.equals("08")){
			return " VISA";
			
		}
		return "未知卡种";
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

	public String getNickName() {
		// TextUtils.isEmpty treats null and "" alike, so callers always get a non-null string.
		if(TextUtils.isEmpty(nickName)){
			return "";
		}else{
			return nickName;	
		}
		
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * Static accessor for the serialization id constant, which is 1.
	 */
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

 
	/**
	 * Public with no accessors, so these three are read and set only by direct field access.
	 */
	public String quxianedu;					//额度
	public String huankuanriqi;		//还款日期
	public String huankuan;			//还款
	
}
