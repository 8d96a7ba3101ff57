package com.symetor.fintech.app.productions.sdga.http.bean.response;

/**
 * One entry of the challenge lists.
 */
public class ChallengeContentItemBean {

    private String title;
    /**
     * Times stay as the strings of the reply; nothing here parses them or checks their format or
     * order.
     */
    private String publishTime;
    private String abstractDesc;
    /**
     * sponsorDpt and undertakeDpt are separate fields, and either is null when the reply leaves it
     * out.
     */
    private String sponsorDpt;
    private String undertakeDpt;
    private String beginTime;
    private String endTime;
    /**
     * The id is kept as text, so it is compared and passed on as a string.
     */
    private String id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getAbstractDesc() {
        return abstractDesc;
    }

    public void setAbstractDesc(String abstractDesc) {
        this.abstractDesc = abstractDesc;
    }

    public String getSponsorDpt() {
        return sponsorDpt;
    }

    public void setSponsorDpt(String sponsorDpt) {
        this.sponsorDpt = sponsorDpt;
    }

    public String getUndertakeDpt() {
        return undertakeDpt;
    }

    public void setUndertakeDpt(String undertakeDpt) {
        this.undertakeDpt = undertakeDpt;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
