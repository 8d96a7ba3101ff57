/*
 * Result of a GspUc10006 call: tokens, a creation time, a sign flag, paging counts and a
 * UserInfoResponseBean, each stored and returned unchanged. accessToken and token are separate
 * fields, so setting one leaves the other as it was. createtime is a String although the sample
 * shows a plain number, so any numeric comparison needs a parse first.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * <p>显示客户属性
 */
public class GspUc10006ResponseBean {


    /**
     * createtime : 1575466426
     * isSign : 0
     * txnCommCom : {"totalRec":1,"totalPage":1,"tCurrTotalRec":1,"tCurrTotalPage":1}
     */

    private String accessToken;
    private String createtime;
    /**
     * Primitive int, so an absent isSign reads as 0, the same value the sample shows; a caller
     * cannot tell missing from zero.
     */
    private int isSign;
    private String token;
    private TxnCommComBean txnCommCom;
    private UserInfoResponseBean userInfo;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public TxnCommComBean getTxnCommCom() {
        return txnCommCom;
    }

    public void setTxnCommCom(TxnCommComBean txnCommCom) {
        this.txnCommCom = txnCommCom;
    }

    public UserInfoResponseBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoResponseBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Static nested class, so it can be created without an outer instance. Its counters are ints
     * that default to 0; the sample's one record on one page maps directly onto them.
     */
    public static class TxnCommComBean {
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

        public int getTCurrTotalPage() {
            return tCurrTotalPage;
        }

        public void setTCurrTotalPage(int tCurrTotalPage) {
            this.tCurrTotalPage = tCurrTotalPage;
        }

        public int getTCurrTotalRec() {
            return tCurrTotalRec;
        }

        public void setTCurrTotalRec(int tCurrTotalRec) {
            this.tCurrTotalRec = tCurrTotalRec;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getTotalRec() {
            return totalRec;
        }

        public void setTotalRec(int totalRec) {
            this.totalRec = totalRec;
        }
    }
}
