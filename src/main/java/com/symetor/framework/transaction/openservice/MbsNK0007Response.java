/*
 * Holds an NK0007 reply: a countNum string and a list of IdTypeList entries, each pairing an
 * idType with its description. Each entry implements both Parcelable and Serializable, so an entry
 * can be passed on singly or inside a list.
 */
package com.symetor.framework.transaction.openservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.symetor.framework.transaction.MbsTransactionResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class MbsNK0007Response extends MbsTransactionResponse {
	public String countNum = "";
	/**
	 * The list starts empty rather than null, so callers can iterate over it before it is filled.
	 */
	public ArrayList<IdTypeList> idTypeList = new ArrayList<IdTypeList>();

	public static class IdTypeList implements Parcelable, Serializable {

		public String idType = "";
		public String idTypeDesc = "";

		public IdTypeList() {
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Reads idType then idTypeDesc, the same order writeToParcel uses; swapping one side only
		 * would swap the two values.
		 */
		protected IdTypeList(Parcel in) {
			this.idType = in.readString();
			this.idTypeDesc = in.readString();
		}

		/**
		 * Static creator Android uses to rebuild entries; newArray allocates null slots only.
		 */
		public static final Creator<IdTypeList> CREATOR = new Creator<IdTypeList>() {
			@Override
			public IdTypeList createFromParcel(Parcel source) {
				return new IdTypeList(source);
			}

			@Override
			public IdTypeList[] newArray(int size) {
				return new IdTypeList[size];
			}
		};

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.idType);
			dest.writeString(this.idTypeDesc);
		}
	}
}
