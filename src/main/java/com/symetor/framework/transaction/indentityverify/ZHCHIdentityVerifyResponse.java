/*
 * Holds the reply to ZHCHIdentityVerify. SubBean keeps the result indicator, a message, the
 * similarity score text, a flow identifier and the common auth fields, and adds getters that
 * interpret them. getSubJsonBean returns an empty SubBean when the base has none. On that empty
 * bean, getAuthResult is false and getAuthScore is 0.
 */
package com.symetor.framework.transaction.indentityverify;

import android.support.annotation.NonNull;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.transaction.securityserver.SecurityServerTxRouteResponse;

/**
 * 描述：人脸识别
 */
public class ZHCHIdentityVerifyResponse extends SecurityServerTxRouteResponse {
    private static final String TAG = ZHCHIdentityVerifyResponse.class.getSimpleName();

    public ZHCHIdentityVerifyResponse() {
        // This registers SubBean as the class for the nested reply body before any reply is
        // handled.
        setSubJsonBeanClass(SubBean.class);
    }

    @Override
    public String toString() {
        return "ZHCHIdentityVerifyResponse{" +
		"}" + getSubJsonBean();
    }

    @NonNull
    @Override
    public BaseEnCodeJsonBean getSubJsonBean() {
        // When the base returns null, a fresh unstored SubBean is returned on each call.
        BaseEnCodeJsonBean subBean = super.getSubJsonBean();
        if (subBean == null) {
            subBean = new SubBean();
        }
        return subBean;
    }

    public static class SubBean extends BaseEnCodeJsonBean {

        public String Cmp_Rslt_Ind = "";
        public String Rslt_Ret_Inf = "";
        public String Smlr_Dgr_Cmnt = "";
        public String Sys_Trans_Flow = "";
        public String Comm_Auth_Fields = "";

        public boolean getAuthResult() {
            // The match is exact and case-sensitive. "TRUE", "1", "" and null all give false.
            return "true".equals(Cmp_Rslt_Ind);
        }

        public String getAuthResultStr() {
            return Cmp_Rslt_Ind;
        }

        /**
         * Returns 0 when the text is missing or not a number, for example "" or "abc", and only
         * logs the error. "85.5" gives 85.5.
         */
        public double getAuthScore() {
            // A null value returns 0 without logging. Double.valueOf ignores surrounding spaces,
            // so " 85.5 " gives 85.5, and "1e2" gives 100.0. No range check is made.
            double score = 0;
            if (Smlr_Dgr_Cmnt == null) {
                return score;
            }
            try {
                score = Double.valueOf(Smlr_Dgr_Cmnt);
            } catch (NumberFormatException e) {
                MbsLogManager.logE(e.getMessage());
            }
            return score;
        }

        public String getAuthScoreStr() {
            // Returns the raw text, which may be "" or null, unlike the parsed value from
            // getAuthScore.
            return Smlr_Dgr_Cmnt;
        }

        @Override
        public String toString() {
            return "SubBean{" +
                    "Cmp_Rslt_Ind='" + Cmp_Rslt_Ind + '\'' +
                    ", Rslt_Ret_Inf='" + Rslt_Ret_Inf + '\'' +
                    ", Smlr_Dgr_Cmnt='" + Smlr_Dgr_Cmnt + '\'' +
                    ", Sys_Trans_Flow='" + Sys_Trans_Flow + '\'' +
                    ", Comm_Auth_Fields='" + Comm_Auth_Fields + '\'' +
                    '}';
        }
    }
}
