/*
 * Parcelable value object for an industry app entry, holding names, area code, tips, type, three
 * index strings, four image strings and several limit strings. Three constructors accept growing
 * subsets of the fields. Parceling writes sixteen strings in a fixed order, and CREATOR reads them
 * back through the widest constructor.
 */
package com.symetor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HangYeAppInfo implements Parcelable {
	public String hangyeName;
	public String areaCode;
	public String tips;
	public String type;
	public String id;
	public String idx1;
	public String idx2;
	public String idx3;
	public String image1;
	public String image2;
	public String image3;
	public String image4;
	public String beiShu;
	public String onceLeastLimit;
	public String onceMaxLimit;
	public String totalLimit;
	public String budeng;
	public String jibie;
	/**
	 * Fills the images and the limit fields with empty strings rather than null, and sets budeng
	 * to "0". id and jibie are set by no constructor, so they stay null.
	 */
	public HangYeAppInfo(String hangyeName,String areaCode,String tips,String type,String idx1,String idx2,String idx3)
	{
		this.hangyeName = hangyeName;
		this.areaCode = areaCode;
		this.tips = tips;
		this.type = type;
		this.idx1 = idx1;
		this.idx2 = idx2;
		this.idx3 = idx3;
		this.image1 = "";
		this.image2 = "";
		this.image3 = "";
		this.image4 = "";
		this.beiShu = "";
		this.onceLeastLimit = "";
		this.onceMaxLimit = "";
		this.totalLimit = "";
		this.budeng = "0";
	}
	public HangYeAppInfo(String hangyeName,String areaCode,String tips,String type,String idx1,String idx2,String idx3,
			String image1,String image2,String image3,String image4)
	{
		this.hangyeName = hangyeName;
		this.areaCode = areaCode;
		this.tips = tips;
		this.type = type;
		this.idx1 = idx1;
		this.idx2 = idx2;
		this.idx3 = idx3;
		this.image1 = image1;
		this.image2 = image2;
		this.image3 = image3;
		this.image4 = image4;
		this.beiShu = "";
		this.onceLeastLimit = "";
		this.onceMaxLimit = "";
		this.totalLimit = "";
		this.budeng = "0";
	}
	public HangYeAppInfo(String hangyeName,String areaCode,String tips,String type,String idx1,String idx2,String idx3,
			String image1,String image2,String image3,String image4,
			String beiShu,String onceLeastLimit,String onceMaxLimit,String totalLimit,String budeng)
	{
		this.hangyeName = hangyeName;
		this.areaCode = areaCode;
		this.tips = tips;
		this.type = type;
		this.idx1 = idx1;
		this.idx2 = idx2;
		this.idx3 = idx3;
		this.image1 = image1;
		this.image2 = image2;
		this.image3 = image3;
		this.image4 = image4;
		this.beiShu = beiShu;
		this.onceLeastLimit = onceLeastLimit;
		this.onceMaxLimit = onceMaxLimit;
		this.totalLimit = totalLimit;
		this.budeng = budeng;
	}
	public static final Parcelable.Creator<HangYeAppInfo> CREATOR = new Parcelable.Creator<HangYeAppInfo>() {
		@Override
		public HangYeAppInfo createFromParcel(Parcel source) {
			// Java evaluates arguments left to right, so the sixteen readString calls land in
			// order on the constructor parameters. This order must match writeToParcel exactly:
			// swapping two writes would swap, for example, idx1 and idx2 on the receiving side. id
			// and jibie are not carried, so they come back null.
			return new HangYeAppInfo(source.readString(), source.readString(), source.readString(),source.readString(), source.readString(), 
					source.readString(), source.readString(),source.readString(), source.readString(), source.readString(), 
					 source.readString(),source.readString(), source.readString(), source.readString(), 
					 source.readString(), source.readString());
		}

		@Override
		public HangYeAppInfo[] newArray(int size) {
			return new HangYeAppInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order is the contract with createFromParcel, so a new field must go at the
		// same position in both places.
		dest.writeString(hangyeName);
		dest.writeString(areaCode);
		dest.writeString(tips);
		dest.writeString(type);
		dest.writeString(idx1);
		dest.writeString(idx2);
		dest.writeString(idx3);
		dest.writeString(image1);
		dest.writeString(image2);
		dest.writeString(image3);
		dest.writeString(image4);
		dest.writeString(beiShu);
		dest.writeString(onceLeastLimit);
		dest.writeString(onceMaxLimit);
		dest.writeString(totalLimit);
		dest.writeString(budeng);
	}

}
