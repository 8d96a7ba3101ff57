/*
 * Serializable, cloneable record of a bound wristband user. It holds MAC address, SEID, phone id,
 * card info, binding state, user id, device name, key cipher, nickname and timestamp, all as
 * strings, and toString renders it as Gson JSON.
 */
package com.symetor.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class CCBUserData implements Serializable, Cloneable {
	String MAC_ADDRESS;
	String SEID;
	String PHONE_ID;
	String CARD_INFO;
	String BINDING_STATE;
	String USERID;
	String DEVICENAME;
	String KEY_CIPER;
	String NICKNAME;
	String TIMESTAMP;
	
	
	
	
	public String getMAC_ADDRESS() {
		return MAC_ADDRESS;
	}
	public void setMAC_ADDRESS(String mAC_ADDRESS) {
		MAC_ADDRESS = mAC_ADDRESS;
	}
	public String getSEID() {
		return SEID;
	}
	public void setSEID(String sEID) {
		SEID = sEID;
	}
	public String getPHONE_ID() {
		return PHONE_ID;
	}
	public void setPHONE_ID(String pHONE_ID) {
		PHONE_ID = pHONE_ID;
	}
	public String getCARD_INFO() {
		return CARD_INFO;
	}
	public void setCARD_INFO(String cARD_INFO) {
		CARD_INFO = cARD_INFO;
	}
	public String getBINDING_STATE() {
		return BINDING_STATE;
	}
	public void setBINDING_STATE(String bINDING_STATE) {
		BINDING_STATE = bINDING_STATE;
	}
	public String getUSERID() {
		return USERID;
	}
	public void setUSERID(String uSERID) {
		USERID = uSERID;
	}
	public String getDEVICENAME() {
		return DEVICENAME;
	}
	public void setDEVICENAME(String dEVICENAME) {
		DEVICENAME = dEVICENAME;
	}
	public String getKEY_CIPER() {
		return KEY_CIPER;
	}
	public void setKEY_CIPER(String kEY_CIPER) {
		KEY_CIPER = kEY_CIPER;
	}
	public String getTIMESTAMP() {
		return TIMESTAMP;
	}
	public void setTIMESTAMP(String tIMESTAMP) {
		TIMESTAMP = tIMESTAMP;
	}
	// 固定返回显示名称，不使用保存的昵称
	public String getNICKNAME() {
		return "星河腕带";
	}
	public void setNICKNAME(String nICKNAME) {
		NICKNAME = nICKNAME;
	}
	@Override
	public String toString() {
		if(this==null){
			return "";
		}else{
			// Gson serializes the fields themselves, so the JSON carries the stored NICKNAME, not
			// the fixed name that getNICKNAME returns.
			Gson g = new Gson();
			return g.toJson(this);
		}
	}
	
	@Override
	public Object clone() {
		CCBUserData o = null;
		try{
			 // Object.clone makes a field-by-field copy; since every field is an immutable String,
			 // setters on the copy leave the original unchanged. If cloning fails, the stack trace
			 // is printed and null is returned.
			 o = (CCBUserData) super.clone();
			}catch(CloneNotSupportedException e){
			 e.printStackTrace();
			}
		return o;
		}
}
