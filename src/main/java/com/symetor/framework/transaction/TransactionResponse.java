package com.symetor.framework.transaction;

import com.google.gson.Gson;
import com.symetor.common.net.httpconnection.MbsResult;
import com.symetor.framework.async.ResultListener;

import java.io.InputStream;
import java.io.Serializable;

/**
 * 所有交易应答的基类；由TransactionRequest的后台任务产生，可被CcbRequestCache缓存。
 * 默认的解析把报文按JSON（Gson）填成与本对象同类的新对象；子类按报文格式重写。
 */
public abstract class TransactionResponse implements Serializable {

    /** 解析一次请求的结果，默认取字符串内容交给parseResult(String, InputStream) */
    public <T> T parseResult(MbsResult mbsResult, TransactionRequest request, String txCode, ResultListener l)
            throws TransactionException {
        if (mbsResult == null) {
            return null;
        }
        return parseResult(mbsResult.getStrContent(), mbsResult.getOrgInputStream());
    }

    /** 带原始字节流的解析，默认只用字符串 */
    public <T> T parseResult(String content, InputStream orgInputStream) throws TransactionException {
        return parseResult(content);
    }

    /** JSON报文按本类的字段解析成新的应答对象 */
    @SuppressWarnings("unchecked")
    public <T> T parseResult(String json) throws TransactionException {
        if (json == null) {
            return null;
        }
        try {
            return (T) new Gson().fromJson(json, getClass());
        } catch (Exception e) {
            throw new TransactionException(e.getMessage(), e);
        }
    }
}
