/*
 * Holds a list of entries whose extra accessors take lower-case or underscore property names, such
 * as loginflag, service_obj or handleway, and pass them to the matching camel-case accessors of
 * ServiceInfoResponseNewBean. A value set under either spelling therefore lands in the same base
 * field, and reading it back under either name gives the same result. None of these entries keeps
 * state of its own; every value lives in the base bean.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;
import java.util.List;

public class AppsMatterVistorResponseBean implements Serializable {

    /**
     * The field shares the name of the List type; Java keeps variable and type names apart, so
     * this compiles.
     */
    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean extends ServiceInfoResponseNewBean implements Serializable {

        /**
         * Both id accessors go through the business id, so in this entry id and businessId are
         * always the same value.
         */
        @Override
        public String getId() {
            return getBusinessId();
        }

        @Override
        public void setId(String id) {
            this.setBusinessId(id);
        }

        /**
         * Each lower-case pair below only passes through to the camel-case base accessor; there is
         * no conversion.
         */
        public String getDetailid() {
            return getDetailId();
        }

        public void setDetailid(String detailid) {
            this.setDetailId(detailid);
        }

        public String getBasiccode() {
            return getBasicCode();
        }

        public void setBasiccode(String basiccode) {
            this.setBasicCode(basiccode);
        }

        public String getLoginflag() {
            return getLoginFlag();
        }

        public void setLoginflag(String loginflag) {
            this.setLoginFlag(loginflag);
        }

        public String getVisitflag() {
            return getVisitFlag();
        }

        public void setVisitflag(String visitflag) {
            this.setVisitFlag(visitflag);
        }

        public String getInlineapply() {
            return getInlineApply();
        }

        public void setInlineapply(String inlineapply) {
            this.setInlineApply(inlineapply);
        }

        public String getService_obj() {
            return getServiceObj();
        }

        public void setService_obj(String service_obj) {
            this.setServiceObj(service_obj);
        }

        public String getFacehandleflag() {
            return getFaceHandleFlag();
        }

        public void setFacehandleflag(String facehandleflag) {
            this.setFaceHandleFlag(facehandleflag);
        }

        public String getOpenflag() {
            return getOpenFlag();
        }

        public void setOpenflag(String openflag) {
            this.setOpenFlag(openflag);
        }

        public String getHandleway() {
            return getHandleWay();
        }

        public void setHandleway(String handleway) {
            this.setHandleWay(handleway);
        }
    }
}
