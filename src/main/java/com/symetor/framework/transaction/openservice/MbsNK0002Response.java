/*
 * Holds the eighteen string fields of an NK0002 reply and lets them cross Android component
 * boundaries as a Parcelable. writeToParcel writes the fields in one fixed order, and the Parcel
 * constructor, which CREATOR calls when unparcelling, reads them back in that same order. Only the
 * fields declared here are parcelled; nothing held by the base response class is carried across.
 */
package com.symetor.framework.transaction.openservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.symetor.framework.transaction.MbsTransactionResponse;

public class MbsNK0002Response extends MbsTransactionResponse implements Parcelable {

	public String secFlow = "";
	public String secFlag = "";
	public String secMsg = "";
	public String resentCount = "";
	public String msgindex = "";
	public String maxtime = "";
	public String mobileNo = "";
	public String eAccFlag = "";
	public String idType = "";
	public String idNumber = "";
	public String sex = "";
	public String accOpenBran = "";
	public String idTypeDesc = "";
	public String isShow = "";
	public String bindAccNo = "";
	public String bindAccFlag = "";
	public String signDate = "";
	public String ubankCode = "";

	@Override
	public int describeContents() {
		// Returns zero because no file descriptors are written, so no content flags apply.
		return 0;
	}

	/**
	 * Keeps a no-argument constructor next to the Parcel one; every field stays empty.
	 */
	public MbsNK0002Response() {
	}

	/**
	 * Reads in exactly the order writeToParcel writes. Adding, removing or moving a field on one
	 * side only shifts every later value; for example, dropping secFlow here would put secFlag's
	 * value into secFlow and idNumber's value into idType.
	 */
	protected MbsNK0002Response(Parcel in) {
		this.secFlow = in.readString();
		this.secFlag = in.readString();
		this.secMsg = in.readString();
		this.resentCount = in.readString();
		this.msgindex = in.readString();
		this.maxtime = in.readString();
		this.mobileNo = in.readString();
		this.eAccFlag = in.readString();
		this.idType = in.readString();
		this.idNumber = in.readString();
		this.sex = in.readString();
		this.accOpenBran = in.readString();
		this.idTypeDesc = in.readString();
		this.isShow = in.readString();
		this.bindAccNo = in.readString();
		this.bindAccFlag = in.readString();
		this.signDate = in.readString();
		this.ubankCode = in.readString();
	}

	/**
	 * Android looks up this static CREATOR to rebuild instances. newArray only allocates an array,
	 * leaving every slot null.
	 */
	public static final Creator<MbsNK0002Response> CREATOR = new Creator<MbsNK0002Response>() {
		@Override
		public MbsNK0002Response createFromParcel(Parcel source) {
			return new MbsNK0002Response(source);
		}

		@Override
		public MbsNK0002Response[] newArray(int size) {
			return new MbsNK0002Response[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the parcel layout that the Parcel constructor relies on, so keep the two
		// lists in step.
		dest.writeString(this.secFlow);
		dest.writeString(this.secFlag);
		dest.writeString(this.secMsg);
		dest.writeString(this.resentCount);
		dest.writeString(this.msgindex);
		dest.writeString(this.maxtime);
		dest.writeString(this.mobileNo);
		dest.writeString(this.eAccFlag);
		dest.writeString(this.idType);
		dest.writeString(this.idNumber);
		dest.writeString(this.sex);
		dest.writeString(this.accOpenBran);
		dest.writeString(this.idTypeDesc);
		dest.writeString(this.isShow);
		dest.writeString(this.bindAccNo);
		dest.writeString(this.bindAccFlag);
		dest.writeString(this.signDate);
		dest.writeString(this.ubankCode);
	}
}
