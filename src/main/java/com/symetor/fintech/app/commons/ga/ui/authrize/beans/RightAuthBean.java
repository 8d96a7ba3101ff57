package com.symetor.fintech.app.commons.ga.ui.authrize.beans;

/**
 * One matter row of the right pane of AuthrizeAddActivity2.
 */
public class RightAuthBean implements java.io.Serializable {
    private String name;
    /**
     * False by default.
     */
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
