/*
 * Models a reply that lists regions, each row a GspFsx03001ResponseChildBean with a name, a code,
 * a parent code and a level. The child type is Serializable and also carries a selection flag that
 * starts false.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;
import java.util.List;

public class GspFsx03001ResponseBean {

    private List<GspFsx03001ResponseChildBean> list;

    public List<GspFsx03001ResponseChildBean> getList() {
        return list;
    }

    public void setList(List<GspFsx03001ResponseChildBean> list) {
        this.list = list;
    }

    /**
     * Static and Serializable, so rows can be built and serialized without an outer instance.
     */
    public static class GspFsx03001ResponseChildBean implements Serializable {
        private String REGNNM;
        private String REGNCODE;
        private String SUPR_REGN_CODE;
        /**
         * The bean property is select, from isSelect()/setSelect().
         */
        private boolean isSelect = false;
        /**
         * Stays 0 when the reply omits it.
         */
        private int REGIONLVL;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getREGNNM() {
            return REGNNM;
        }

        public void setREGNNM(String REGNNM) {
            this.REGNNM = REGNNM;
        }

        public String getREGNCODE() {
            return REGNCODE;
        }

        public void setREGNCODE(String REGNCODE) {
            this.REGNCODE = REGNCODE;
        }

        public String getSUPR_REGN_CODE() {
            return SUPR_REGN_CODE;
        }

        public void setSUPR_REGN_CODE(String SUPR_REGN_CODE) {
            this.SUPR_REGN_CODE = SUPR_REGN_CODE;
        }

        /**
         * Prints only the three region strings and leaves out isSelect and REGIONLVL. For example:
         * CityInfo{REGNNM='A', REGNCODE='1', SUPR_REGN_CODE='0'}, where a null field shows as
         * 'null'.
         */
        @Override
        public String toString() {
            return "CityInfo{" +
                    "REGNNM='" + REGNNM + '\'' +
                    ", REGNCODE='" + REGNCODE + '\'' +
                    ", SUPR_REGN_CODE='" + SUPR_REGN_CODE + '\'' +
                    '}';
        }

        public int getREGIONLVL() {
            return REGIONLVL;
        }

        public void setREGIONLVL(int REGIONLVL) {
            this.REGIONLVL = REGIONLVL;
        }
    }
}
