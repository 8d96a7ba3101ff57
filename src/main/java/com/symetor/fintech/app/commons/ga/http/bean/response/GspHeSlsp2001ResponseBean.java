/*
 * Holds a list of RecordBean entries. Each entry is a set of text fields plus a nested
 * ActionsBean, which wraps one ActionBean holding a URL string and a name. Data goes in only
 * through setters and comes out through getters, with no parsing or checks, so every time, code
 * and state value stays as text. The sample in the class comment shows one record's layout, with
 * Actions nesting Action one level deeper. PageBean is a separate static type that holds four
 * counters as strings.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

/**
 * Description: 我的申报返回bean
 */
public class GspHeSlsp2001ResponseBean {
    /**
     * PROMISEETIME : 2019-01-27 15:36:05
     * SERVICENAME : 安徽省名称预登记审批
     * USERTYPE : W
     * DEPTID : 34010050
     * ACCEPTTIME : 2019-01-21 16:31:18
     * HANDLESTATE : 11
     * SS_ORGCODE : 34010050
     * CREATETIME : 2019-01-17 16:13:27
     * RECEIVETIME : 2019-01-24 11:25:36
     * APPLYFROM : 3
     * PROJECTNAME : aaaa
     * Actions : {"Action":{"ACTIONURL":"/Print?type=Print_W_WebOfficeHandler_Action_2.2&SYS_CODE=O&DISPLAY_FORM_CODE=13676&TASK_ID=7508666&FLOW_CODE=6531&BUSS_TYPE=0&OPER_MODE=VIEW&FORM_CODE=2,13676,","NAME":"打印申请单"}}
     * PROJID : 16162248
     * SERVICECODE : 34070003
     * TRANSACTTIME : 2019-01-24 10:43:42
     */

    private List<RecordBean> Record;

    /**
     * The field is spelled Record with a capital R, but JavaBeans rules derive the property name
     * record from getRecord. Whether a key spelled Record or record fills it therefore depends on
     * whether the binder reads fields or accessors. Actions with getActions and Action with
     * getAction split the same way. The list starts null, so a missing list and an empty list are
     * different states here.
     */
    public List<RecordBean> getRecord() {
        return Record;
    }

    public void setRecord(List<RecordBean> Record) {
        this.Record = Record;
    }

    /**
     * For all-caps fields such as PROMISEETIME, JavaBeans naming keeps the property name exactly
     * as written, because its first two letters are capitals. Field, accessor and sample key
     * therefore agree for those.
     */
    public static class RecordBean {
        private String PROMISEETIME;
        private String SERVICENAME;
        private String USERTYPE;
        private String DEPTID;
        private String ACCEPTTIME;
        /**
         * HANDLESTATE is text even though the sample value is digits, so compare it as a string.
         * No set of allowed values is enforced here.
         */
        private String HANDLESTATE;
        private String SS_ORGCODE;
        private String CREATETIME;
        private String RECEIVETIME;
        /**
         * ACCEPTMAN and APPLYNAME do not appear in the sample above, and neither do inDislay,
         * ISWAS or DEPTNAME. They stay null unless the source sends them or a caller sets them.
         */
        private String ACCEPTMAN;
        private String APPLYNAME;
        private String APPLYFROM;
        private String PROJECTNAME;
        private ActionsBean Actions;
        private String PROJID;
        private String SERVICECODE;
        private String TRANSACTTIME;
        /**
         * inDislay is the only lower-camel field in RecordBean. Its accessors getInDislay and
         * setInDislay keep that exact spelling, so a rename of the field or a method must be made
         * on both to keep them paired.
         */
        private String inDislay;
        private String ISWAS;
        private String DEPTNAME;
        public String getSS_ORGCODE() {
            return SS_ORGCODE;
        }

        public void setSS_ORGCODE(String SS_ORGCODE) {
            this.SS_ORGCODE = SS_ORGCODE;
        }


        public String getACCEPTTIME() {
            return ACCEPTTIME;
        }

        public void setACCEPTTIME(String ACCEPTTIME) {
            this.ACCEPTTIME = ACCEPTTIME;
        }

        public ActionsBean getActions() {
            return Actions;
        }

        public void setActions(ActionsBean Actions) {
            this.Actions = Actions;
        }

        public String getPROMISEETIME() {
            return PROMISEETIME;
        }

        public void setPROMISEETIME(String PROMISEETIME) {
            this.PROMISEETIME = PROMISEETIME;
        }

        public String getTRANSACTTIME() {
            return TRANSACTTIME;
        }

        public void setTRANSACTTIME(String TRANSACTTIME) {
            this.TRANSACTTIME = TRANSACTTIME;
        }

        public String getSERVICECODE() {
            return SERVICECODE;
        }

        public void setSERVICECODE(String SERVICECODE) {
            this.SERVICECODE = SERVICECODE;
        }

        public String getSERVICENAME() {
            return SERVICENAME;
        }

        public void setSERVICENAME(String SERVICENAME) {
            this.SERVICENAME = SERVICENAME;
        }

        public String getACCEPTMAN() {
            return ACCEPTMAN;
        }

        public void setACCEPTMAN(String ACCEPTMAN) {
            this.ACCEPTMAN = ACCEPTMAN;
        }

        public String getAPPLYFROM() {
            return APPLYFROM;
        }

        public void setAPPLYFROM(String APPLYFROM) {
            this.APPLYFROM = APPLYFROM;
        }

        public String getAPPLYNAME() {
            return APPLYNAME;
        }

        public void setAPPLYNAME(String APPLYNAME) {
            this.APPLYNAME = APPLYNAME;
        }

        public String getRECEIVETIME() {
            return RECEIVETIME;
        }

        public void setRECEIVETIME(String RECEIVETIME) {
            this.RECEIVETIME = RECEIVETIME;
        }

        public String getPROJID() {
            return PROJID;
        }

        public void setPROJID(String PROJID) {
            this.PROJID = PROJID;
        }

        public String getISWAS() {
            return ISWAS;
        }

        public void setISWAS(String ISWAS) {
            this.ISWAS = ISWAS;
        }

        public String getInDislay() {
            return inDislay;
        }

        public void setInDislay(String inDislay) {
            this.inDislay = inDislay;
        }

        public String getDEPTNAME() {
            return DEPTNAME;
        }

        public void setDEPTNAME(String DEPTNAME) {
            this.DEPTNAME = DEPTNAME;
        }

        public String getUSERTYPE() {
            return USERTYPE;
        }

        public void setUSERTYPE(String USERTYPE) {
            this.USERTYPE = USERTYPE;
        }

        public String getDEPTID() {
            return DEPTID;
        }

        public void setDEPTID(String DEPTID) {
            this.DEPTID = DEPTID;
        }

        public String getHANDLESTATE() {
            return HANDLESTATE;
        }

        public void setHANDLESTATE(String HANDLESTATE) {
            this.HANDLESTATE = HANDLESTATE;
        }

        public String getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public String getPROJECTNAME() {
            return PROJECTNAME;
        }

        public void setPROJECTNAME(String PROJECTNAME) {
            this.PROJECTNAME = PROJECTNAME;
        }

        /**
         * ActionsBean adds one level of wrapping. Reaching the URL takes
         * getActions().getAction().getACTIONURL(), and each step can return null if that key was
         * absent.
         */
        public static class ActionsBean {
            /**
             * Action : {"ACTIONURL":"/Print?type=Print_W_WebOfficeHandler_Action_2.2&SYS_CODE=O&DISPLAY_FORM_CODE=13676&TASK_ID=7508666&FLOW_CODE=6531&BUSS_TYPE=0&OPER_MODE=VIEW&FORM_CODE=2,13676,","NAME":"打印申请单"}
             */

            private ActionBean Action;

            public ActionBean getAction() {
                return Action;
            }

            public void setAction(ActionBean Action) {
                this.Action = Action;
            }

            public static class ActionBean {
                /**
                 * ACTIONURL : /Print?type=Print_W_WebOfficeHandler_Action_2.2&SYS_CODE=O&DISPLAY_FORM_CODE=13676&TASK_ID=7508666&FLOW_CODE=6531&BUSS_TYPE=0&OPER_MODE=VIEW&FORM_CODE=2,13676,
                 * NAME : 打印申请单
                 */

                private String ACTIONURL;
                /**
                 * ACTIONURL is stored as one raw string that includes its query part. Nothing here
                 * splits or decodes the parameters.
                 */
                private String NAME;

                public String getACTIONURL() {
                    return ACTIONURL;
                }

                public void setACTIONURL(String ACTIONURL) {
                    this.ACTIONURL = ACTIONURL;
                }

                public String getNAME() {
                    return NAME;
                }

                public void setNAME(String NAME) {
                    this.NAME = NAME;
                }
            }
        }
    }

    /**
     * PageBean keeps all four counters as Strings even though the sample values are whole numbers.
     * Arithmetic, such as comparing CURRENTPAGE with PAGECOUNT, needs Integer.parseInt first,
     * which throws on null or non-numeric text.
     */
    public static class PageBean {
        /**
         * PAGECOUNT : 1
         * PAGESIZE : 1
         * RECORDCOUNT : 4
         * CURRENTPAGE : 1
         */

        private String PAGECOUNT;
        private String PAGESIZE;
        private String RECORDCOUNT;
        private String CURRENTPAGE;

        public String getPAGECOUNT() {
            return PAGECOUNT;
        }

        public void setPAGECOUNT(String PAGECOUNT) {
            this.PAGECOUNT = PAGECOUNT;
        }

        public String getPAGESIZE() {
            return PAGESIZE;
        }

        public void setPAGESIZE(String PAGESIZE) {
            this.PAGESIZE = PAGESIZE;
        }

        public String getRECORDCOUNT() {
            return RECORDCOUNT;
        }

        public void setRECORDCOUNT(String RECORDCOUNT) {
            this.RECORDCOUNT = RECORDCOUNT;
        }

        public String getCURRENTPAGE() {
            return CURRENTPAGE;
        }

        public void setCURRENTPAGE(String CURRENTPAGE) {
            this.CURRENTPAGE = CURRENTPAGE;
        }
    }
}
