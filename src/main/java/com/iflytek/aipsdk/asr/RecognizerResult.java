/*
 * Wraps a recognition result string as a Parcelable so it can be passed between Android
 * components; the string constructor turns null into an empty string, and the Parcel constructor
 * reads back the one string that writeToParcel writes.
 */
package com.iflytek.aipsdk.asr;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.RecognizerResultCreator;

public class RecognizerResult implements Parcelable {
	public static final Parcelable.Creator<RecognizerResult> CREATOR = new RecognizerResultCreator();

	private String mResult = "";

	public RecognizerResult(String result) {
		if (null != result)
			mResult = result;
	}

	public RecognizerResult(Parcel in) {
		mResult = in.readString();
	}

	public String getResultString() {
		return mResult;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(mResult);
	}
}
