/*
 * Holds the reply to the face-model verification. The constructor registers SubBean as the class
 * for the nested body. getSubJsonBean returns the base class's bean or, when that is null, a fresh
 * empty SubBean, so the @NonNull promise holds.
 */
package com.symetor.framework.transaction.indentityverify;

import android.support.annotation.NonNull;

import com.symetor.framework.transaction.securityserver.SecurityServerTxRouteResponse;

/**
 * 描述：人脸验证的响应报文
 */

public class STCommFaceModelVerifyResponse extends SecurityServerTxRouteResponse{
    private static final String TAG = STCommFaceModelVerifyResponse.class.getSimpleName();
    public STCommFaceModelVerifyResponse(){
        // This runs in the constructor so the sub-bean class is known before any reply is handled
        // by this instance.
        setSubJsonBeanClass(STCommFaceModelVerifyResponse.SubBean.class);
    }

    @Override
    public String toString() {
        return "STCommFaceModelVerifyResponse{" +
		"}" + getSubJsonBean();
    }

    @NonNull
    @Override
    public BaseEnCodeJsonBean getSubJsonBean() {
        // When the base returns null, the fallback SubBean is not stored. Each such call returns a
        // new object, so edits to it are lost.
        BaseEnCodeJsonBean subBean = super.getSubJsonBean();
        if (subBean == null) {
            subBean = new STCommFaceModelVerifyResponse.SubBean();
        }
        return subBean;
    }
    public static class SubBean extends BaseEnCodeJsonBean {
        public String Comm_Auth_Fields = "";
        public String SYS_EVT_TRACE_ID = "";

        @Override
        public String toString() {
            return "SubBean{" +
                    "Comm_Auth_Fields='" + Comm_Auth_Fields + "'" +
                    "SYS_EVT_TRACE_ID='" + SYS_EVT_TRACE_ID + "'" +
		"}";
        }

    }
}
