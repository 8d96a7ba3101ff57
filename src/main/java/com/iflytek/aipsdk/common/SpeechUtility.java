package com.iflytek.aipsdk.common;

import android.content.Context;

import com.iflytek.aipsdk.param.HashParam;

/**
 * The SDK-wide settings ("ca_path=...,res=1"), made once by createUtility; later calls merge their
 * parameters into it.
 */
public class SpeechUtility {

	private static SpeechUtility utility;

	private final Context context;
	private final HashParam params = new HashParam();

	private SpeechUtility(Context context) {
		// The application context is kept when there is one, so the static instance doesn't hold
		// the caller's context.
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static synchronized SpeechUtility createUtility(Context context, String params) {
		// Only the first call's context is used. Later calls only merge their parameters, and a
		// repeated key takes the new value.
		if (utility == null) {
			utility = new SpeechUtility(context);
		}
		utility.params.putMultiParam(params);
		return utility;
	}

	public static synchronized SpeechUtility getUtility() {
		// This is null until createUtility has run.
		return utility;
	}

	public Context getContext() {
		return context;
	}

	public String getParameter(String key) {
		return params.getString(key);
	}
}
