/*
 * Holds the twelve string fields of an NK0003 reply and makes them Parcelable, writing and reading
 * them in one shared fixed order. MbsNK00L3Response, and through it MbsNK00G3Response, extend this
 * class and inherit the same fields and parcel methods.
 */
package com.symetor.framework.transaction.openservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.symetor.framework.transaction.MbsTransactionResponse;

public class MbsNK0003Response extends MbsTransactionResponse implements Parcelable {

	public String retValue = "";
	public String idType = "";
	public String idNumber = "";
	public String encryptPwd = "";
	public String sex = "";
	public String accOpenBran = "";
	public String idTypeDesc = "";
	public String isShow = "";
	public String netCus = "";
	public String netName = "";
	public String eCustNm = "";
	public String platformFlag = "";

	@Override
	public int describeContents() {
		// Returns zero because no file descriptors are among the parcelled fields.
		return 0;
	}

	public MbsNK0003Response() {
	}

	/**
	 * Mirrors writeToParcel, from retValue first to platformFlag last. A mismatch in either list
	 * shifts every later field, for example putting encryptPwd's value into idNumber.
	 */
	protected MbsNK0003Response(Parcel in) {
		this.retValue = in.readString();
		this.idType = in.readString();
		this.idNumber = in.readString();
		this.encryptPwd = in.readString();
		this.sex = in.readString();
		this.accOpenBran = in.readString();
		this.idTypeDesc = in.readString();
		this.isShow = in.readString();
		this.netCus = in.readString();
		this.netName = in.readString();
		this.eCustNm = in.readString();
		this.platformFlag = in.readString();
	}

	/**
	 * Android finds this static creator by name to rebuild instances. newArray only allocates an
	 * array of null slots.
	 */
	public static final Creator<MbsNK0003Response> CREATOR = new Creator<MbsNK0003Response>() {
		@Override
		public MbsNK0003Response createFromParcel(Parcel source) {
			return new MbsNK0003Response(source);
		}

		@Override
		public MbsNK0003Response[] newArray(int size) {
			return new MbsNK0003Response[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes only these twelve fields, so state held by the base class does not travel in the
		// parcel.
		dest.writeString(this.retValue);
		dest.writeString(this.idType);
		dest.writeString(this.idNumber);
		dest.writeString(this.encryptPwd);
		dest.writeString(this.sex);
		dest.writeString(this.accOpenBran);
		dest.writeString(this.idTypeDesc);
		dest.writeString(this.isShow);
		dest.writeString(this.netCus);
		dest.writeString(this.netName);
		dest.writeString(this.eCustNm);
		dest.writeString(this.platformFlag);
	}
}
