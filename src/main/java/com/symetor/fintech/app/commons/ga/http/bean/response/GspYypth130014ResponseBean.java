/*
 * Holds a list of GspYypth130014 records, each a flat set of String fields reached through getters
 * and setters. Only getPropagandaType alters what it returns; every other getter hands back the
 * stored value, which is null when unset. Both classes implement Serializable, so the list can be
 * serialized along with its holder.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class GspYypth130014ResponseBean implements Serializable {


    /**
     * Null until setList is called; getList returns this same reference, not a copy.
     */
    private List<GspYypth130014> list;

    public List<GspYypth130014> getList() {
        return list;
    }

    public void setList(List<GspYypth130014> list) {
        this.list = list;
    }

    /**
     * Static nested, so entries can be built without an outer instance. All fields are Strings,
     * including bannerNum, so any numeric use needs parsing by the caller.
     */
    public static class GspYypth130014 implements Serializable {
        private String id;
        private String code;
        private String title;
        /**
         * handleWay, like every field except propagandaType, is returned raw, so callers must
         * check for null before using it.
         */
        private String handleWay;
        private String propagandaType;
        private String propagandaUrl;
        private String picUrl;
        private String bannerClient;
        private String bannerType;
        private String bannerNum;
        private String userTag;
        private String relRecId;
        private String regnCode;
        private String regnName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPropagandaType() {
            // TextUtils.isEmpty is true for null or zero length, so this returns "" for both and
            // never returns null. For example, a stored null yields "" and "1" yields "1", so
            // callers can call equals or switch on the result without a null check. Using
            // TextUtils ties this getter to the Android framework.
            return TextUtils.isEmpty(propagandaType) ? "" : propagandaType;
        }

        public void setPropagandaType(String propagandaType) {
            this.propagandaType = propagandaType;
        }

        public String getPropagandaUrl() {
            return propagandaUrl;
        }

        public void setPropagandaUrl(String propagandaUrl) {
            this.propagandaUrl = propagandaUrl;
        }

        public String getBannerClient() {
            return bannerClient;
        }

        public void setBannerClient(String bannerClient) {
            this.bannerClient = bannerClient;
        }

        public String getBannerNum() {
            return bannerNum;
        }

        public void setBannerNum(String bannerNum) {
            this.bannerNum = bannerNum;
        }

        public String getUserTag() {
            return userTag;
        }

        public void setUserTag(String userTag) {
            this.userTag = userTag;
        }

        public String getHandleWay() {
            return handleWay;
        }

        public void setHandleWay(String handleWay) {
            this.handleWay = handleWay;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getBannerType() {
            return bannerType;
        }

        public void setBannerType(String bannerType) {
            this.bannerType = bannerType;
        }

        public String getRegnCode() {
            return regnCode;
        }

        public void setRegnCode(String regnCode) {
            this.regnCode = regnCode;
        }

        public String getRegnName() {
            return regnName;
        }

        public void setRegnName(String regnName) {
            this.regnName = regnName;
        }

        public String getRelRecId() {
            return relRecId;
        }

        public void setRelRecId(String relRecId) {
            this.relRecId = relRecId;
        }

    }
}
