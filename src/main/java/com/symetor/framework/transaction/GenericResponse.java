/*
 * Generic response whose parseNormal hands the body text and original stream to the two-argument
 * parseResult and reports any failure through the base class's throw-or-listener rule.
 */
package com.symetor.framework.transaction;

import android.text.TextUtils;

import com.symetor.common.net.httpconnection.MbsResult;

public class GenericResponse extends CcbBaseTransactionResponse {


	@Override
	public <T> T parseNormal(MbsResult mbsResult) throws TransactionException {
		mbsResult.getResponseCode();
		String contentStr = mbsResult.getStrContent();
		Object response = null;
		try {
			response = parseResult(contentStr, mbsResult.getOrgInputStream());
		} catch (Throwable e) {
			if(!isUiThreadListener){
				throw new TransactionException(String.format("交易%s无法创建Response对象", (TextUtils.isEmpty(mTxcode))?"":mTxcode));
			}else{
				((RunUiThreadResultListener) mResultListener).handleInnerParseError();
				return null;
			}

		}
		return (T)response;
	}

}
