/*
 * Callback that receives the integer result code of an Authorize login.
 */
package com.iflytek.aipsdk.authorize;

public interface IAuthorizeLoginListener {

	void onLoginResult(int code);

}
