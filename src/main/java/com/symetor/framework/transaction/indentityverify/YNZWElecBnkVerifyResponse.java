/*
 * Holds the reply to the electronic-bank verification. SubBean carries the result fields, and
 * getSubJsonBean falls back to an empty SubBean when the base has none. parseResult also stores
 * the raw reply text in the static field json before the normal parsing. That makes the latest raw
 * reply readable without the response instance.
 */
package com.symetor.framework.transaction.indentityverify;

import android.support.annotation.NonNull;

import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.transaction.securityserver.SecurityServerTxRouteResponse;

/**
 * 描述：建行用户认证响应报文，原始结果保存在json中
 */

public class YNZWElecBnkVerifyResponse extends SecurityServerTxRouteResponse{
    private static final String TAG = YNZWElecBnkVerifyResponse.class.getSimpleName();

    /**
     * This field is static and shared by all instances; each parse overwrites it. It is "" until
     * the first parseResult call.
     */
    public static String json = "";

    public YNZWElecBnkVerifyResponse(){
        setSubJsonBeanClass(YNZWElecBnkVerifyResponse.SubBean.class);

    }

    @Override
    public String toString() {
        return "YNZWElecBnkVerifyResponse{" +
		"}" + getSubJsonBean();
    }

    @NonNull
    @Override
    public BaseEnCodeJsonBean getSubJsonBean() {
        // The same null fallback as in the other responses applies. A new, unstored SubBean with
        // all fields "" is returned.
        BaseEnCodeJsonBean subBean = super.getSubJsonBean();
        if (subBean == null) {
            subBean = new YNZWElecBnkVerifyResponse.SubBean();
        }
        return subBean;
    }

    @Override
    public <T> T parseResult(final String result) throws TransactionException {
        // json is assigned before the base parse runs, so it holds the raw text even when parsing
        // throws TransactionException.
        json = result;
        return super.parseResult(result);

    }

    public static class SubBean extends BaseEnCodeJsonBean {
        public String AU_TXN_SN = "";
        public String RSP_CODE = "";
        public String RSP_DSC = "";
        public String USER_ID = "";
        public String Rmrk_1_Rsp_Cntnt = "";
        public String Rmrk_2_Rsp_Cntnt = "";
        public String Rmrk_3_Rsp_Cntnt = "";

    }
}
