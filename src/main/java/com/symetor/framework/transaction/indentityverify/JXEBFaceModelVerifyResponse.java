/*
 * Response for the JXEBFaceModelVerify transaction, built like CommFaceModelVerifyResponse but
 * with a three-field SubBean that has no trace ID. The constructor registers SubBean as the nested
 * bean class, and getSubJsonBean substitutes an empty SubBean when none was decoded.
 */
package com.symetor.framework.transaction.indentityverify;

import android.support.annotation.NonNull;

import com.symetor.framework.transaction.securityserver.SecurityServerTxRouteResponse;

/**
 * 人脸多模型比对
 */
public class JXEBFaceModelVerifyResponse extends SecurityServerTxRouteResponse {

    private static final String TAG = JXEBFaceModelVerifyResponse.class.getSimpleName();

    @Override
    public String toString() {
        // With no decoded bean this prints JXEBFaceModelVerifyResponse{}SubBean{Cmp_Rslt_Ind='',
        // Smlr_Dgr_Cmnt='', Enc_Rslt_Info=''}.
        return "JXEBFaceModelVerifyResponse{}" + getSubJsonBean();
    }

    public JXEBFaceModelVerifyResponse() {
        super();
        setSubJsonBeanClass(JXEBFaceModelVerifyResponse.SubBean.class);
    }

    @NonNull
    @Override
    public BaseEnCodeJsonBean getSubJsonBean() {
        BaseEnCodeJsonBean subJsonBean = super.getSubJsonBean();
        if (null == subJsonBean) {
            // Built fresh on each call and not kept, so it only serves reads.
            subJsonBean = new SubBean();
        }
        return subJsonBean;
    }

    public static class SubBean extends BaseEnCodeJsonBean {
        public String Cmp_Rslt_Ind = "";    //是否比对成功
        public String Smlr_Dgr_Cmnt = "";   //相似度比对结果
        public String Enc_Rslt_Info = "";   //交易结果信息

        @Override
        public String toString() {
            return "SubBean{" +
                    "Cmp_Rslt_Ind='" + Cmp_Rslt_Ind + '\'' +
                    ", Smlr_Dgr_Cmnt='" + Smlr_Dgr_Cmnt + '\'' +
                    ", Enc_Rslt_Info='" + Enc_Rslt_Info + '\'' +
                    '}';
        }
    }

}
