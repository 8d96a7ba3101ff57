/*
 * Callback contract with success and failure hooks, each given an untyped result.
 */
package com.symetor.framework.pageConfig.callBack;

public interface UploadCallBack {

    void success(Object obj);

    void failed(Object obj);
}
