/*
 * Base class for transaction responses that sorts an HTTP result into a normal reply, a connection
 * failure or a server error code, and hands only normal replies (200, 701, 702) to the subclass's
 * parseNormal. parseResult first stores the listener, transaction code and request in protected
 * fields, and subclasses such as GenericResponse read those fields while parsing. Failures become
 * a TransactionException. That exception is thrown when the listener is not a
 * RunUiThreadResultListener; otherwise it is passed to handleInnerConnException and null is
 * returned. Error codes and timeouts are looked up from CcbRequestController.
 */
package com.symetor.framework.transaction;

import android.text.TextUtils;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.net.httpconnection.MbsResult;
import com.symetor.framework.app.CcbActivityManager;
import com.symetor.framework.async.ResultListener;
import com.symetor.framework.tip.database.CcbTipManager;
import com.symetor.framework.util.CcbUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CcbBaseTransactionResponse extends TransactionResponse {
	/**
	 * 标记当前responce对应的Request是否是用UI线程的Result回调
	 */
	protected boolean isUiThreadListener=false;
	/**
	 *  当前responce 对应的Request
	 */
	protected TransactionRequest mRequest;
	/**
	 * 当前responce 对应的交易码
	 */
	protected String mTxcode;
	/**
	 * 当前responce 对应的回调监听
	 */
	protected ResultListener mResultListener;
	

	private Map<String, List<String>> headerMap;
	private long resultTime = 0L;
	@Override
	public <T> T parseResult(MbsResult mbsResult, TransactionRequest request,
			String txCode, ResultListener l) throws TransactionException {
		mResultListener=l;
		// This flag picks the failure path everywhere below: when it is true, errors go to the
		// listener and null is returned instead of throwing.
		isUiThreadListener = mResultListener instanceof RunUiThreadResultListener;
		mTxcode=txCode;
		mRequest=request;
		int responseCode = mbsResult.getResponseCode();
		String contentStr = mbsResult.getStrContent();
		Object responseObj = null;
		// A non-empty body containing neither "</" nor "/>" is treated as not markup, and is then
		// probed to see whether it parses as a JSON object.
		if(!TextUtils.isEmpty(contentStr) && -1 == contentStr.indexOf("</") && -1 == contentStr.indexOf("/>")){
			boolean isJsonBody = true;
			try {
				new JSONObject(contentStr);
			} catch (JSONException e) {
				isJsonBody = false;
			}

			if(!isJsonBody){
				// Non-JSON text loses its newlines and has each backslash doubled, then is written
				// back into mbsResult so parseNormal reads the altered text; for example a\b
				// followed by a newline becomes a\\b.
				contentStr =  contentStr.replace("\n","").replace("\\","\\\\");
				mbsResult.setString(contentStr);
			}
		}
		if (200 == responseCode || 701 == responseCode || 702 == responseCode) {
			MbsLogManager.logD("================正常业务逻辑 code="+responseCode+"=================");
			responseObj =parseNormal(mbsResult);
			// The headers and the receive time are set on the parsed object, not on this instance,
			// so callers read them through the getters of the returned response.
			if (responseObj != null && responseObj instanceof CcbBaseTransactionResponse){
				((CcbBaseTransactionResponse) responseObj).headerMap = mbsResult.getHeader();
				((CcbBaseTransactionResponse) responseObj).resultTime = System.currentTimeMillis();
			}
		} else {
			// A non-null connection exception means the request was cancelled or timed out;
			// otherwise the server answered with an unexpected status code.
			if (mbsResult.getConnExp() != null) {
				//canceled 或者timeout 的处理
				boolean wifiOrMobile = false;
				if (CcbUtils.isMobile(CcbActivityManager.getInstance().getTopActivity()) || CcbUtils.isWIFI(CcbActivityManager.getInstance().getTopActivity())) {
					//手机连接数据网络或者wifi网络
					wifiOrMobile = true;
				}
				String defaultConnMsg;
				if (wifiOrMobile) {
					defaultConnMsg = "服务或网络繁忙，请稍后再试。如有疑问，请拨打95533咨询客服。";
				} else {
					defaultConnMsg = "您的手机未连接网络，请检查网络设置。";
				}
				// The configured timeout code for this transaction's group is used, falling back
				// to the default group's code when the transaction is in no group.
				String pojoCode=CcbRequestController.getInstance().getConnErrorCode(mTxcode);
				
				// mTxcode is overwritten below, so the unprefixed code is kept to rebuild the code
				// for the UI-listener path.
				String mTxcode_tmp = mTxcode;
				TransactionException transactionException = new TransactionException(pojoCode,defaultConnMsg,mbsResult.getConnExp());
				transactionException.setType(TransactionException.ExceptionType.CONNECTION_TIMEOUT);
				String newCode;
				if(TextUtils.isEmpty(pojoCode)){
					newCode = mTxcode;
				}else{
					// For transaction ABC and configured code E1, the code becomes ABC.E1; with no
					// configured code it stays ABC.
					newCode = String.format("%s.%s", mTxcode,pojoCode);
				}
				mTxcode=newCode;
				transactionException.setCode(mTxcode);
				if(!isUiThreadListener){
					MbsLogManager.logD("================超时处理抛出默认处理===============");
					throw transactionException;
				}else{
					// On the UI path, an offline device gets the fixed code MCLW00000011 in place
					// of the configured one, and the exception code is rebuilt from the unprefixed
					// transaction code.
					if(wifiOrMobile){
						pojoCode=CcbRequestController.getInstance().getConnErrorCode(mTxcode_tmp);
					}else{
						pojoCode="MCLW00000011";
					}
					if(!TextUtils.isEmpty(pojoCode)){
						newCode = String.format("%s.%s", mTxcode_tmp,pojoCode);
					}else{
						newCode = mTxcode_tmp;
					}
					mTxcode=newCode;
				    transactionException.setCode(mTxcode);
				    MbsLogManager.logD("================超时处理 交给RunUiThreadResultListener处理===============");
				    ((RunUiThreadResultListener) mResultListener).handleInnerConnException(transactionException);
				}
				// The failure has already been delivered to the listener, so the caller receives
				// null rather than a response.
				return null;
			} else {
				//通信异常
				String oldCode = String.valueOf(responseCode);
				// For transaction ABC and status 500 the code is ABC.500; unlike the timeout path,
				// mTxcode itself is left unchanged.
				String newCode = String.format("%s.%s", txCode,oldCode);
				if(!isUiThreadListener){
					MbsLogManager.logD("====================code："+newCode+"抛出默认处理=========================");
					throw new TransactionException(newCode,"后端服务异常，请稍后再试。",null);
				}else{
					// Passing null returns the default group's timeout code, which is then used to
					// look up a display message for any transaction ("*").
					String pojoCode=CcbRequestController.getInstance().getConnErrorCode(null);
					String errMsg = CcbTipManager.getInstance().getFormatErrorMsg("*", pojoCode);
					if(TextUtils.isEmpty(errMsg)){
						errMsg = "服务或网络连接可能存在异常，请尝试以下方式或拨打95533寻求帮助：\n"
						+"1.您的当前网络状况欠佳，请点击“设置”，切换其它网络后重试。\n"+
								"2.您可尝试将飞行模式打开后再关闭，待网络恢复后重试。\n"+
								"3.您可尝试重启设备后重试。";
					}
					TransactionException exception = new TransactionException(newCode,errMsg,TransactionException.ExceptionType.CONNECTION_TIMEOUT,null);
					MbsLogManager.logD("====================code："+newCode+"交给RunUiThreadResultListener处理=========================");
					((RunUiThreadResultListener) mResultListener).handleInnerConnException(exception);
					return null;
				}
			}
		}
		return (T) responseObj;
	}
	
	/**
	 * Called only for status 200, 701 or 702, after the fields above have been set, so
	 * implementations can use mTxcode, mResultListener and isUiThreadListener.
	 */
	public abstract <T> T parseNormal(MbsResult mbsResult) throws TransactionException;

	/**
	 * Returns null when no headers were attached, which is the case for any object that
	 * parseResult did not return from a normal reply.
	 */
	public List<String> getHeaderMapValueByKey(String key){
		if(this.headerMap == null){
			return  null;
		}
		return headerMap.get(key);
	}

	public Map<String, List<String>> getHeaderMap() {
		return this.headerMap;
	}

	/**
	 * Epoch milliseconds set when this object was returned from a normal reply; otherwise 0.
	 */
	public long getResultTime(){
		return this.resultTime;
	}
}
