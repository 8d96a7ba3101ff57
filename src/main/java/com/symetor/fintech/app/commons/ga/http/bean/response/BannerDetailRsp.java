/*
 * Holds a single detail record as plain mutable data. The outer object wraps one DataModel,
 * reached through getDate and setDate, and DataModel carries the record's values through a getter
 * and setter per field. No method checks or converts anything. DataModel mixes String fields with
 * primitive long and int fields. The primitives read as 0 when never set, so a missing value and a
 * real zero look the same to callers.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class BannerDetailRsp {
    /**
     * Named date but typed DataModel; its accessors are getDate and setDate, and it stays null
     * until setDate is called.
     */
    private DataModel date;

    public DataModel getDate() {
        return date;
    }

    public void setDate(DataModel date) {
        this.date = date;
    }

    /**
     * Static nested, unlike the inner classes of the paged response bean, so it can be created
     * with new BannerDetailRsp.DataModel() without an outer instance.
     */
    public static class DataModel{
        /**
         * Primitive long, so it defaults to 0 and can never be null; this class fixes no unit for
         * it.
         */
        private long add_time;
        private String audit_user_id;
        private String author;
        private String detailId;
        private String get_memo;
        private String get_text;
        /**
         * imgurl and thumbnail_url are two independent strings with their own setters; setting one
         * leaves the other untouched.
         */
        private String imgurl;
        private String info_id;
        /**
         * The three is_ fields are ints, not booleans, so any int value is accepted; for example,
         * setIs_top(2) is stored as is. BannerEntity keeps a field named is_audit as a String
         * instead, so values moving between the two types need converting.
         */
        private int is_audit;
        private int is_back;
        private int is_top;
        private String mod_code;
        private String mod_name;
        private String news_id;
        private String orgName;
        private String org_code;
        private String regnName;
        private String sort_code;
        /**
         * status and step are plain ints with no range checks here.
         */
        private int status;
        private int step;
        private String thumbnail_url;
        private String title;
        private String type;
        private String user_id;
        /**
         * An int count that defaults to 0 and is stored exactly as passed, negative values
         * included.
         */
        private int view_num;

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public String getAudit_user_id() {
            return audit_user_id;
        }

        public void setAudit_user_id(String audit_user_id) {
            this.audit_user_id = audit_user_id;
        }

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

        public String getInfo_id() {
            return info_id;
        }

        public void setInfo_id(String info_id) {
            this.info_id = info_id;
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
    }

}
