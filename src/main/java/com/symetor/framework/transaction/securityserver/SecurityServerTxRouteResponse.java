/*
 * Holds the route endpoint's outer reply: a code, a message, and an encrypted inner payload. It
 * decrypts that payload and parses it with Gson into the bean class a subclass sets.
 * getSubJsonBean wraps the checked method and returns null if anything is thrown, and the first
 * parsed bean is kept in mSubJsonBean and reused afterwards.
 */
package com.symetor.framework.transaction.securityserver;

import android.text.TextUtils;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.safe.EbsSafeManager;
import com.symetor.framework.transaction.GenericResponse;
import com.google.gson.Gson;

/**
 * 路由接口的返回对象
 * <p>
 * 路由接口一层返回结构
 * <p>
 * "Res_Rtn_Code": "000000",
 * "Res_Rtn_Msg": "Successed"，
 * "Res_Rtn_Data": {
 * "Cntur_Inf": "",
 * "Ret_Enc_Inf": "xxxx"
 * }
 * <p>
 * Ret_Enc_Inf 是返回的加密信息即二层业务bean
 */

public class SecurityServerTxRouteResponse extends GenericResponse {

    /**
     * These names match the JSON keys of the outer reply shown in the class comment.
     */
    private String Res_Rtn_Code;
    private String Res_Rtn_Msg;


    private String Ret_Enc_Inf; // 加密业务OJB

    protected final String TAG = getClass().getSimpleName();

    public String getReturnCode() {
        return Res_Rtn_Code;
    }

    public String getReturnMsg() {
        return Res_Rtn_Msg;
    }

    public String getResultEncodeInfo() {
        return Ret_Enc_Inf;
    }

    /**
     * If no bean class is set, the payload is decrypted but not parsed, and null is returned.
     */
    private Class<? extends BaseEnCodeJsonBean> mSubJsonBeanClass;
    private BaseEnCodeJsonBean mSubJsonBean;

    protected void setSubJsonBeanClass(Class<? extends BaseEnCodeJsonBean> clazz) {
        this.mSubJsonBeanClass = clazz;
    }

    /**
     * 提供给界面的获取解析二层bean接口
     *
     * @return
     */
    public BaseEnCodeJsonBean getSubJsonBean() {
        BaseEnCodeJsonBean subjsonBean = null;
        try {
            subjsonBean = getSubJsonBeanUnCheck();
        } catch (Exception e) {
        }
        return subjsonBean;
    }

    /**
     * 获取解析二层bean
     *
     * @return
     */
    protected BaseEnCodeJsonBean getSubJsonBeanUnCheck() throws Exception {
        BaseEnCodeJsonBean subjsonBean = null;
        if (mSubJsonBean != null) {
            subjsonBean = mSubJsonBean;
        } else {
            // 二层信息获取
            String encodeResult = getResultEncodeInfo();
            // Returns null when the encrypted payload is empty or decrypts to an empty string;
            // nothing is cached, so the next call tries again.
            if (TextUtils.isEmpty(encodeResult)) return null;
            // 二层信息解密
            String decodeContent = EbsSafeManager.getSsyDecryptString(encodeResult);
            MbsLogManager.logD(" decodeContent = " + decodeContent + ",");
            if (TextUtils.isEmpty(decodeContent)) return null;
            // 解析二层信息
            if (mSubJsonBeanClass != null)
                mSubJsonBean = new Gson().fromJson(decodeContent, mSubJsonBeanClass);
            subjsonBean = mSubJsonBean;
        }
        return subjsonBean;
    }


    /**
     * Empty base type for inner beans. Subclasses declare the fields that Gson fills from the
     * decrypted JSON.
     */
    public static class BaseEnCodeJsonBean {
    }
}
