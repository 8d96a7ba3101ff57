package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;

/**
 * Reply body of gsp/fsx11005.
 */
public class GspFsx11005ResponseBean implements Serializable {

    /**
     * The field is named date but typed DateBean. Both classes implement Serializable, so an
     * instance serializes together with its nested value.
     */
    private DateBean date;

    public DateBean getDate() {
        return date;
    }

    public void setDate(DateBean date) {
        this.date = date;
    }

    public static class DateBean implements Serializable {

        private String get_memo;
        private String link_url;

        public String getGet_memo() {
            return get_memo;
        }

        public void setGet_memo(String get_memo) {
            this.get_memo = get_memo;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

    }
}
