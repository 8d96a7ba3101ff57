/*
 * Carries six String request parameters. Unlike most beans in this package, it is filled through a
 * single six-argument constructor and has no no-argument constructor, so every instance is created
 * with all six values at once, any of which may be null. Setters can still replace each value
 * afterwards.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Gsp社会查询服务
 * */
public class GspMng90051RequestBean {
    /**
     * 单位名称
     */
    private String c_lsmc;
    /**
     * 统一社会信用代码
     */
    private String c_tyshxydm;
    /**
     * 证件号码
     */
    private String c_sfzh;
    /**
     * 姓名
     */
    private String c_xm;
    /**
     * 渠道ID
     */
    private String chann_id;
    /**
     * 业务事项ID
     */
    private String matter_id;

    /**
     * Assigns the arguments in declaration order. All six are Strings, so swapping two at a call
     * site still compiles; callers must follow the order c_lsmc, c_tyshxydm, c_sfzh, c_xm,
     * chann_id, matter_id.
     */
    public GspMng90051RequestBean(String c_lsmc, String c_tyshxydm, String c_sfzh, String c_xm, String chann_id, String matter_id) {
        this.c_lsmc = c_lsmc;
        this.c_tyshxydm = c_tyshxydm;
        this.c_sfzh = c_sfzh;
        this.c_xm = c_xm;
        this.chann_id = chann_id;
        this.matter_id = matter_id;
    }

    public String getC_lsmc() {
        return c_lsmc;
    }

    public void setC_lsmc(String c_lsmc) {
        this.c_lsmc = c_lsmc;
    }

    public String getC_tyshxydm() {
        return c_tyshxydm;
    }

    public void setC_tyshxydm(String c_tyshxydm) {
        this.c_tyshxydm = c_tyshxydm;
    }

    public String getC_sfzh() {
        return c_sfzh;
    }

    public void setC_sfzh(String c_sfzh) {
        this.c_sfzh = c_sfzh;
    }

    public String getC_xm() {
        return c_xm;
    }

    public void setC_xm(String c_xm) {
        this.c_xm = c_xm;
    }

    public String getChann_id() {
        return chann_id;
    }

    public void setChann_id(String chann_id) {
        this.chann_id = chann_id;
    }

    public String getMatter_id() {
        return matter_id;
    }

    public void setMatter_id(String matter_id) {
        this.matter_id = matter_id;
    }
}
