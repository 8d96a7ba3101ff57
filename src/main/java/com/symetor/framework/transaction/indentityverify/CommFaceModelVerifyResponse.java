/*
 * Response for the CommFaceModelVerify transaction, whose data sits in a nested SubBean holding
 * the comparison flag, similarity result, result info and a trace ID. The constructor registers
 * SubBean as the nested bean class, and getSubJsonBean never hands back null.
 */
package com.symetor.framework.transaction.indentityverify;

import android.support.annotation.NonNull;

import com.symetor.framework.transaction.securityserver.SecurityServerTxRouteResponse;

/**
 * 人脸多模型比对
 */
public class CommFaceModelVerifyResponse extends SecurityServerTxRouteResponse {

    private static final String TAG = CommFaceModelVerifyResponse.class.getSimpleName();

    @Override
    public String toString() {
        // With no decoded bean this prints CommFaceModelVerifyResponse{}SubBean{Cmp_Rslt_Ind='',
        // Smlr_Dgr_Cmnt='', Enc_Rslt_Info='', SYS_EVT_TRACE_ID=''} from the empty fallback.
        return "CommFaceModelVerifyResponse{}" + getSubJsonBean();
    }

    public CommFaceModelVerifyResponse(){
        super();
        setSubJsonBeanClass( CommFaceModelVerifyResponse.SubBean.class  );
    }

    @NonNull
    @Override
    public BaseEnCodeJsonBean getSubJsonBean() {
        BaseEnCodeJsonBean subJsonBean = super.getSubJsonBean();
        // The fallback is a fresh empty SubBean built on every call and not stored, so values
        // written into it are not kept.
        if( null == subJsonBean ){
            subJsonBean = new SubBean();
        }
        return subJsonBean;
    }

    public static class SubBean extends BaseEnCodeJsonBean{
        public String Cmp_Rslt_Ind = "";    //是否比对成功
        public String Smlr_Dgr_Cmnt = "";   //相似度比对结果
        public String Enc_Rslt_Info = "";   //交易结果信息

        public String SYS_EVT_TRACE_ID = "";    //系统事件追踪

        @Override
        public String toString() {
            return "SubBean{" +
                    "Cmp_Rslt_Ind='" + Cmp_Rslt_Ind + '\'' +
                    ", Smlr_Dgr_Cmnt='" + Smlr_Dgr_Cmnt + '\'' +
                    ", Enc_Rslt_Info='" + Enc_Rslt_Info + '\'' +
                    ", SYS_EVT_TRACE_ID='" + SYS_EVT_TRACE_ID + '\'' +
                    '}';
        }
    }

}
