/*
 * Holds one page of results as five int counters and a list, LIST1, of keyword entries. Each
 * LIST1Bean carries its own keyword, channel, batch and validity fields plus a nested LIST11 of
 * question ID and name pairs. Getters return stored references, and setters keep their arguments
 * without copying. Unset ints read as 0 and unset lists as null, so 0 cannot be told apart from a
 * missing value.
 */
package com.symetor.fintech.app.commons.chat.enity;

import java.io.Serializable;
import java.util.List;

/**
 * MsgEnity itself does not implement Serializable; only its nested LIST1Bean and LIST11Bean do.
 */
public class MsgEnity {

    /**
     * The paging counters are not checked against each other here. For example, CURR_PAGE larger
     * than TOTAL_PAGE, or a LIST1 longer than PAGE_SIZE, is stored as given.
     */
    private int CURR_PAGE;
    private int TOTAL_PAGE;
    private int TOTAL_REC;
    private int PAGE_SIZE;
    private int CURR_REC;
    /**
     * Null until set. getLIST1 hands back this same list, so callers that add or remove entries
     * change this object.
     */
    private List<LIST1Bean> LIST1;

    public int getCURR_PAGE() {
        return CURR_PAGE;
    }

    public void setCURR_PAGE(int CURR_PAGE) {
        this.CURR_PAGE = CURR_PAGE;
    }

    public int getTOTAL_PAGE() {
        return TOTAL_PAGE;
    }

    public void setTOTAL_PAGE(int TOTAL_PAGE) {
        this.TOTAL_PAGE = TOTAL_PAGE;
    }

    public int getTOTAL_REC() {
        return TOTAL_REC;
    }

    public void setTOTAL_REC(int TOTAL_REC) {
        this.TOTAL_REC = TOTAL_REC;
    }

    public int getPAGE_SIZE() {
        return PAGE_SIZE;
    }

    public void setPAGE_SIZE(int PAGE_SIZE) {
        this.PAGE_SIZE = PAGE_SIZE;
    }

    public int getCURR_REC() {
        return CURR_REC;
    }

    public void setCURR_REC(int CURR_REC) {
        this.CURR_REC = CURR_REC;
    }

    public List<LIST1Bean> getLIST1() {
        return LIST1;
    }

    public void setLIST1(List<LIST1Bean> LIST1) {
        this.LIST1 = LIST1;
    }

    /**
     * Serializable so an entry can be put in an Intent or Bundle; the nested LIST11Bean is
     * Serializable as well, so a filled LIST11 can be passed too.
     */
    public static class LIST1Bean implements Serializable{

        /**
         * No serialVersionUID is declared, so Java derives one from the class shape. Adding,
         * removing or retyping a field changes that ID, and data serialized before the change will
         * no longer deserialize.
         */
        private String CHANNEL_ID;
        private int SEQ_NO;
        private String MULTI_TENANCY_ID;
        private String CATALOG_ID;
        private String BATCH_NO;
        /**
         * UPDATE_TIME and EXPIRY_DATE are kept as plain strings, and nothing here parses, compares
         * or validates them.
         */
        private String UPDATE_TIME;
        /**
         * KEYWORD_ID is an int, unlike the string IDs elsewhere, so an unset value reads as 0.
         */
        private int KEYWORD_ID;
        private String EXPIRY_DATE;
        private String VALID_FLAG;
        private String KEYWORD_NAME;
        /**
         * Serializing a LIST1Bean succeeds only if the list implementation stored here is itself
         * Serializable, as ArrayList is. A null list serializes as null.
         */
        private List<LIST11Bean> LIST11;
        private int VISIT_COUNT;

        public int getVISIT_COUNT() {
            return VISIT_COUNT;
        }

        public void setVISIT_COUNT(int VISIT_COUNT) {
            this.VISIT_COUNT = VISIT_COUNT;
        }

        public String getCHANNEL_ID() {
            return CHANNEL_ID;
        }

        public void setCHANNEL_ID(String CHANNEL_ID) {
            this.CHANNEL_ID = CHANNEL_ID;
        }

        public int getSEQ_NO() {
            return SEQ_NO;
        }

        public void setSEQ_NO(int SEQ_NO) {
            this.SEQ_NO = SEQ_NO;
        }

        public String getMULTI_TENANCY_ID() {
            return MULTI_TENANCY_ID;
        }

        public void setMULTI_TENANCY_ID(String MULTI_TENANCY_ID) {
            this.MULTI_TENANCY_ID = MULTI_TENANCY_ID;
        }

        public String getCATALOG_ID() {
            return CATALOG_ID;
        }

        public void setCATALOG_ID(String CATALOG_ID) {
            this.CATALOG_ID = CATALOG_ID;
        }

        public String getBATCH_NO() {
            return BATCH_NO;
        }

        public void setBATCH_NO(String BATCH_NO) {
            this.BATCH_NO = BATCH_NO;
        }

        public String getUPDATE_TIME() {
            return UPDATE_TIME;
        }

        public void setUPDATE_TIME(String UPDATE_TIME) {
            this.UPDATE_TIME = UPDATE_TIME;
        }

        public int getKEYWORD_ID() {
            return KEYWORD_ID;
        }

        public void setKEYWORD_ID(int KEYWORD_ID) {
            this.KEYWORD_ID = KEYWORD_ID;
        }

        public String getEXPIRY_DATE() {
            return EXPIRY_DATE;
        }

        public void setEXPIRY_DATE(String EXPIRY_DATE) {
            this.EXPIRY_DATE = EXPIRY_DATE;
        }

        public String getVALID_FLAG() {
            return VALID_FLAG;
        }

        public void setVALID_FLAG(String VALID_FLAG) {
            this.VALID_FLAG = VALID_FLAG;
        }

        public String getKEYWORD_NAME() {
            return KEYWORD_NAME;
        }

        public void setKEYWORD_NAME(String KEYWORD_NAME) {
            this.KEYWORD_NAME = KEYWORD_NAME;
        }

        public List<LIST11Bean> getLIST11() {
            return LIST11;
        }

        public void setLIST11(List<LIST11Bean> LIST11) {
            this.LIST11 = LIST11;
        }

        /**
         * Implements Serializable so that a LIST1Bean whose LIST11 holds entries can be
         * serialized.
         */
        public static class LIST11Bean implements Serializable {

            /**
             * Uses the same field names as QuestionBean and ChatResponse.QuestionGuess but is a
             * separate type, and values are not shared between them.
             */
            private String QUESTION_NAME;
            private String QUESTION_ID;

            public String getQUESTION_NAME() {
                return QUESTION_NAME;
            }

            public void setQUESTION_NAME(String QUESTION_NAME) {
                this.QUESTION_NAME = QUESTION_NAME;
            }

            public String getQUESTION_ID() {
                return QUESTION_ID;
            }

            public void setQUESTION_ID(String QUESTION_ID) {
                this.QUESTION_ID = QUESTION_ID;
            }
        }
    }
}
