/*
 * Wraps an inner parameter bean into an outer request. SYS_CODE, APP_NAME, MP_CODE and SEC_VERSION
 * are plain strings. setCcbParam turns the inner bean into fastjson text, runs it through
 * EncryptUtils.syyEncyptRequestBody and keeps only the returned string. TXCODE starts as
 * "CtidCertDownloadApl" and can be replaced by setTXCODE.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.safe.encode.EncryptUtils;

public class CtidPhoneCodeRequestBean {

        //系统名称
        @JSONField(name = "SYS_CODE")
        String SYS_CODE;

        //中台的tain
        @JSONField(name = "APP_NAME")

        String  APP_NAME ;

        //手机号标识
        @JSONField(name = "MP_CODE")
        String MP_CODE;

        //加密控制版本号
        @JSONField(name = "SEC_VERSION")
        String SEC_VERSION;
        //交易码
        @JSONField(name = "TXCODE")
        String TXCODE;

        // ccb param 的数据
        @JSONField(name = "ccbParam")
        String ccbParam ;


        /**
         * Only TXCODE gets a default; the other five fields stay null until set.
         */
        public CtidPhoneCodeRequestBean() {
            this.TXCODE = "CtidCertDownloadApl";
        }

        public String getSYS_CODE() {
            return SYS_CODE;
        }

        public void setSYS_CODE(String SYS_CODE) {
            this.SYS_CODE = SYS_CODE;
        }

        public String getAPP_NAME() {
            return APP_NAME;
        }

        public void setAPP_NAME(String APP_NAME) {
            this.APP_NAME = APP_NAME;
        }

        public String getMP_CODE() {
            return MP_CODE;
        }

        public void setMP_CODE(String MP_CODE) {
            this.MP_CODE = MP_CODE;
        }

        public String getSEC_VERSION() {
            return SEC_VERSION;
        }

        public void setSEC_VERSION(String SEC_VERSION) {
            this.SEC_VERSION = SEC_VERSION;
        }

        public String getTXCODE() {
            return TXCODE;
        }


        public void setTXCODE(String TXCODE) {
            this.TXCODE = TXCODE;
        }

        /**
         * Returns the processed string stored by the setter, not the bean that was passed in.
         */
        public String getCcbParam() {
            return ccbParam;
        }


        /**
         * The setter and getter types differ: a bean goes in and a String comes out. Each call
         * replaces the stored string with one built from the given bean's values at that moment.
         */
        public void setCcbParam(CtidCcbParamGetCodeRequestBean ccbParam) {
			  //进行加密
            LogUtils.i("syyDecryptResponseBody", "encrypting ccbParam");

            // fastjson turns a null bean into the text null, which is still passed on for
            // processing.
            String beanZip = EncryptUtils.getInstance().syyEncyptRequestBody(JSON.toJSONString(ccbParam));
            this.ccbParam = beanZip;
        }


        @Override
        public String toString() {
            return "CtidRequestBean{" +
                    "SYS_CODE='" + SYS_CODE + '\'' +
                    ", APP_NAME='" + APP_NAME + '\'' +
                    ", MP_CODE='" + MP_CODE + '\'' +
                    ", SEC_VERSION='" + SEC_VERSION + '\'' +
                    ", TXCODE='" + TXCODE + '\'' +
                    ", ccbParam='" + ccbParam + '\'' +
                    '}';
        }
    }
