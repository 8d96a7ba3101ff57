package com.symetor.fintech.app.commons.ga.ui.authrize.beans;

/**
 * One organisation row of the left pane of AuthrizeAddActivity2.
 */
public class LeftAuthBean implements java.io.Serializable {
    private String name;
    /**
     * Plain state on the bean, false by default. Nothing here keeps position matched to the row's
     * place in a list.
     */
    private boolean select;
    private int position;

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

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
