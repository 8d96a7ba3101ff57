/*
 * Holds two strings, integral_score and totalscore, each stored and returned unchanged by its
 * setter and getter. Both are null until set, and any arithmetic on them needs parsing first.
 */
package com.symetor.fintech.app.productions.sdga.http.bean.response;

public class GspUc70032ResponseBean {
    private  String integral_score;

    private String totalscore;

    public String getIntegral_score() {
        return integral_score;
    }

    public void setIntegral_score(String integral_score) {
        this.integral_score = integral_score;
    }

    public String getTotalscore() {
        return totalscore;
    }

    public void setTotalscore(String totalscore) {
        this.totalscore = totalscore;
    }
}
