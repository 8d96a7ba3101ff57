/*
 * Holds one response's values as plain mutable fields: two token strings, a creation-time string,
 * an int flag, a nested counter bean and a user-info bean. Every accessor reads or writes one
 * field directly with no checks, so unset object fields stay null and unset ints stay 0.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspUc20006ResponseBean {


    private String accessToken;
    private String createtime;
    /**
     * A primitive int, so a response that omits it reads back as 0, the same as an explicit 0.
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
     * Static nested, so it can be created without an instance of the enclosing bean; it only
     * stores four int counters and does no arithmetic between them.
     */
    public static class TxnCommComBean {

        private int tCurrTotalPage;
        private int tCurrTotalRec;
        private int totalPage;
        private int totalRec;

        /**
         * JavaBeans introspection derives the property name TCurrTotalPage from this getter,
         * because the first two letters after get are capitals, while the field itself is named
         * tCurrTotalPage.
         */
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
