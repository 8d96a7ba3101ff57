/*
 * Holds seven String request parameters as a mutable bean with one getter and one setter per field
 * and no validation or defaults, so every field starts null. It does not implement Serializable.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 *  接入了人脸识别服务体验推广
 */
public class GspMng80110RequestBean {


    /**
     *   AA00.01健保-健保专城计划专区的服务事项
     *         AA02.01健保-公务员调入养老保险统筹地区业务专区的服务事项
     *         AA02.02健保-退休公务员业务专区的服务事项
     *         AA02.03健保-企业退休人员业务专区的服务事项
     *         AA03.0D健保-跨省服务专区的服务事项
     *         AA03.03健保-欠费补缴专区的服务事项
     *         AA03.10 健保-社保卡领取业务专区的服务事项
     */
    private String aac058;
    /**
     * Like chann_id below, it has no default, so a request built without calling setMatter_id
     * sends null here.
     */
    private String matter_id;
    private String chann_id;

    public String getMatter_id() {
        return matter_id;
    }

    public void setMatter_id(String matter_id) {
        this.matter_id = matter_id;
    }

    public String getChann_id() {
        return chann_id;
    }

    public void setChann_id(String chann_id) {
        this.chann_id = chann_id;
    }

    public String getAac058() {
        return aac058;
    }

    public void setAac058(String aac058) {
        this.aac058 = aac058;
    }

    public String getAac002() {
        return aac002;
    }

    public void setAac002(String aac002) {
        this.aac002 = aac002;
    }

    public String getAaf017() {
        return aaf017;
    }

    public void setAaf017(String aaf017) {
        this.aaf017 = aaf017;
    }

    public String getAac003() {
        return aac003;
    }

    public void setAac003(String aac003) {
        this.aac003 = aac003;
    }

    public String getAac005() {
        return aac005;
    }

    public void setAac005(String aac005) {
        this.aac005 = aac005;
    }

    /**
     * These four fields are declared after the accessors that use them; Java resolves the
     * references regardless of position, so moving them changes nothing.
     */
    private String aac002;
    private String aaf017;
    private String aac003;
    private String aac005;
}
