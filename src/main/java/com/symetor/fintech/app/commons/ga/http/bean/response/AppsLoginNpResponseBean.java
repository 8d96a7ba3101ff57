/*
 * Carries the values of one response: two token Strings, a creation time, status text, a
 * UserInfoResponseBean, fingerprint info and a TxnCommComBean of counters, each set independently
 * through its own setter. Object and String fields stay null until set, while isSign stays 0, so a
 * caller cannot tell a missing isSign from a 0 that was actually sent. Nothing links token with
 * accessToken; each is stored and returned as given.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class AppsLoginNpResponseBean {

    private UserInfoResponseBean userInfo;
    private String token;
    private String accessToken;
    private String createtime;
    private TxnCommComBean txnCommCom;
    private String uniqueId;
    private String status;
    private String nationalUrl;
    /**
     * Kept as an int, not a boolean, so any integer is accepted; callers that treat it as a flag
     * must decide how to read values other than 0 and 1.
     */
    private int isSign;
    private FingerprintInfo fingerInfo;

    public FingerprintInfo getFingerInfo() {
        return fingerInfo;
    }

    public void setFingerInfo(FingerprintInfo fingerInfo) {
        this.fingerInfo = fingerInfo;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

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

    public String getNationalUrl() {
        return nationalUrl;
    }

    public void setNationalUrl(String nationalUrl) {
        this.nationalUrl = nationalUrl;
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
     * Holds four int counters that start at 0. The getters for tCurrTotalPage and tCurrTotalRec
     * are named getTCurrTotalPage and getTCurrTotalRec with a capital T, so callers must use those
     * exact names.
     */
    public static class TxnCommComBean {

        private int tCurrTotalPage;
        private int totalPage;
        private int tCurrTotalRec;
        private int totalRec;

        public int getTCurrTotalPage() {
            return tCurrTotalPage;
        }

        public void setTCurrTotalPage(int tCurrTotalPage) {
            this.tCurrTotalPage = tCurrTotalPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getTCurrTotalRec() {
            return tCurrTotalRec;
        }

        public void setTCurrTotalRec(int tCurrTotalRec) {
            this.tCurrTotalRec = tCurrTotalRec;
        }

        public int getTotalRec() {
            return totalRec;
        }

        public void setTotalRec(int totalRec) {
            this.totalRec = totalRec;
        }
    }

}
