/*
 * Serializable request whose JSON keys are fixed by fastjson @JSONField names. Capitalized fields
 * such as Insrd_City and Crdt_Tp therefore appear in the output as written, independent of how the
 * library would derive names from the accessors.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class GspMng19040RequestBean implements Serializable {

    /**
     * The name is given on the field and, for the three capitalized fields, again on the getter.
     * Keep both in step when renaming, or the two sources can disagree about the key.
     */
    @JSONField(name = "Insrd_City")
    private String Insrd_City;
    @JSONField(name = "Idv_ID")
    private String Idv_ID;
    @JSONField(name = "mblph_no")
    private String mblph_no;
    @JSONField(name = "matter_id")
    private String matter_id;
    @JSONField(name = "Crdt_Tp")
    private String Crdt_Tp;
    @JSONField(name = "crdt_no")
    private String crdt_no;

    @JSONField(name = "Insrd_City")
    public String getInsrd_City() {
        return Insrd_City;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the
     * unqualified assignment reaches the field. Naming the parameter Insrd_City would make it
     * assign to itself.
     */
    public void setInsrd_City(String insrd_City) {
        Insrd_City = insrd_City;
    }

    @JSONField(name = "Idv_ID")
    public String getIdv_ID() {
        return Idv_ID;
    }

    public void setIdv_ID(String idv_ID) {
        Idv_ID = idv_ID;
    }

    public String getMblph_no() {
        return mblph_no;
    }

    public void setMblph_no(String mblph_no) {
        this.mblph_no = mblph_no;
    }

    public String getMatter_id() {
        return matter_id;
    }

    public void setMatter_id(String matter_id) {
        this.matter_id = matter_id;
    }

    @JSONField(name = "Crdt_Tp")
    public String getCrdt_Tp() {
        return Crdt_Tp;
    }

    /**
     * Here the parameter has the same name as the field, so this.Crdt_Tp is what makes the
     * assignment reach the field.
     */
    public void setCrdt_Tp(String Crdt_Tp) {
        this.Crdt_Tp = Crdt_Tp;
    }

    public String getCrdt_no() {
        return crdt_no;
    }

    public void setCrdt_no(String crdt_no) {
        this.crdt_no = crdt_no;
    }
}
