/*
 * Request type that fetches a plain URL with GET and turns the raw result into the typed response
 * through the response class's parseResult. The listener given to send(listener) is kept so that
 * parsing receives it when the worker later calls send().
 */
package com.symetor.framework.transaction;

import com.symetor.common.net.httpconnection.MbsConnectionTypeEnum;
import com.symetor.common.net.httpconnection.MbsResult;
import com.symetor.framework.async.ResultListener;
import com.symetor.framework.util.CcbContextUtils;

/**
 * 发送外部静态请求的请求类。
 * 
 */
public class StaticUrlRequest<T extends CcbBaseTransactionResponse> extends TransactionRequest<T> {

	// 结果回调
	private ResultListener mResultListener;
	/**
	 * 构造函数
	 * 
	 * @param responseClass
	 */
	public StaticUrlRequest(Class<T> responseClass) {
		super(responseClass);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.symetor.framework.transaction.TransactionRequest#send(com.symetor.framework
	 * .async.ResultListener)
	 */
	@Override
	public void send(ResultListener<T> listener) {
		// Stored before super.send, so parseResult receives it whenever the worker calls send().
		mResultListener = listener;
		super.send(listener);
	}

	@Override
	protected T send() throws TransactionException {
		com.symetor.common.net.httpconnection.MbsRequest request = new com.symetor.common.net.httpconnection.MbsRequest(true, CcbContextUtils.getCcbContext().getApplicationContext());
		// A zero offset keeps MbsRequest's default socket timeout.
		if (this.mRequestTimeOutOffset != 0) {
			request.soTimeOut = this.mRequestTimeOutOffset;
		}
		request.setUrl(getUrl());
		request.setMethod("GET");
		MbsResult result = request.http4Result(MbsConnectionTypeEnum.CONNECTION_CCBNETBANK);
		try {
			// The network call sits outside this try, so only instantiation and parsing failures
			// are rewrapped here, and only their message is kept. responseClass needs an
			// accessible constructor with no arguments.
			T response = responseClass.newInstance();
			return (T) response.parseResult(result, this,"",mResultListener);
		} catch (Exception e) {
			throw new TransactionException(e.getMessage());
		}
	}
}
