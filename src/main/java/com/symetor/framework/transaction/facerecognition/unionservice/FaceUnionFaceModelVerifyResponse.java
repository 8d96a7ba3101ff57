/*
 * Holds the reply of the face-verify transaction. The constructor registers SubBean as the class
 * for the nested JSON bean, and getSubJsonBean returns that bean or an empty SubBean. SubBean
 * exposes the comparison flag, the similarity score and the encoded result. Its helpers turn the
 * flag text into a boolean and the score text into a double.
 */
package com.symetor.framework.transaction.facerecognition.unionservice;

import android.support.annotation.NonNull;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.transaction.facerecognition.unionservice.base.FaceUnionServiceBaseResponse;
import com.symetor.framework.transaction.securityserver.SecurityServerTxRouteResponse;

public class FaceUnionFaceModelVerifyResponse extends FaceUnionServiceBaseResponse {
    private static final String TAG = FaceUnionFaceModelVerifyResponse.class.getSimpleName();

    public FaceUnionFaceModelVerifyResponse(){
        setSubJsonBeanClass(SubBean.class);
    }

    @Override
    public String toString() {
        // Prints the empty braces followed by the sub bean's own toString; because getSubJsonBean
        // never returns null, that part is always present.
        return "FaceUnionFaceModelVerifyResponse{" +
                "}" + getSubJsonBean();
    }

    @NonNull
    @Override
    public SecurityServerTxRouteResponse.BaseEnCodeJsonBean getSubJsonBean() {
        SecurityServerTxRouteResponse.BaseEnCodeJsonBean subJsonBean = super.getSubJsonBean();
        if (null == subJsonBean) {
            // The fallback is built fresh on each call and not kept, so all its fields hold the
            // empty defaults and getAuthResult on it gives false.
            subJsonBean = new SubBean();
        }
        return subJsonBean;
    }

    public static class SubBean extends SecurityServerTxRouteResponse.BaseEnCodeJsonBean{
        public String Cmp_Rslt_Ind = "";
        public String Rslt_Ret_Inf = "";
        public String Smlr_Dgr_Cmnt = "";
        public String Enc_Rslt_Info = "";

        public boolean getAuthResult() {
            // Only the exact lowercase text true counts; "True", "1" or "" all give false.
            return "true".equals(Cmp_Rslt_Ind);
        }

        public String getAuthResultStr() { return Cmp_Rslt_Ind; }

        /**
         * Falls back to 0.0 when the text is missing or not a number, for example "" or "abc";
         * the error is only logged.
         */
        public double getAuthScore() {
            double score = 0.0;
            if (Smlr_Dgr_Cmnt == null) {
                return score;
            }
            try {
                // For example, "87.5" parses to 87.5 and becomes the returned score.
                score = Double.valueOf(Smlr_Dgr_Cmnt);
            } catch (NumberFormatException e) {
                MbsLogManager.logE(e.getMessage());
            }
            return score;
        }

        public String getAuthScoreStr() { return Smlr_Dgr_Cmnt; }

        public String getAuthEncodeResult() { return Enc_Rslt_Info; }

        @Override
        public String toString() {
            return "SubBean{" +
                    "Cmp_Rslt_Ind='" + Cmp_Rslt_Ind + '\'' +
                    ", Rslt_Ret_Inf='" + Rslt_Ret_Inf + '\'' +
                    ", Smlr_Dgr_Cmnt='" + Smlr_Dgr_Cmnt + '\'' +
                    ", Enc_Rslt_Info='" + Enc_Rslt_Info + '\'' +
                    '}';
        }
    }
}
