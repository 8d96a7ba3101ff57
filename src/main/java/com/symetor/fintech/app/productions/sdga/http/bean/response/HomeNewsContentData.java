/*
 * Holds one list entry as strings: ids, a class name, an update time, a video and several text
 * fields, each with a plain getter and setter. fastjson annotations map the JSON key classname to
 * the Java field cname, while every other field uses its own name as its key.
 */
package com.symetor.fintech.app.productions.sdga.http.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

public class HomeNewsContentData {
    private String articleid;
    private String classid;
    /**
     * The annotation appears on the field and on both accessors, so fastjson uses classname
     * whether it reads the field directly or goes through getCname and setCname.
     */
    @JSONField(name = "classname")
    private String cname;
    private String ljdz;
    private String p5ArticleId;
    private String sfcjlj;
    private String sfgd;
    private String updatetime;
    private String video;
    private String wzbt;
    private String wzfbt;
    private String wzjj;
    private String wzly;
    private String wznr;
    private String wzslt;
    private String wzzz;

    /**
     * The accessors other than those for cname carry no annotation, so their JSON keys match the
     * field names, for example wzbt or p5ArticleId.
     */
    public String getArticleid() {
        return articleid;
    }

    public void setArticleid(String articleid) {
        this.articleid = articleid;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }
    /**
     * Without this, the getter would be serialized under the key cname, since fastjson derives
     * getter keys from the method name.
     */
    @JSONField(name = "classname")
    public String getCname() {
        return cname;
    }
    /**
     * On input, a JSON key classname is routed to this setter, filling cname.
     */
    @JSONField(name = "classname")
    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getLjdz() {
        return ljdz;
    }

    public void setLjdz(String ljdz) {
        this.ljdz = ljdz;
    }

    public String getP5ArticleId() {
        return p5ArticleId;
    }

    public void setP5ArticleId(String p5ArticleId) {
        this.p5ArticleId = p5ArticleId;
    }

    public String getSfcjlj() {
        return sfcjlj;
    }

    public void setSfcjlj(String sfcjlj) {
        this.sfcjlj = sfcjlj;
    }

    public String getSfgd() {
        return sfgd;
    }

    public void setSfgd(String sfgd) {
        this.sfgd = sfgd;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getWzbt() {
        return wzbt;
    }

    public void setWzbt(String wzbt) {
        this.wzbt = wzbt;
    }

    public String getWzfbt() {
        return wzfbt;
    }

    public void setWzfbt(String wzfbt) {
        this.wzfbt = wzfbt;
    }

    public String getWzjj() {
        return wzjj;
    }

    public void setWzjj(String wzjj) {
        this.wzjj = wzjj;
    }

    public String getWzly() {
        return wzly;
    }

    public void setWzly(String wzly) {
        this.wzly = wzly;
    }

    public String getWznr() {
        return wznr;
    }

    public void setWznr(String wznr) {
        this.wznr = wznr;
    }

    public String getWzslt() {
        return wzslt;
    }

    public void setWzslt(String wzslt) {
        this.wzslt = wzslt;
    }

    public String getWzzz() {
        return wzzz;
    }

    public void setWzzz(String wzzz) {
        this.wzzz = wzzz;
    }
}
