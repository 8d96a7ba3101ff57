package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

/**
 * Reply body of gsp/yypthl10007.
 */
public class GspYypthl10007ResponseBean {

    /**
     * Groups of services. The entries sit in each group's info_list, so reaching one means two
     * levels of lists, either of which may be null.
     */
    private List<Lists> list;

    public List<Lists> getList() {
        return list;
    }

    public void setList(List<Lists> list) {
        this.list = list;
    }

    public static class Lists {

        private List<Info_list> info_list;

        public List<Info_list> getInfo_list() {
            return info_list;
        }

        public void setInfo_list(List<Info_list> info_list) {
            this.info_list = info_list;
        }

        /**
         * Adds nothing to ServiceInfoResponseBean; it only names the element type.
         */
        public static class Info_list extends ServiceInfoResponseBean {
        }
    }
}
