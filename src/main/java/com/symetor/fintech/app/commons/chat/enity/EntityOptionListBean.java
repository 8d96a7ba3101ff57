/*
 * Holds one option as an ID and a value string, with the same field names as
 * ChatResponse.RegionsBean. The fields have package access and plain getters and setters.
 */
package com.symetor.fintech.app.commons.chat.enity;

public class EntityOptionListBean {

    String ENTITY_OPTION_ID;
    String ENTITY_OPTION_VALUE;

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
}
