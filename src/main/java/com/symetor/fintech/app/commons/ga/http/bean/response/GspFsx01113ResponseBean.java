package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

/**
 * Reply body of gsp/fsx01113.
 */
public class GspFsx01113ResponseBean {

    /**
     * The qualified type name resolves to the SelectVenueBean declared below in this class.
     */
    private List<GspFsx01113ResponseBean.SelectVenueBean> selectVenue;

    public List<GspFsx01113ResponseBean.SelectVenueBean> getSelectVenue() {
        return selectVenue;
    }

    public void setSelectVenue(List<GspFsx01113ResponseBean.SelectVenueBean> selectVenue) {
        this.selectVenue = selectVenue;
    }

    public static class SelectVenueBean {

        private String value;
        private String picUrl;
        /**
         * isEnable is a String, not a boolean, so its accessor is getIsEnable rather than an
         * is-prefixed getter.
         */
        private String isEnable;
        private String name;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getIsEnable() {
            return isEnable;
        }

        public void setIsEnable(String isEnable) {
            this.isEnable = isEnable;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
