/*
 * Response for SHFHIdentityVerify, built on SecurityServerTxRouteResponse. The constructor passes
 * SubBean.class to setSubJsonBeanClass, and toString appends whatever getSubJsonBean() returns to
 * a fixed prefix. SubBean keeps five private string fields with plain getters and setters, and its
 * own toString prints all five.
 */
package com.symetor.framework.transaction.indentityverify;

import com.symetor.framework.transaction.securityserver.SecurityServerTxRouteResponse;

/**
 * @describe:上海
 */
public class SHFHIdentityVerifyResponse extends SecurityServerTxRouteResponse {
    public SHFHIdentityVerifyResponse() {
        // This is set in the constructor, so every instance has SubBean registered before any
        // other method is called on it.
        setSubJsonBeanClass(SubBean.class);
    }

    @Override
    public String toString() {
        // If getSubJsonBean() returns null, string concatenation prints "null" after the prefix.
        return "SHFHIdentityVerifyResponse{}" + getSubJsonBean();
    }

    /**
     * The field names match the keys in the sample block below. Rslt_Ret_Inf holds several
     * slash-separated values in one string, which this class does not split.
     */
    public static class SubBean extends BaseEnCodeJsonBean {

        /*"Trans_Flow_ID":"1190681",
        "MERCHANTNO":" ",
        "MERCHANTNAME":" ",
        "Rslt_Ret_Inf":"00/完全匹配/4/0.85",
        "Smlr_Dgr_Cmnt":"0"*/

        private String Trans_Flow_ID;
        private String MERCHANTNO;
        private String MERCHANTNAME;
        private String Rslt_Ret_Inf;
        private String Smlr_Dgr_Cmnt;


        @Override
        public String toString() {
            return "SubBean{" +
                    "Trans_Flow_ID='" + Trans_Flow_ID + '\'' +
                    ", MERCHANTNO='" + MERCHANTNO + '\'' +
                    ", MERCHANTNAME='" + MERCHANTNAME + '\'' +
                    ", Rslt_Ret_Inf='" + Rslt_Ret_Inf + '\'' +
                    ", Smlr_Dgr_Cmnt='" + Smlr_Dgr_Cmnt + '\'' +
                    '}';
        }

        public String getTrans_Flow_ID() {
            return Trans_Flow_ID;
        }

        public void setTrans_Flow_ID(String trans_Flow_ID) {
            Trans_Flow_ID = trans_Flow_ID;
        }

        public String getMERCHANTNO() {
            return MERCHANTNO;
        }

        public void setMERCHANTNO(String MERCHANTNO) {
            this.MERCHANTNO = MERCHANTNO;
        }

        public String getMERCHANTNAME() {
            return MERCHANTNAME;
        }

        public void setMERCHANTNAME(String MERCHANTNAME) {
            this.MERCHANTNAME = MERCHANTNAME;
        }

        public String getRslt_Ret_Inf() {
            return Rslt_Ret_Inf;
        }

        public void setRslt_Ret_Inf(String rslt_Ret_Inf) {
            Rslt_Ret_Inf = rslt_Ret_Inf;
        }

        public String getSmlr_Dgr_Cmnt() {
            return Smlr_Dgr_Cmnt;
        }

        public void setSmlr_Dgr_Cmnt(String smlr_Dgr_Cmnt) {
            Smlr_Dgr_Cmnt = smlr_Dgr_Cmnt;
        }

    }
}
