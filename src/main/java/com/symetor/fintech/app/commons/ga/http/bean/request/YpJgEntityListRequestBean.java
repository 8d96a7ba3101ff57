/*
 * Holds three search strings, an entity name, a region and an entity category, as a plain mutable
 * bean; each is null until its setter is called and none is checked.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class YpJgEntityListRequestBean {
    private String entityName;
    private String region;
    private String entityCategory;

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getEntityCategory() {
        return entityCategory;
    }

    public void setEntityCategory(String entityCategory) {
        this.entityCategory = entityCategory;
    }
}
