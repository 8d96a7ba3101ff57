/*
 * Result of a GspUc20003 login: an int isSign, accessToken, a UserInfoResponseBean and a
 * TxnCommCom of paging counts. It has the same fields as GspUc10003ResponseBean, but neither this
 * class nor its TxnCommCom implements Serializable, so the two are not interchangeable where Java
 * serialization is required.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * 上送访问码登陆
 */
public class GspUc20003ResponseBean {

    /**
     * Primitive int, so an absent isSign reads 0, the same as an explicit 0.
     */
    private int isSign;
    private String accessToken;
    private UserInfoResponseBean userInfo;
    private TxnCommCom txnCommCom;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setTxnCommCom(TxnCommCom txnCommCom) {
        this.txnCommCom = txnCommCom;
    }

    public TxnCommCom getTxnCommCom() {
        return txnCommCom;
    }

    public void setUserInfo(UserInfoResponseBean userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfoResponseBean getUserInfo() {
        return userInfo;
    }

    /**
     * Non-static inner class, so an enclosing GspUc20003ResponseBean instance is needed to create
     * one. Its int counters default to 0; the sample shows all four at 1.
     */
    public class TxnCommCom {
        /**
         * totalRec : 1
         * totalPage : 1
         * tCurrTotalRec : 1
         * tCurrTotalPage : 1
         */

        private int tCurrTotalPage;
        private int tCurrTotalRec;
        private int totalPage;
        private int totalRec;

        public void setTCurrTotalPage(int tCurrTotalPage) {
            this.tCurrTotalPage = tCurrTotalPage;
        }

        public int getTCurrTotalPage() {
            return tCurrTotalPage;
        }

        public void setTCurrTotalRec(int tCurrTotalRec) {
            this.tCurrTotalRec = tCurrTotalRec;
        }

        public int getTCurrTotalRec() {
            return tCurrTotalRec;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalRec(int totalRec) {
            this.totalRec = totalRec;
        }

        public int getTotalRec() {
            return totalRec;
        }
    }
}
