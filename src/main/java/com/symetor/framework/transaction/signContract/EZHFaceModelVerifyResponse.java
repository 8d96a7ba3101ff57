/*
 * Response for EZHFaceModelVerify. Its nested text bean reads back the scene code StrUsInd_1 and
 * the flow number PLAT_FLOW_NO, and both default to empty strings.
 */
package com.symetor.framework.transaction.signContract;

import com.symetor.framework.transaction.securityserver.SecurityServerTxRouteResponse;

/**
 * 行方认证响应类
 */
public class EZHFaceModelVerifyResponse extends SecurityServerTxRouteResponse
{
    public static class EZHFaceModelVerifyTextBean extends BaseEnCodeJsonBean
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
     * Sets EZHFaceModelVerifyTextBean as the sub-bean class on every call, then delegates to the
     * parent's getSubJsonBean.
     */
    @Override
    public BaseEnCodeJsonBean getSubJsonBean()
    {
        setSubJsonBeanClass(EZHFaceModelVerifyTextBean.class);
        return super.getSubJsonBean();
    }
}
