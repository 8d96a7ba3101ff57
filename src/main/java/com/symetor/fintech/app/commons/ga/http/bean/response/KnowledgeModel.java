/*
 * One row of a knowledge search result, held in KnowledgeEntityModel.data. It repeats some fields
 * of KnowledgeDetailEntityModel under the same names: id, title, update time, org node id and the
 * two Nm fields. It adds matchContent, vld_endto_dt and knwldgTitlePic. All fields are Strings
 * with plain accessors and no checks.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class KnowledgeModel {
    private String knwldgId;
    private String knwldgTitle;
    private String knwldgUpdateTm;
    private String knwldgOrgNodeId;
    private String knwldgAuthorgNm;
    private String knwldgAuthNm;
    /**
     * matchContent and knwldgTitlePic appear in no other shown type, so only search rows carry
     * them, stored unchanged.
     */
    private String matchContent;
    /**
     * The only snake_case field. Its accessors keep the underscores (getVld_endto_dt and
     * setVld_endto_dt), so callers and any name-based mapping must use that spelling.
     */
    private String vld_endto_dt;
    private String knwldgTitlePic;

    public String getKnwldgTitlePic() {
        return knwldgTitlePic;
    }

    public void setKnwldgTitlePic(String knwldgTitlePic) {
        this.knwldgTitlePic = knwldgTitlePic;
    }

    public String getKnwldgAuthNm() {
        return knwldgAuthNm;
    }

    public void setKnwldgAuthNm(String knwldgAuthNm) {
        this.knwldgAuthNm = knwldgAuthNm;
    }

    public String getKnwldgAuthorgNm() {
        return knwldgAuthorgNm;
    }

    public void setKnwldgAuthorgNm(String knwldgAuthorgNm) {
        this.knwldgAuthorgNm = knwldgAuthorgNm;
    }

    public String getMatchContent() {
        return matchContent;
    }

    public void setMatchContent(String matchContent) {
        this.matchContent = matchContent;
    }

    public String getVld_endto_dt() {
        return vld_endto_dt;
    }

    public void setVld_endto_dt(String vld_endto_dt) {
        this.vld_endto_dt = vld_endto_dt;
    }

    public String getKnwldgId() {
        return knwldgId;
    }

    public void setKnwldgId(String knwldgId) {
        this.knwldgId = knwldgId;
    }

    public String getKnwldgTitle() {
        return knwldgTitle;
    }

    public void setKnwldgTitle(String knwldgTitle) {
        this.knwldgTitle = knwldgTitle;
    }

    public String getKnwldgUpdateTm() {
        return knwldgUpdateTm;
    }

    public void setKnwldgUpdateTm(String knwldgUpdateTm) {
        this.knwldgUpdateTm = knwldgUpdateTm;
    }

    public String getKnwldgOrgNodeId() {
        return knwldgOrgNodeId;
    }

    public void setKnwldgOrgNodeId(String knwldgOrgNodeId) {
        this.knwldgOrgNodeId = knwldgOrgNodeId;
    }
}
