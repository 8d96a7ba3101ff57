/*
 * Response for SPCommFaceModelVerify, built on SecurityServerTxRouteResponse, with SubBean.class
 * passed to setSubJsonBeanClass in the constructor. getSubJsonBean is overridden to return a new
 * empty SubBean when the base has none, so toString and other callers never get null from it.
 */
package com.symetor.framework.transaction.indentityverify;

import android.support.annotation.NonNull;

import com.symetor.framework.transaction.securityserver.SecurityServerTxRouteResponse;

/**
 * @describe:人脸识别
 */
public class SPCommFaceModelVerifyResponse extends SecurityServerTxRouteResponse {
    private static final String TAG = SPCommFaceModelVerifyResponse.class.getSimpleName();

    public SPCommFaceModelVerifyResponse() {
        setSubJsonBeanClass(SubBean.class);
    }

    @Override
    public String toString() {
        return "SPCommFaceModelVerifyResponse{}" + getSubJsonBean();
    }

    @NonNull
    @Override
    public BaseEnCodeJsonBean getSubJsonBean() {
        BaseEnCodeJsonBean subJsonBean = super.getSubJsonBean();
        // The fallback is held only in a local variable and is not stored. Each call made while
        // the base holds no bean therefore returns a fresh SubBean whose fields are all empty
        // strings.
        if (subJsonBean == null) {
            subJsonBean = new SubBean();
        }
        return subJsonBean;
    }

    public static class SubBean extends BaseEnCodeJsonBean {
        public String Comm_Auth_Fields = ""; //公共字段域值,
        public String SYS_EVT_TRACE_ID = ""; //安全服务能力平台系统内环境事件流水号,
        public String Cmp_Rslt_Ind = ""; //匹配结果指示,
        public String Smlr_Dgr_Cmnt = ""; //相似度,
        public String Enc_Rslt_Info = ""; //加密结果信息,

        @Override
        public String toString() {
            return "SubBean{" +
                    "Comm_Auth_Fields='" + Comm_Auth_Fields + '\'' +
                    "SYS_EVT_TRACE_ID='" + SYS_EVT_TRACE_ID + '\'' +
                    "Cmp_Rslt_Ind='" + Cmp_Rslt_Ind + '\'' +
                    ", Smlr_Dgr_Cmnt='" + Smlr_Dgr_Cmnt + '\'' +
                    ", Enc_Rslt_Info='" + Enc_Rslt_Info + '\'' +
                    '}';
        }

    }
}
