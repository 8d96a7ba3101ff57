/*
 * Base for plain HTTP transaction responses; its default parseResult returns the given JSON text
 * unchanged, and subclasses may override it and throw TransactionException.
 */
package com.symetor.framework.transaction.generic;

import com.symetor.framework.transaction.TransactionException;

/**
 * 通用的http交易的返回
 */
public abstract class GenericTransactionResponse {



    /**
     * json解析
     *
     * @return 解析结果
     */
    public String parseResult(String json) throws TransactionException {
        return json;
    }
}
