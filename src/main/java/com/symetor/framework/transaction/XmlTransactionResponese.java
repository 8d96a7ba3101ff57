/*
 * Base response for XML replies, holding three public string fields a subclass can fill, with a
 * helper that wraps XmlUtils.getBean.
 */
package com.symetor.framework.transaction;

import com.symetor.common.util.XmlUtils;

public abstract class XmlTransactionResponese extends TransactionResponse {
    public String RETURN_CODE = "";
    public String RETURN_MSG = "";
    public String SUCCESS = "";

    /**
     * 解析方法
     * 
     * @param xml
     *            需要解析的数据
     * @param root
     *            根节点
     * @param beanClazz
     *            解析成的对象
     * @param <T>
     */
    public <T> T parseResult(String xml, String root, Class<T> beanClazz) throws TransactionException {
        T data = null;
        try {
            // Any exception from XmlUtils.getBean is rethrown as TransactionException carrying
            // only its toString text, so the original stack trace is dropped.
            data = XmlUtils.getBean(xml, root, beanClazz);
        } catch (Exception e) {
            throw new TransactionException(e.toString());
        }
        return data;
    }

    @Override
    public String toString() {
        return "XmlTransactionResponese{" + "RETURN_CODE='" + RETURN_CODE + '\'' + ", RETURN_MSG='" + RETURN_MSG + '\'' + ", SUCCESS='" + SUCCESS + '\'' + '}';
    }
}
