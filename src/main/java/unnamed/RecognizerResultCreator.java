package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.iflytek.aipsdk.asr.RecognizerResult;

/**
 * The Parcel constructor must read in the same order the result was written.
 */
public class RecognizerResultCreator implements Parcelable.Creator<RecognizerResult> {

	@Override
	public RecognizerResult createFromParcel(Parcel in) {
		return new RecognizerResult(in);
	}

	@Override
	public RecognizerResult[] newArray(int size) {
		return new RecognizerResult[size];
	}
}
