/*
 * Groups two token strings, a URL, a state, a creation time, an int isSign, an SDUserInfo object
 * and a nested TxnCommCom of four int counters. The outer class exposes each through a getter and
 * setter. TxnCommCom is an inner class, so its instances are tied to an enclosing response object.
 * Nothing validates or links the fields; for example, token and accessToken are stored
 * independently.
 */
package com.symetor.fintech.app.productions.sdga.http.bean.response;

public class GspUc10006ExtendResponseBean {
    private String token;
    private String accessToken;
    private String nationalUrl;
    private String state;
    private String createtime;
    /**
     * isSign is a primitive int, so it reads 0 when never set rather than null, and callers cannot
     * tell an unset value from an explicit 0.
     */
    private int    isSign;
    private SDUserInfo shandongNaturalUserInfo;
    private TxnCommCom txnCommCom;
    public TxnCommCom getTxnCommCom() {
        return txnCommCom;
    }

    public void setTxnCommCom(TxnCommCom txnCommCom) {
        this.txnCommCom = txnCommCom;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public SDUserInfo getShandongNaturalUserInfo() {
        return shandongNaturalUserInfo;
    }

    public void setShandongNaturalUserInfo(SDUserInfo shandongNaturalUserInfo) {
        this.shandongNaturalUserInfo = shandongNaturalUserInfo;
    }
    /**
     * As a non-static inner class, each TxnCommCom needs an enclosing
     * GspUc10006ExtendResponseBean, is created as response.new TxnCommCom(), and keeps a hidden
     * reference to that object.
     */
    public class TxnCommCom {
        /**
         * All four counters are ints that default to 0, and no code here relates tCurrTotalPage to
         * totalPage or tCurrTotalRec to totalRec.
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
