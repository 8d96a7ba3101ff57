/*
 * Extends GspUc10003ResponseBean with a FingerInfo object that holds fingerPrintNo and secretStr
 * as text.
 */
package com.symetor.fintech.app.productions.sdga.bean;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc10003ResponseBean;

public class YnGspUc10003ResponseBean extends GspUc10003ResponseBean {

    private FingerInfo fingerInfo;

    public FingerInfo getFingerInfo() {
        return fingerInfo;
    }

    public void setFingerInfo(FingerInfo fingerInfo) {
        this.fingerInfo = fingerInfo;
    }

    /**
     * FingerInfo is a non-static inner class, so each instance belongs to an enclosing
     * YnGspUc10003ResponseBean and needs one to be created.
     */
    public class FingerInfo {

        /**
         * Package-private fields, which code in this package can reach without the accessors.
         */
        String fingerPrintNo;
        String secretStr;

        public String getFingerPrintNo() {
            return fingerPrintNo;
        }

        public void setFingerPrintNo(String fingerPrintNo) {
            this.fingerPrintNo = fingerPrintNo;
        }

        public String getSecretStr() {
            return secretStr;
        }

        public void setSecretStr(String secretStr) {
            this.secretStr = secretStr;
        }
    }
}
