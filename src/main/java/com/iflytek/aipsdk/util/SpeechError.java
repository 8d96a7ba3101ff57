package com.iflytek.aipsdk.util;

import unnamed.SpeechMessages;

/**
 * An SDK error: its code and a readable message in the SDK's language (SpeechMessages).
 */
public class SpeechError extends Exception {

	private static final long serialVersionUID = 1L;

	private int errorCode;
	private String message;

	public SpeechError(int errorCode) {
		this.errorCode = errorCode;
		// The message ends with the code in brackets, e.g. "... (20001)".
		this.message = SpeechMessages.getMessage(messageIndex(errorCode)) + " (" + errorCode + ")";
	}

	/**
	 * The SDK's error codes as indexes of the message tables; other codes get the generic text.
	 */
	private static int messageIndex(int errorCode) {
		// The indexes don't follow the order of the codes: 20005 maps to 10 and 20006 to 9.
		switch (errorCode) {
		case 20001:
			return 1;
		case 20002:
			return 2;
		case 20003:
			return 3;
		case 20005:
			return 10;
		case 20006:
			return 9;
		case 20009:
			return 13;
		case 20011:
			return 15;
		default:
			return -1;
		}
	}

	public int getErrorCode() {
		return errorCode;
	}

	@Override
	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		// This replaces the whole message, code suffix included. toString uses whatever is set.
		this.message = message;
	}

	@Override
	public String toString() {
		return "SpeechError " + errorCode + ": " + message;
	}
}
