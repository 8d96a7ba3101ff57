package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

/**
 * Reply body of gml/web10006.
 */
public class GmlWeb10006ResponseBean {

    /**
     * Elements are of the nested class org_list, whose name is lower case. The list itself may be
     * null or empty.
     */
    private List<org_list> list;

    public List<org_list> getList() {
        return list;
    }

    public void setList(List<org_list> list) {
        this.list = list;
    }

    /**
     * Both fields are Strings, and each is null until set.
     */
    public static class org_list {

        private String orgCode;
        private String orgMemo;

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getOrgMemo() {
            return orgMemo;
        }

        public void setOrgMemo(String orgMemo) {
            this.orgMemo = orgMemo;
        }

    }
}
