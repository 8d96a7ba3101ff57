package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class GspYypthl10010ResponseBean {

    public static class ListBean {

        private String classiName;
        private List<Object> sematterList;

        public String getClassiName() {
            return classiName;
        }

        public void setClassiName(String classiName) {
            this.classiName = classiName;
        }

        public List<Object> getSematterList() {
            return sematterList;
        }

        public void setSematterList(List<Object> sematterList) {
            this.sematterList = sematterList;
        }

        public static class ApplistBean {

            private String abbreName;
            private String icon;

            public String getAbbreName() {
                return abbreName;
            }

            public void setAbbreName(String abbreName) {
                this.abbreName = abbreName;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

        }
    }
}
