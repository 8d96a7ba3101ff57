/*
 * Holds a two-part reply: a head with an int status and a message, and a data block of fifteen
 * text fields. Both parts are plain mutable beans with no validation or conversion, and no
 * accessor calls another, so the order of calls never matters. Every field starts as null, except
 * status, which starts at 0, so an unset status reads the same as one set to 0.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspHeZwbLiHun00029ResponseBean {

    /**
     * Either part stays null until set, and getData does not create an empty DataBean, so readers
     * must check for null before going further.
     */
    private HeadBean head;
    private DataBean data;

    public HeadBean getHead() {
        return head;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an enclosing reply instance.
     */
    public static class HeadBean {

        private String message;
        /**
         * Primitive int, so it cannot hold null: a missing value reads as 0.
         */
        private int status;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Static nested class that keeps every value, dates included, as the raw text it was given.
     * Any range check or date comparison has to happen in the caller.
     */
    public static class DataBean {

        private String holder;
        private String issue_unitname;
        private String license_name;
        private String license_number;
        /**
         * Begin and end are independent strings. Nothing checks that either is well formed or that
         * begin comes before end.
         */
        private String valid_time_begin;
        private String valid_time_end;
        /**
         * Non-ASCII identifiers are legal Java. Each getter and setter suffix repeats its field
         * name exactly, so bean introspection derives a property name equal to the field name.
         * Renaming one side without the other splits them apart.
         */
        private String 女方国籍;
        private String 女方出生日期;
        private String 女方姓名;
        private String 女方身份证件号;
        private String 婚姻登记员;
        private String 男方国籍;
        private String 男方出生日期;
        private String 男方姓名;
        private String 男方身份证件号;

        public String get男方国籍() {
            return 男方国籍;
        }

        public void set男方国籍(String 男方国籍) {
            this.男方国籍 = 男方国籍;
        }

        public String get女方国籍() {
            return 女方国籍;
        }

        public void set女方国籍(String 女方国籍) {
            this.女方国籍 = 女方国籍;
        }

        /**
         * Underscored names still follow the JavaBeans rule: Introspector.decapitalize turns
         * Issue_unitname into issue_unitname, which matches the field.
         */
        public String getIssue_unitname() {
            return issue_unitname;
        }

        public void setIssue_unitname(String issue_unitname) {
            this.issue_unitname = issue_unitname;
        }

        public String getHolder() {
            return holder;
        }

        public void setHolder(String holder) {
            this.holder = holder;
        }

        public String getValid_time_begin() {
            return valid_time_begin;
        }

        public void setValid_time_begin(String valid_time_begin) {
            this.valid_time_begin = valid_time_begin;
        }

        public String get男方身份证件号() {
            return 男方身份证件号;
        }

        public void set男方身份证件号(String 男方身份证件号) {
            this.男方身份证件号 = 男方身份证件号;
        }

        public String getValid_time_end() {
            return valid_time_end;
        }

        public void setValid_time_end(String valid_time_end) {
            this.valid_time_end = valid_time_end;
        }

        public String get女方出生日期() {
            return 女方出生日期;
        }

        public void set女方出生日期(String 女方出生日期) {
            this.女方出生日期 = 女方出生日期;
        }

        public String get男方姓名() {
            return 男方姓名;
        }

        public void set男方姓名(String 男方姓名) {
            this.男方姓名 = 男方姓名;
        }

        public String get婚姻登记员() {
            return 婚姻登记员;
        }

        public void set婚姻登记员(String 婚姻登记员) {
            this.婚姻登记员 = 婚姻登记员;
        }

        public String getLicense_number() {
            return license_number;
        }

        public void setLicense_number(String license_number) {
            this.license_number = license_number;
        }

        public String getLicense_name() {
            return license_name;
        }

        public void setLicense_name(String license_name) {
            this.license_name = license_name;
        }

        public String get女方姓名() {
            return 女方姓名;
        }

        public void set女方姓名(String 女方姓名) {
            this.女方姓名 = 女方姓名;
        }

        public String get女方身份证件号() {
            return 女方身份证件号;
        }

        public void set女方身份证件号(String 女方身份证件号) {
            this.女方身份证件号 = 女方身份证件号;
        }

        public String get男方出生日期() {
            return 男方出生日期;
        }

        public void set男方出生日期(String 男方出生日期) {
            this.男方出生日期 = 男方出生日期;
        }
    }
}
