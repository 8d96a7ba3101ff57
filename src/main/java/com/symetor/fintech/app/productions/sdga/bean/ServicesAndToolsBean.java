package com.symetor.fintech.app.productions.sdga.bean;

/**
 * One entry of the mine page's service grid: its icon (a drawable id) and its name.
 */
public class ServicesAndToolsBean {
    /**
     * Fixed at construction, because the class has no setters; a changed entry needs a new object.
     */
    private int imageResource;
    private String name;

    public ServicesAndToolsBean(int imageResource, String name) {
        this.imageResource = imageResource;
        this.name = name;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getName() {
        return name;
    }
}
