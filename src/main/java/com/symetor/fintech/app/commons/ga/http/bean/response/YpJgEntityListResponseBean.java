/*
 * Holds one entry from an entity list reply: category, name, code, legal person name, region,
 * registered capital and registration time, all stored as strings behind plain getters and
 * setters.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Unlike the Serializable response beans in this package, it does not implement Serializable, so
 * it cannot be passed where a Serializable is required.
 */
public class YpJgEntityListResponseBean {
    private String entityCategory;//实体分类
    private String entityName;//实体名称
    private String entityNo;//实体编码
    private String legalName;//法人名称
    private String region;//地区
    /**
     * Registered capital is kept as text, so any numeric use needs parsing first.
     */
    private String zczb;//注册资本
    private String registeron;//注册时间

    public String getEntityCategory() {
        return entityCategory;
    }

    public void setEntityCategory(String entityCategory) {
        this.entityCategory = entityCategory;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getEntityNo() {
        return entityNo;
    }

    public void setEntityNo(String entityNo) {
        this.entityNo = entityNo;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getZczb() {
        return zczb;
    }

    public void setZczb(String zczb) {
        this.zczb = zczb;
    }

    public String getRegisteron() {
        return registeron;
    }

    public void setRegisteron(String registeron) {
        this.registeron = registeron;
    }
}
