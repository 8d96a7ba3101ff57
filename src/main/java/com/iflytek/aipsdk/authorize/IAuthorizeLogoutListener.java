/*
 * Callback that receives the integer result code of an Authorize logout.
 */
package com.iflytek.aipsdk.authorize;

public interface IAuthorizeLogoutListener {
	void onLogoutResult(int code);
}
