package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

/**
 * Reply body of gsp/yypthl10010.
 */
public class GspYypthl10010ResponseBean {

    /**
     * One classification: classiName, with the matters under it in sematterList. The list stays
     * null if the reply leaves it out.
     */
    public static class ListBean {

        private String classiName;
        private List<ApplistBean> sematterList;

        public String getClassiName() {
            return classiName;
        }

        public void setClassiName(String classiName) {
            this.classiName = classiName;
        }

        public List<ApplistBean> getSematterList() {
            return sematterList;
        }

        public void setSematterList(List<ApplistBean> sematterList) {
            this.sematterList = sematterList;
        }

        /**
         * Same fields as ServiceInfoResponseBean.
         */
        public static class ApplistBean extends ServiceInfoResponseBean {
        }
    }
}
