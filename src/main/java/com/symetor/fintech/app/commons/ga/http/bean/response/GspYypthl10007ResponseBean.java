package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class GspYypthl10007ResponseBean {

    private List<Object> list;

    public List<Object> getList() {
        return list;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }

    public static class Lists {

        private List<Object> info_list;

        public List<Object> getInfo_list() {
            return info_list;
        }

        public void setInfo_list(List<Object> info_list) {
            this.info_list = info_list;
        }

        public static class Info_list {

            private String short_matter_name;
            private boolean icon;
            private String matter_id;
            private String detailId;

            public String getShort_matter_name() {
                return short_matter_name;
            }

            public void setShort_matter_name(String short_matter_name) {
                this.short_matter_name = short_matter_name;
            }

            public boolean getIcon() {
                return icon;
            }

            public void setIcon(boolean icon) {
                this.icon = icon;
            }

            public String getMatter_id() {
                return matter_id;
            }

            public void setMatter_id(String matter_id) {
                this.matter_id = matter_id;
            }

            public String getDetailId() {
                return detailId;
            }

            public void setDetailId(String detailId) {
                this.detailId = detailId;
            }

        }
    }
}
