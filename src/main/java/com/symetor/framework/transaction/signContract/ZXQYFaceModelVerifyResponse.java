/*
 * Response for ZXQYFaceModelVerify built on FaceRecognitionBaseResponse. Its nested text bean
 * extends SecurityServerTxRouteResponse's BaseEnCodeJsonBean and exposes StrUsInd_1 and
 * PLAT_FLOW_NO, both empty by default.
 */
package com.symetor.framework.transaction.signContract;

import com.symetor.framework.transaction.facerecognition.FaceRecognitionBaseResponse;
import com.symetor.framework.transaction.securityserver.SecurityServerTxRouteResponse;

/**
 * 准信签认证响应类
 */
public class ZXQYFaceModelVerifyResponse extends FaceRecognitionBaseResponse
{
    public static class ZXQYFaceModelVerifyTextBean extends SecurityServerTxRouteResponse.BaseEnCodeJsonBean
    {
        public String StrUsInd_1 = "";//账号交易场景代码
        public String PLAT_FLOW_NO = "";//渠道流水号

        public String getStrUsInd_1()
        {
            return StrUsInd_1;
        }

        public String getPLAT_FLOW_NO()
        {
            return PLAT_FLOW_NO;
        }
    }

    /**
     * Sets ZXQYFaceModelVerifyTextBean as the sub-bean class on each call, then delegates to the
     * parent's getSubJsonBean.
     */
    @Override
    public SecurityServerTxRouteResponse.BaseEnCodeJsonBean getSubJsonBean()
    {
        setSubJsonBeanClass(ZXQYFaceModelVerifyTextBean.class);
        return super.getSubJsonBean();
    }
}
