package com.symetor.framework.transaction;

import com.symetor.common.net.httpconnection.MbsConnectionTypeEnum;
import com.symetor.common.net.httpconnection.MbsRequest;
import com.symetor.common.net.httpconnection.MbsResult;
import com.symetor.framework.async.ResultListener;
import com.symetor.framework.util.CcbContextUtils;

import java.util.HashMap;

/**
 * 通用HTTP请求：按setUrl/setMethod给定的地址和方法，把requestParams作为表单参数发出，
 * 应答交给T.parseResult解析。
 */
public class GenericRequest<T extends CcbBaseTransactionResponse> extends TransactionRequest<T> {

    /** 请求参数 */
    public HashMap<String, String> requestParams = new HashMap<String, String>();

    private ResultListener mResultListener;

    public GenericRequest(Class<T> responseClass) {
        super(responseClass);
    }

    @Override
    public void send(ResultListener<T> listener) {
        mResultListener = listener;
        super.send(listener);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected T send() throws TransactionException {
        MbsRequest request = new MbsRequest(true, CcbContextUtils.getCcbContext().getApplicationContext());
        if (mRequestTimeOutOffset != 0) {
            request.soTimeOut = mRequestTimeOutOffset;
        }
        request.setUrl(getUrl());
        request.setMethod(getMethod());
        request.setHeader(getHeaders());
        request.setParams(requestParams);
        MbsResult result = request.http4Result(MbsConnectionTypeEnum.CONNECTION_COMMON);
        try {
            T response = responseClass.newInstance();
            return (T) response.parseResult(result, this, "", mResultListener);
        } catch (TransactionException e) {
            throw e;
        } catch (Exception e) {
            throw new TransactionException(e.getMessage());
        }
    }
}
