/*
 * Serializable result of password login: an int isSign, an accessToken String, a TxnCommCom of
 * paging counts and a UserInfoResponseBean. isSign is a primitive, so an absent value reads 0 and
 * cannot be told from a real 0, while the token and the nested objects stay null when absent.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;

/**
 * 密码登陆
 */
public class GspUc10003ResponseBean implements Serializable {

    private int isSign;
    private String accessToken;
    private TxnCommCom txnCommCom;
    private UserInfoResponseBean userInfo;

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
     * Non-static inner class, so each instance needs an enclosing GspUc10003ResponseBean; it
     * implements Serializable itself. Its four int counters default to 0, and the sample shows all
     * four at 1, one record on one page.
     */
    public class TxnCommCom implements Serializable {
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
