/*
 * Single-method callback that is handed a request object as an Object.
 */
package com.symetor.framework.transaction.mbsChannel;

public interface MbsChnlReqCallBack {
	void moveOn(Object req);
}
