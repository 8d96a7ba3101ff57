/*
 * Stores one record of twelve String fields and one int template version as plain get/set
 * properties, with no validation, derivation or cross-field rules. Unlike
 * ElmsApiApp0001ResponseBean it carries no JSONField names, so JSON key mapping depends entirely
 * on how the parsing library matches these upper-case getter and setter names.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class ElmsApiGetLicenseInfoResponseBean {

    private String MAIN_TYPE;
    private String EL_NO;
    /**
     * Held as free text; no range or set of allowed values is enforced here.
     */
    private String TRUSTWORTHINESS_LEVEL;
    /**
     * OID and OBJ_ID are separate fields with no link kept between them.
     */
    private String OID;
    /**
     * Both this class and ElmsApiGetDLicenseTypeResponseBean hold a TEMPLATE_ID, but this class
     * types its version as int while that one uses double, so comparing versions across them needs
     * a conversion.
     */
    private String TEMPLATE_ID;
    private String POSSESSOR_CODE;
    private String OBJ_ID;
    private String POSSESSOR_NAME;
    private String RECORD_SUBJECT;
    private String TYPE_CODE;
    private String ISSUING_DEPARTMENT_NAME;
    private String ISSUING_DEPARTMENT_CODE;
    /**
     * Primitive int: an absent value stays 0, which looks the same as a real version 0, and a
     * fractional value cannot be stored here.
     */
    private int TEMPLATE_VERSION;

    public int getTEMPLATE_VERSION() {
        return TEMPLATE_VERSION;
    }

    public void setTEMPLATE_VERSION(int TEMPLATE_VERSION) {
        this.TEMPLATE_VERSION = TEMPLATE_VERSION;
    }

    public String getMAIN_TYPE() {
        return MAIN_TYPE;
    }

    public void setMAIN_TYPE(String MAIN_TYPE) {
        this.MAIN_TYPE = MAIN_TYPE;
    }

    public String getEL_NO() {
        return EL_NO;
    }

    public void setEL_NO(String EL_NO) {
        this.EL_NO = EL_NO;
    }

    public String getTRUSTWORTHINESS_LEVEL() {
        return TRUSTWORTHINESS_LEVEL;
    }

    public void setTRUSTWORTHINESS_LEVEL(String TRUSTWORTHINESS_LEVEL) {
        this.TRUSTWORTHINESS_LEVEL = TRUSTWORTHINESS_LEVEL;
    }

    public String getOID() {
        return OID;
    }

    public void setOID(String OID) {
        this.OID = OID;
    }

    public String getTEMPLATE_ID() {
        return TEMPLATE_ID;
    }

    public void setTEMPLATE_ID(String TEMPLATE_ID) {
        this.TEMPLATE_ID = TEMPLATE_ID;
    }

    public String getPOSSESSOR_CODE() {
        return POSSESSOR_CODE;
    }

    public void setPOSSESSOR_CODE(String POSSESSOR_CODE) {
        this.POSSESSOR_CODE = POSSESSOR_CODE;
    }

    public String getOBJ_ID() {
        return OBJ_ID;
    }

    public void setOBJ_ID(String OBJ_ID) {
        this.OBJ_ID = OBJ_ID;
    }

    public String getPOSSESSOR_NAME() {
        return POSSESSOR_NAME;
    }

    public void setPOSSESSOR_NAME(String POSSESSOR_NAME) {
        this.POSSESSOR_NAME = POSSESSOR_NAME;
    }

    public String getRECORD_SUBJECT() {
        return RECORD_SUBJECT;
    }

    public void setRECORD_SUBJECT(String RECORD_SUBJECT) {
        this.RECORD_SUBJECT = RECORD_SUBJECT;
    }

    public String getTYPE_CODE() {
        return TYPE_CODE;
    }

    public void setTYPE_CODE(String TYPE_CODE) {
        this.TYPE_CODE = TYPE_CODE;
    }

    public String getISSUING_DEPARTMENT_NAME() {
        return ISSUING_DEPARTMENT_NAME;
    }

    public void setISSUING_DEPARTMENT_NAME(String ISSUING_DEPARTMENT_NAME) {
        this.ISSUING_DEPARTMENT_NAME = ISSUING_DEPARTMENT_NAME;
    }

    public String getISSUING_DEPARTMENT_CODE() {
        return ISSUING_DEPARTMENT_CODE;
    }

    public void setISSUING_DEPARTMENT_CODE(String ISSUING_DEPARTMENT_CODE) {
        this.ISSUING_DEPARTMENT_CODE = ISSUING_DEPARTMENT_CODE;
    }
}
