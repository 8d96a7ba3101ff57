/*
 * Holds a list of ABBean rows, each with ORGCODE, ORGNAME and ORGMEMO as Strings and SORTCODE and
 * NUM as ints. The list is stored and returned as given, so it keeps whatever order it was built
 * in.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class GmlMatterIndex10015ResponseBean {

    private List<ABBean> list;

    public List<ABBean> getList() {
        return list;
    }

    public void setList(List<ABBean> list) {
        this.list = list;
    }

    public static class ABBean {

        private String ORGCODE;
        /**
         * Only stored; the class never sorts the list by this value, so callers needing that order
         * must sort it themselves, and a missing value reads as 0.
         */
        private int SORTCODE;
        private int NUM;
        private String ORGMEMO;
        private String ORGNAME;

        public String getORGCODE() {
            return ORGCODE;
        }

        public void setORGCODE(String ORGCODE) {
            this.ORGCODE = ORGCODE;
        }

        public int getSORTCODE() {
            return SORTCODE;
        }

        public void setSORTCODE(int SORTCODE) {
            this.SORTCODE = SORTCODE;
        }

        public int getNUM() {
            return NUM;
        }

        public void setNUM(int NUM) {
            this.NUM = NUM;
        }

        public String getORGMEMO() {
            return ORGMEMO;
        }

        public void setORGMEMO(String ORGMEMO) {
            this.ORGMEMO = ORGMEMO;
        }

        public String getORGNAME() {
            return ORGNAME;
        }

        public void setORGNAME(String ORGNAME) {
            this.ORGNAME = ORGNAME;
        }
    }
}
