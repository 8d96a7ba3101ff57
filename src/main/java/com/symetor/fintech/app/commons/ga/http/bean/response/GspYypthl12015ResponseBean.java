/*
 * Wraps a single GspYypth12015 record in the field date. The record is a flat set of text and int
 * fields with plain getters and setters and no logic. Callers read getDate and then the record's
 * fields, checking for null first, because date stays null until setDate is called. Both classes
 * implement Serializable, and serializing the record also writes its enclosing holder, as the
 * inner class comment explains.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;

public class GspYypthl12015ResponseBean implements Serializable {
    /**
     * Holds the whole record object; the record's publish_time is kept as a String and is not
     * parsed here.
     */
    private GspYypth12015 date;

    public GspYypth12015 getDate() {
        return date;
    }

    public void setDate(GspYypth12015 date) {
        this.date = date;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing
     * GspYypthl12015ResponseBean. New instances need one, as in outer.new GspYypth12015(), and
     * Java serialization of a record writes that outer object too.
     */
    public class GspYypth12015 implements Serializable {
        private String author;
        private String detailId;
        private String get_memo;
        private String get_text;
        private String imgurl;
        private String info_i;
        /**
         * is_audit, is_back, is_disable and is_top are ints, not booleans. Each reads 0 when
         * unset, so callers compare against the expected int and cannot tell 0 from missing.
         */
        private int is_audit;
        private int is_back;
        private int is_disable;
        private int is_top;
        private String mod_code;
        private String mod_name;
        private String news_id;
        private String orgName;
        private String org_code;
        private String regnName;
        /**
         * A String, so ordering records by it compares text: "10" sorts before "9" unless it is
         * first parsed to a number.
         */
        private String sort_code;
        /**
         * status, step and view_num are ints that read 0 when unset.
         */
        private int status;
        private int step;
        /**
         * thumbnail_url and imgurl are separate String fields returned as stored, and either may
         * be null.
         */
        private String thumbnail_url;
        private String title;
        private String type;
        private String user_id;
        private int view_num;
        /**
         * Kept as raw text; any date parsing or formatting is left to callers.
         */
        private String publish_time;

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getDetailId() {
            return detailId;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        /**
         * Accessor names follow the underscored fields, giving getGet_memo and getGet_text, so a
         * mapping keyed on these accessors or field names must use these spellings exactly.
         */
        public String getGet_memo() {
            return get_memo;
        }

        public void setGet_memo(String get_memo) {
            this.get_memo = get_memo;
        }

        public String getGet_text() {
            return get_text;
        }

        public void setGet_text(String get_text) {
            this.get_text = get_text;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getInfo_i() {
            return info_i;
        }

        public void setInfo_i(String info_i) {
            this.info_i = info_i;
        }

        public int getIs_audit() {
            return is_audit;
        }

        public void setIs_audit(int is_audit) {
            this.is_audit = is_audit;
        }

        public int getIs_back() {
            return is_back;
        }

        public void setIs_back(int is_back) {
            this.is_back = is_back;
        }

        public int getIs_disable() {
            return is_disable;
        }

        public void setIs_disable(int is_disable) {
            this.is_disable = is_disable;
        }

        public int getIs_top() {
            return is_top;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public String getMod_code() {
            return mod_code;
        }

        public void setMod_code(String mod_code) {
            this.mod_code = mod_code;
        }

        public String getMod_name() {
            return mod_name;
        }

        public void setMod_name(String mod_name) {
            this.mod_name = mod_name;
        }

        public String getNews_id() {
            return news_id;
        }

        public void setNews_id(String news_id) {
            this.news_id = news_id;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getOrg_code() {
            return org_code;
        }

        public void setOrg_code(String org_code) {
            this.org_code = org_code;
        }

        public String getRegnName() {
            return regnName;
        }

        public void setRegnName(String regnName) {
            this.regnName = regnName;
        }

        public String getSort_code() {
            return sort_code;
        }

        public void setSort_code(String sort_code) {
            this.sort_code = sort_code;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public String getThumbnail_url() {
            return thumbnail_url;
        }

        public void setThumbnail_url(String thumbnail_url) {
            this.thumbnail_url = thumbnail_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public int getView_num() {
            return view_num;
        }

        public void setView_num(int view_num) {
            this.view_num = view_num;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }
    }
}
