package com.iflytek.aipsdk.auth;

/**
 * Results of the biometric checks; code 0 means the engine accepted the request.
 */
public interface IAuthListener {
	void onVoiceprintResult(String result, int code, long sid, String type);

	void onFusionResult(String result, int code, long sid, String type);
}
