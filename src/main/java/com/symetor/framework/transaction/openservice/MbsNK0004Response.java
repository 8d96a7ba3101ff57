/*
 * Holds the ten string fields of an NK0004 reply and makes them Parcelable. The fields are the
 * same as those of the NK0003 reply, in the same order, except that encryptPwd and isShow are
 * absent. writeToParcel and the Parcel constructor share one fixed field order.
 */
package com.symetor.framework.transaction.openservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.symetor.framework.transaction.MbsTransactionResponse;

public class MbsNK0004Response extends MbsTransactionResponse implements Parcelable {

	public String retValue = "";
	public String idType = "";
	public String idNumber = "";
	public String sex = "";
	public String accOpenBran = "";
	public String idTypeDesc = "";
	public String netCus = "";
	public String netName = "";
	public String eCustNm = "";
	public String platformFlag = "";

	@Override
	public int describeContents() {
		// Returns zero because no file descriptors are written.
		return 0;
	}

	public MbsNK0004Response() {
	}

	/**
	 * Reads retValue first and platformFlag last, matching writeToParcel. Changing one list
	 * without the other shifts every later value into the wrong field.
	 */
	protected MbsNK0004Response(Parcel in) {
		this.retValue = in.readString();
		this.idType = in.readString();
		this.idNumber = in.readString();
		this.sex = in.readString();
		this.accOpenBran = in.readString();
		this.idTypeDesc = in.readString();
		this.netCus = in.readString();
		this.netName = in.readString();
		this.eCustNm = in.readString();
		this.platformFlag = in.readString();
	}

	/**
	 * Android uses this static creator to rebuild instances through the protected constructor.
	 * newArray returns an array of nulls.
	 */
	public static final Creator<MbsNK0004Response> CREATOR = new Creator<MbsNK0004Response>() {
		@Override
		public MbsNK0004Response createFromParcel(Parcel source) {
			return new MbsNK0004Response(source);
		}

		@Override
		public MbsNK0004Response[] newArray(int size) {
			return new MbsNK0004Response[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only these ten fields are written; the Parcel constructor depends on this exact order.
		dest.writeString(this.retValue);
		dest.writeString(this.idType);
		dest.writeString(this.idNumber);
		dest.writeString(this.sex);
		dest.writeString(this.accOpenBran);
		dest.writeString(this.idTypeDesc);
		dest.writeString(this.netCus);
		dest.writeString(this.netName);
		dest.writeString(this.eCustNm);
		dest.writeString(this.platformFlag);
	}
}
