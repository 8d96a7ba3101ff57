/*
 * Parses an eBank response body into a typed response object. The raw text is first passed to the
 * request's saveMTTC, then read as JSON to decide success from several flag fields. A failure
 * becomes a TransactionException: error codes 0130Z1108006 and 0130Z1108007 map to a 701 security
 * exception and 0130Z1108912 maps to a 702 one. When isUiThreadListener is set, each error goes to
 * a RunUiThreadResultListener callback and null is returned; otherwise the exception is thrown. A
 * body that is not JSON skips the success check, and the text with the original input stream goes
 * to parseResult.
 */
package com.symetor.framework.transaction.ebank;

import android.text.TextUtils;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.net.httpconnection.MbsResult;
import com.symetor.framework.transaction.GenericResponse;
import com.symetor.framework.transaction.RunUiThreadResultListener;
import com.symetor.framework.transaction.TransactionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * eBank的返回数据解析类
 */
public class EbsP3TransactionResponse extends GenericResponse {

    @Override
    @SuppressWarnings("unchecked")
    public <T> T parseNormal(MbsResult mbsResult) throws TransactionException {
        String result = mbsResult.getStrContent(); // 返回结果明文数据
        ((EbsP3Request) mRequest).saveMTTC(result);
        T response = null;
        boolean isTransSuccess;
        // json解析成功字段
        try {
            JSONObject jsonObject = new JSONObject(result);
            // The flag checks run in order and later ones win: SUCCESS, then SUCCESS_B, then
            // status, then STATUS. E.g. {"SUCCESS":true,"status":false} ends as failure unless
            // STATUS is "0" or "Y".
            isTransSuccess = false;
            if (jsonObject.has("SUCCESS")) {
                // optBoolean accepts a JSON boolean or the string "true"/"false". The string check
                // below also counts "Y", "N" and "U" as success.
                isTransSuccess = jsonObject.optBoolean("SUCCESS", false);
                //判断商户接口判断成功字段
                String shopSucceess = jsonObject.optString("SUCCESS", "");
                //商户定义成功标示
                if (!TextUtils.isEmpty(shopSucceess) && ("Y".equals(shopSucceess) || "N".equals(shopSucceess) || "U".equals(shopSucceess))) {
                    isTransSuccess = true;
                }
            }
            // The mere presence of SUCCESS_B means success, whatever its value.
            if (jsonObject.has("SUCCESS_B")) {
                isTransSuccess = true;
            }

            if (jsonObject.has("status")) {
                // A lowercase status key overrides every earlier result in either direction.
                isTransSuccess = jsonObject.optBoolean("status", false);
            }
            //判断商户接口判断成功字段
            if (jsonObject.has("STATUS")) {
                String shopSucceess = jsonObject.optString("STATUS", "");
                //商户定义成功标示
                if (!TextUtils.isEmpty(shopSucceess) && ("0".equals(shopSucceess) || "Y".equals(shopSucceess.toUpperCase()))) {
                    isTransSuccess = true;
                }
            }

            if (!isTransSuccess) {
                // optString yields "" for a missing key, so a body without ERRORCODE produces a
                // message starting with a bare newline.
                String ERRORCODE = jsonObject.optString("ERRORCODE");
                String ERRORMSG = jsonObject.optString("ERRORMSG");
                StringBuilder sb = new StringBuilder();
                sb.append(ERRORCODE).append("\n");
                sb.append(ERRORMSG);
                // The exception is built in every case but thrown only outside listener mode; in
                // listener mode the request goes to the matching handler instead.
                if ("0130Z1108006".equals(ERRORCODE) || "0130Z1108007".equals(ERRORCODE)) {
                    boolean isSss = mRequest.isShowUi() ? false : true;
                    TransactionException e = new com.symetor.framework.transaction.SecurityException("701", sb.toString(), null);
                    if (isUiThreadListener) {
                        ((RunUiThreadResultListener) mResultListener).handleInner701(mRequest);
                        return null;
                    } else {
                        throw e;
                    }
                } else if ("0130Z1108912".equals(ERRORCODE)) {
                    boolean isSss = mRequest.isShowUi() ? false : true;
                    TransactionException e = new com.symetor.framework.transaction.SecurityException("702", sb.toString(), null);
                    if (isUiThreadListener) {
                        ((RunUiThreadResultListener) mResultListener).handleInner702(mRequest);
                        return null;
                    } else {
                        throw e;
                    }
                }

                // The error code is prefixed with the transaction code, e.g. mTxcode "A001" and
                // ERRORCODE "E12" give "A001.E12".
                String errorCodeMsg = String.format("%s.%s", mTxcode, ERRORCODE);
                TransactionException e = new TransactionException(errorCodeMsg, String.format("%s", ERRORMSG), null);

                if (isUiThreadListener) {
                    ((RunUiThreadResultListener) mResultListener).handleInnerTransException(e);
                    return null;
                } else {
                    throw e;
                }
            }

        } catch (TransactionException e) {
            // 监听模式下走回调通知，否则抛出
            if (isUiThreadListener) {
                ((RunUiThreadResultListener) mResultListener).handleInnerTransException(e);
                return null;
            } else {
                // In non-listener mode the exceptions thrown inside the try land in this catch and
                // are rethrown unchanged.
                throw e;
            }
        } catch (JSONException e) {
            // A JSON failure is logged at debug level only, so non-JSON bodies are treated as
            // successful and parsed below.
            MbsLogManager.logD("==========JSON解析异常 ，继续后续gson解析========");
        }
        try {
            // Any Throwable, including Errors, is wrapped into a TransactionException whose code
            // is mTxcode. The cause appears only in the log.
            response = parseResult(result, mbsResult.getOrgInputStream());
        } catch (Throwable e) {
            TransactionException e1 = new TransactionException(String.format("交易%s无法创建Response对象", TextUtils.isEmpty(mTxcode) ? "" : mTxcode));
            MbsLogManager.logE("==========创建Response对象失败========" + e.toString());
            e1.setCode(mTxcode);
            if (isUiThreadListener) {
                ((RunUiThreadResultListener) mResultListener).handleInnerTransException(e1);
                // In listener mode the method returns null after the callback.
                response = null;
            } else {
                throw e1;
            }
        }
        return response;
    }

}
