/*
 * Holds one question record: its name, ID, visit count, and the channel, sequence, tenancy,
 * catalog, batch, update-time and validity fields. It shares eight field names with
 * MsgEnity.LIST1Bean, has question name and ID in place of the keyword fields, and has no expiry
 * date or nested list. Unlike that bean, it does not implement Serializable.
 */
package com.symetor.fintech.app.commons.chat.enity;

public class QuestionBean{

    private String QUESTION_NAME;
    /**
     * VISIT_COUNT and SEQ_NO are ints, so a record whose values were never set reports 0 for both.
     */
    private int VISIT_COUNT;
    private String CHANNEL_ID;
    private int SEQ_NO;
    private String MULTI_TENANCY_ID;
    private String QUESTION_ID;
    private String CATALOG_ID;
    private String BATCH_NO;
    /**
     * Kept as a raw string, so sorting or comparing records by this value would compare text, not
     * times.
     */
    private String UPDATE_TIME;
    private String VALID_FLAG;

    public String getQUESTION_NAME() {
        return QUESTION_NAME;
    }

    public void setQUESTION_NAME(String QUESTION_NAME) {
        this.QUESTION_NAME = QUESTION_NAME;
    }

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

    public String getQUESTION_ID() {
        return QUESTION_ID;
    }

    public void setQUESTION_ID(String QUESTION_ID) {
        this.QUESTION_ID = QUESTION_ID;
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

    public String getVALID_FLAG() {
        return VALID_FLAG;
    }

    public void setVALID_FLAG(String VALID_FLAG) {
        this.VALID_FLAG = VALID_FLAG;
    }

    /**
     * Prints all ten fields, with strings in quotes and ints bare. A new instance prints
     * QuestionBean{QUESTION_NAME='null', VISIT_COUNT=0, CHANNEL_ID='null', SEQ_NO=0, ...}.
     */
    @Override
    public String toString() {
        return "QuestionBean{" +
                "QUESTION_NAME='" + QUESTION_NAME + '\'' +
                ", VISIT_COUNT=" + VISIT_COUNT +
                ", CHANNEL_ID='" + CHANNEL_ID + '\'' +
                ", SEQ_NO=" + SEQ_NO +
                ", MULTI_TENANCY_ID='" + MULTI_TENANCY_ID + '\'' +
                ", QUESTION_ID='" + QUESTION_ID + '\'' +
                ", CATALOG_ID='" + CATALOG_ID + '\'' +
                ", BATCH_NO='" + BATCH_NO + '\'' +
                ", UPDATE_TIME='" + UPDATE_TIME + '\'' +
                ", VALID_FLAG='" + VALID_FLAG + '\'' +
                '}';
    }
}
