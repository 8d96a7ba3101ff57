/*
 * Models a paged reply of postal address rows: a TxnCommComBean with totals and a list of ListBean
 * entries. Field names follow the reply's snake_case keys, and accessors such as getPost_code keep
 * the underscore, so bean property names match the field names exactly. Each row carries region
 * codes and names, contact details, a tag and two long time values.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class GspFsx04004ResponseBean {

    /**
     * No import or nested type supplies TxnCommComBean, so it resolves to a class of that name in
     * this package, not to the nested ones in other response beans.
     */
    private TxnCommComBean txnCommCom;
    private List<ListBean> list;

    public TxnCommComBean getTxnCommCom() {
        return txnCommCom;
    }

    public void setTxnCommCom(TxnCommComBean txnCommCom) {
        this.txnCommCom = txnCommCom;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so rows can be created without an outer instance.
     */
    public static class ListBean {

        private String address;
        /**
         * is_default is an int, so a missing key leaves 0; callers test a number, not a boolean.
         */
        private int is_default;
        /**
         * Codes such as post_code, prov_code and city_code are Strings, so leading zeros are kept.
         */
        private String post_code;
        private String prov_code;
        private String post_name;
        private String member_id;
        /**
         * add_time and tms are longs that stay 0 when missing, unlike the String times in other
         * response beans.
         */
        private long add_time;
        private String address_tag;
        private String cnty_code;
        private long tms;
        private String post_id;
        private String post_tel;
        private String city_code;
        private String tenant;
        private String area;
        private String city;
        /**
         * ROW_ID is a String here but an int in GspFsx04005's rows.
         */
        private String ROW_ID;
        private String province;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * The bean property is is_default; the getter is named get... rather than is... because
         * the field is an int.
         */
        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public String getPost_code() {
            return post_code;
        }

        public void setPost_code(String post_code) {
            this.post_code = post_code;
        }

        public String getProv_code() {
            return prov_code;
        }

        public void setProv_code(String prov_code) {
            this.prov_code = prov_code;
        }

        public String getPost_name() {
            return post_name;
        }

        public void setPost_name(String post_name) {
            this.post_name = post_name;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public String getAddress_tag() {
            return address_tag;
        }

        public void setAddress_tag(String address_tag) {
            this.address_tag = address_tag;
        }

        public String getCnty_code() {
            return cnty_code;
        }

        public void setCnty_code(String cnty_code) {
            this.cnty_code = cnty_code;
        }

        public long getTms() {
            return tms;
        }

        public void setTms(long tms) {
            this.tms = tms;
        }

        public String getPost_id() {
            return post_id;
        }

        public void setPost_id(String post_id) {
            this.post_id = post_id;
        }

        public String getPost_tel() {
            return post_tel;
        }

        public void setPost_tel(String post_tel) {
            this.post_tel = post_tel;
        }

        public String getCity_code() {
            return city_code;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public String getTenant() {
            return tenant;
        }

        public void setTenant(String tenant) {
            this.tenant = tenant;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setROW_ID(String ROW_ID) {
            this.ROW_ID = ROW_ID;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }
}
