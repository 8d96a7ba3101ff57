/*
 * Holds one reply as ten string fields, a local display flag, and two lists of nested pair types:
 * RegionsBean (option ID and value) and QuestionGuess (question ID and name). The fields use
 * upper-case names with no serialization annotations, so any name-based mapping reads these exact
 * names. Every getter returns the stored value or reference and every setter stores its argument
 * as given, so lists are shared with the caller rather than copied. Unset strings and lists stay
 * null. toString reports the strings and the option list but not the question list or the flag.
 */
package com.symetor.fintech.app.commons.chat.enity;

import java.util.List;

/**
 * 聊天gsonbean
 */
public class ChatResponse{

    private String QUESTION_NAME;
    private String SESSION_INFO;
    private String OTHER_INFO;
    private String NAVIGAT_ADDR;
    private String QUESTION_ID;
    private String REQUEST_ID;
    private String STANDARD_ANSWER;
    private String ANSWER_PK_ID;
    private String ANSWER_TYPE;
    private String RESULT_TYPE;
    /**
     * Starts false and changes only through setExpendRegion. Nothing in this class reads it
     * besides its getter, and toString leaves it out. The accessor pair
     * isExpendRegion/setExpendRegion follows the boolean naming convention that drops the "is"
     * prefix in the setter.
     */
    private boolean isExpendRegion = false;

    public boolean isExpendRegion() {
        return isExpendRegion;
    }

    public void setExpendRegion(boolean expendRegion) {
        isExpendRegion = expendRegion;
    }

    public String getQUESTION_NAME() {
        return QUESTION_NAME;
    }

    public void setQUESTION_NAME(String QUESTION_NAME) {
        this.QUESTION_NAME = QUESTION_NAME;
    }

    public String getSESSION_INFO() {
        return SESSION_INFO;
    }

    public void setSESSION_INFO(String SESSION_INFO) {
        this.SESSION_INFO = SESSION_INFO;
    }

    public String getOTHER_INFO() {
        return OTHER_INFO;
    }

    public void setOTHER_INFO(String OTHER_INFO) {
        this.OTHER_INFO = OTHER_INFO;
    }

    public String getNAVIGAT_ADDR() {
        return NAVIGAT_ADDR;
    }

    public void setNAVIGAT_ADDR(String NAVIGAT_ADDR) {
        this.NAVIGAT_ADDR = NAVIGAT_ADDR;
    }

    public String getQUESTION_ID() {
        return QUESTION_ID;
    }

    public void setQUESTION_ID(String QUESTION_ID) {
        this.QUESTION_ID = QUESTION_ID;
    }

    public String getREQUEST_ID() {
        return REQUEST_ID;
    }

    public void setREQUEST_ID(String REQUEST_ID) {
        this.REQUEST_ID = REQUEST_ID;
    }

    public String getSTANDARD_ANSWER() {
        return STANDARD_ANSWER;
    }

    public void setSTANDARD_ANSWER(String STANDARD_ANSWER) {
        this.STANDARD_ANSWER = STANDARD_ANSWER;
    }

    public String getANSWER_PK_ID() {
        return ANSWER_PK_ID;
    }

    public void setANSWER_PK_ID(String ANSWER_PK_ID) {
        this.ANSWER_PK_ID = ANSWER_PK_ID;
    }

    public String getANSWER_TYPE() {
        return ANSWER_TYPE;
    }

    public void setANSWER_TYPE(String ANSWER_TYPE) {
        this.ANSWER_TYPE = ANSWER_TYPE;
    }

    public String getRESULT_TYPE() {
        return RESULT_TYPE;
    }

    public void setRESULT_TYPE(String RESULT_TYPE) {
        this.RESULT_TYPE = RESULT_TYPE;
    }

    /**
     * These two lists have package access, unlike the private fields above, so classes in this
     * package can read or replace them without the getters. Both are null until set.
     */
    List<RegionsBean> ENTITY_OPTION_LIST;
    List<QuestionGuess> QUESTION_LIST;

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object.
     * Returns null if nothing was set.
     */
    public List<RegionsBean> getENTITY_OPTION_LIST() {
        return ENTITY_OPTION_LIST;
    }

    public void setENTITY_OPTION_LIST(List<RegionsBean> ENTITY_OPTION_LIST) {
        this.ENTITY_OPTION_LIST = ENTITY_OPTION_LIST;
    }

    public List<QuestionGuess> getQUESTION_LIST() {
        return QUESTION_LIST;
    }

    public void setQUESTION_LIST(List<QuestionGuess> QUESTION_LIST) {
        this.QUESTION_LIST = QUESTION_LIST;
    }

    /**
     * Pairs an option ID with its value. It has the same two field names as EntityOptionListBean
     * but is a separate type, and neither converts to the other. toString quotes both values, so a
     * missing ID prints as ENTITY_OPTION_ID='null'.
     */
    public static class RegionsBean {

        private String ENTITY_OPTION_ID;
        private String ENTITY_OPTION_VALUE;

        public String getENTITY_OPTION_ID() {
            return ENTITY_OPTION_ID;
        }

        public void setENTITY_OPTION_ID(String ENTITY_OPTION_ID) {
            this.ENTITY_OPTION_ID = ENTITY_OPTION_ID;
        }

        public String getENTITY_OPTION_VALUE() {
            return ENTITY_OPTION_VALUE;
        }

        public void setENTITY_OPTION_VALUE(String ENTITY_OPTION_VALUE) {
            this.ENTITY_OPTION_VALUE = ENTITY_OPTION_VALUE;
        }

        @Override
        public String toString() {
            return "RegionsBean{" +
                    "ENTITY_OPTION_ID='" + ENTITY_OPTION_ID + '\'' +
                    ", ENTITY_OPTION_VALUE='" + ENTITY_OPTION_VALUE + '\'' +
                    '}';
        }
    }

    /**
     * Pairs a question ID with its name. It has no toString of its own, and the outer toString
     * leaves QUESTION_LIST out, so these entries never appear in that text.
     */
    public static class QuestionGuess {

        private String QUESTION_ID;
        private String QUESTION_NAME;

        public String getQUESTION_ID() {
            return QUESTION_ID;
        }

        public void setQUESTION_ID(String QUESTION_ID) {
            this.QUESTION_ID = QUESTION_ID;
        }

        public String getQUESTION_NAME() {
            return QUESTION_NAME;
        }

        public void setQUESTION_NAME(String QUESTION_NAME) {
            this.QUESTION_NAME = QUESTION_NAME;
        }
    }

    /**
     * The label printed is ChatRegionSelectResponse, not the class name. Strings are wrapped in
     * quotes, so an unset QUESTION_NAME shows as QUESTION_NAME='null'. ENTITY_OPTION_LIST prints
     * through the list's own toString, for example [RegionsBean{ENTITY_OPTION_ID='1',
     * ENTITY_OPTION_VALUE='A'}], or null if unset.
     */
    @Override
    public String toString() {
        return "ChatRegionSelectResponse{" +
                "QUESTION_NAME='" + QUESTION_NAME + '\'' +
                ", SESSION_INFO='" + SESSION_INFO + '\'' +
                ", OTHER_INFO='" + OTHER_INFO + '\'' +
                ", NAVIGAT_ADDR='" + NAVIGAT_ADDR + '\'' +
                ", QUESTION_ID='" + QUESTION_ID + '\'' +
                ", REQUEST_ID='" + REQUEST_ID + '\'' +
                ", STANDARD_ANSWER='" + STANDARD_ANSWER + '\'' +
                ", ANSWER_PK_ID='" + ANSWER_PK_ID + '\'' +
                ", ANSWER_TYPE='" + ANSWER_TYPE + '\'' +
                ", RESULT_TYPE='" + RESULT_TYPE + '\'' +
                ", ENTITY_OPTION_LIST=" + ENTITY_OPTION_LIST +
                '}';
    }
}
