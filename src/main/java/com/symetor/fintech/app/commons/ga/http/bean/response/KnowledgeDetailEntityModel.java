/*
 * Holds the full detail of a single knowledge item, the body that KnowledgeDetailRsp carries
 * beside its KnowledgeHeadModel head. Every field is a String with a plain getter and setter, so
 * the object does no parsing, checking or defaulting. Each field stays null until its setter runs,
 * and numbers, times and flags keep whatever text was stored. Code that reads counts or times from
 * it must convert them itself.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Mutable bean with the implicit no-argument constructor. No field is tied to another, so setting
 * one never changes the rest.
 */
public class KnowledgeDetailEntityModel {

  	/**
  	 * KnowledgeModel, the search row type, has a field of the same name and type.
  	 */
  	private String knwldgId;
   private String knwldgTitle;
   private String knwldgLbldsc;
   private String knwldgKeyword;
   /**
    * This field, knwldgValidtm and knwldgCreateTm are plain strings with no format enforced here.
    * Comparing or ordering them needs parsing by the caller, and comparing the raw text only works
    * if the producer used one fixed-width layout.
    */
   private String knwldgUpdateTm;
   /**
    * This field, knwldgGoodNum, knwldgReadNum and knwldgReadNumDaily are count-like but stored as
    * Strings. A stored "12" must go through Integer.parseInt before adding. That call throws
    * NumberFormatException on null, empty or non-digit text, so check the value before converting.
    */
   private String knwldgMonBrwsNum;
   private String knwldgChnlId;
   /**
    * knwldgPublic, knwldgTop, knwldgImportantLevel and knwldgStatus are held as free text. The set
    * of valid values is neither defined nor checked in this class.
    */
   private String knwldgPublic;
   private String knwldgTop;
   private String knwldgImportantLevel;
   private String knwldgStatus;
   private String knwldgValidtm;
   private String knwldgCreateTm;
   private String knwldgLglpsnId;
   /**
    * knwldgPrtxt and knwldgTptxt get no length limit or escaping here, and their getters return
    * exactly the stored reference.
    */
   private String knwldgPrtxt;
   private String knwldgDmsnId;
   /**
    * The knwldgAuth and knwldgAuthorg fields come in Id/Nm pairs, as do knwldgUpdateId and
    * knwldgUpdateNm. Nothing keeps a pair consistent, so setting an id leaves its name as it was.
    */
   private String knwldgAuthId;
   private String knwldgAuthNm;
   private String knwldgAuthorgId;
   private String knwldgAuthorgNm;
   private String knwldgUpdateId;
   private String knwldgUpdateNm;
   private String knwldgOrgNodeId;
   /**
    * The fullPath fields are single strings. Any separator inside them is not parsed here, so
    * splitting a path into nodes is up to the reader.
    */
   private String fullPathOrgNodeId;
   private String fullPathOrgNodeNm;
   private String fullPathNodeId;
   private String fullPathNodeNm;
   private String dmsnNodeNm;
   private String knwldgGoodNum;
   private String knwldgReadNum;
   private String knwldgReadNumDaily;
   private String knwldgTptxt;

    /**
     * The accessors follow a different order from the field list. Each one reads or replaces
     * exactly one field, and null passes through unchanged.
     */
    public String getKnwldgValidtm() {
        return knwldgValidtm;
    }

    public void setKnwldgValidtm(String knwldgValidtm) {
        this.knwldgValidtm = knwldgValidtm;
    }

    public String getKnwldgTptxt() {
        return knwldgTptxt;
    }

    public void setKnwldgTptxt(String knwldgTptxt) {
        this.knwldgTptxt = knwldgTptxt;
    }

    public String getKnwldgReadNum() {
        return knwldgReadNum;
    }

    public void setKnwldgReadNum(String knwldgReadNum) {
        this.knwldgReadNum = knwldgReadNum;
    }

    public String getKnwldgAuthorgNm() {
        return knwldgAuthorgNm;
    }

    public void setKnwldgAuthorgNm(String knwldgAuthorgNm) {
        this.knwldgAuthorgNm = knwldgAuthorgNm;
    }

    public String getKnwldgPublic() {
        return knwldgPublic;
    }

    public void setKnwldgPublic(String knwldgPublic) {
        this.knwldgPublic = knwldgPublic;
    }

    public String getKnwldgTop() {
        return knwldgTop;
    }

    public void setKnwldgTop(String knwldgTop) {
        this.knwldgTop = knwldgTop;
    }

    public String getKnwldgGoodNum() {
        return knwldgGoodNum;
    }

    public void setKnwldgGoodNum(String knwldgGoodNum) {
        this.knwldgGoodNum = knwldgGoodNum;
    }

    public String getKnwldgId() {
        return knwldgId;
    }

    public void setKnwldgId(String knwldgId) {
        this.knwldgId = knwldgId;
    }

    public String getKnwldgUpdateTm() {
        return knwldgUpdateTm;
    }

    public void setKnwldgUpdateTm(String knwldgUpdateTm) {
        this.knwldgUpdateTm = knwldgUpdateTm;
    }

    public String getKnwldgKeyword() {
        return knwldgKeyword;
    }

    public void setKnwldgKeyword(String knwldgKeyword) {
        this.knwldgKeyword = knwldgKeyword;
    }

    public String getKnwldgAuthId() {
        return knwldgAuthId;
    }

    public void setKnwldgAuthId(String knwldgAuthId) {
        this.knwldgAuthId = knwldgAuthId;
    }

    public String getFullPathNodeNm() {
        return fullPathNodeNm;
    }

    public void setFullPathNodeNm(String fullPathNodeNm) {
        this.fullPathNodeNm = fullPathNodeNm;
    }

    public String getKnwldgAuthNm() {
        return knwldgAuthNm;
    }

    public void setKnwldgAuthNm(String knwldgAuthNm) {
        this.knwldgAuthNm = knwldgAuthNm;
    }

    public String getKnwldgCreateTm() {
        return knwldgCreateTm;
    }

    public void setKnwldgCreateTm(String knwldgCreateTm) {
        this.knwldgCreateTm = knwldgCreateTm;
    }

    public String getFullPathOrgNodeId() {
        return fullPathOrgNodeId;
    }

    public void setFullPathOrgNodeId(String fullPathOrgNodeId) {
        this.fullPathOrgNodeId = fullPathOrgNodeId;
    }

    public String getKnwldgAuthorgId() {
        return knwldgAuthorgId;
    }

    public void setKnwldgAuthorgId(String knwldgAuthorgId) {
        this.knwldgAuthorgId = knwldgAuthorgId;
    }

    public String getKnwldgMonBrwsNum() {
        return knwldgMonBrwsNum;
    }

    public void setKnwldgMonBrwsNum(String knwldgMonBrwsNum) {
        this.knwldgMonBrwsNum = knwldgMonBrwsNum;
    }

    public String getKnwldgChnlId() {
        return knwldgChnlId;
    }

    public void setKnwldgChnlId(String knwldgChnlId) {
        this.knwldgChnlId = knwldgChnlId;
    }

    public String getKnwldgImportantLevel() {
        return knwldgImportantLevel;
    }

    public void setKnwldgImportantLevel(String knwldgImportantLevel) {
        this.knwldgImportantLevel = knwldgImportantLevel;
    }

    public String getKnwldgStatus() {
        return knwldgStatus;
    }

    public void setKnwldgStatus(String knwldgStatus) {
        this.knwldgStatus = knwldgStatus;
    }

    public String getKnwldgLglpsnId() {
        return knwldgLglpsnId;
    }

    public void setKnwldgLglpsnId(String knwldgLglpsnId) {
        this.knwldgLglpsnId = knwldgLglpsnId;
    }

    public String getKnwldgDmsnId() {
        return knwldgDmsnId;
    }

    public void setKnwldgDmsnId(String knwldgDmsnId) {
        this.knwldgDmsnId = knwldgDmsnId;
    }

    public String getKnwldgReadNumDaily() {
        return knwldgReadNumDaily;
    }

    public void setKnwldgReadNumDaily(String knwldgReadNumDaily) {
        this.knwldgReadNumDaily = knwldgReadNumDaily;
    }

    public String getDmsnNodeNm() {
        return dmsnNodeNm;
    }

    public void setDmsnNodeNm(String dmsnNodeNm) {
        this.dmsnNodeNm = dmsnNodeNm;
    }

    public String getKnwldgUpdateId() {
        return knwldgUpdateId;
    }

    public void setKnwldgUpdateId(String knwldgUpdateId) {
        this.knwldgUpdateId = knwldgUpdateId;
    }

    public String getKnwldgTitle() {
        return knwldgTitle;
    }

    public void setKnwldgTitle(String knwldgTitle) {
        this.knwldgTitle = knwldgTitle;
    }

    public String getKnwldgOrgNodeId() {
        return knwldgOrgNodeId;
    }

    public void setKnwldgOrgNodeId(String knwldgOrgNodeId) {
        this.knwldgOrgNodeId = knwldgOrgNodeId;
    }

    public String getFullPathOrgNodeNm() {
        return fullPathOrgNodeNm;
    }

    public void setFullPathOrgNodeNm(String fullPathOrgNodeNm) {
        this.fullPathOrgNodeNm = fullPathOrgNodeNm;
    }

    public String getKnwldgPrtxt() {
        return knwldgPrtxt;
    }

    public void setKnwldgPrtxt(String knwldgPrtxt) {
        this.knwldgPrtxt = knwldgPrtxt;
    }

    public String getKnwldgUpdateNm() {
        return knwldgUpdateNm;
    }

    public void setKnwldgUpdateNm(String knwldgUpdateNm) {
        this.knwldgUpdateNm = knwldgUpdateNm;
    }

    public String getFullPathNodeId() {
        return fullPathNodeId;
    }

    public void setFullPathNodeId(String fullPathNodeId) {
        this.fullPathNodeId = fullPathNodeId;
    }

    public String getKnwldgLbldsc() {
        return knwldgLbldsc;
    }

    public void setKnwldgLbldsc(String knwldgLbldsc) {
        this.knwldgLbldsc = knwldgLbldsc;
    }
}
