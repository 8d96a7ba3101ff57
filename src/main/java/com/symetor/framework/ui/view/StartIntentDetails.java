package com.symetor.framework.ui.view;

import android.os.Bundle;

/**
 * 菜单中的一项：标题、图标资源（-1为无图标）、点击打开的Activity及其参数、是否显示分隔线。
 */
public class StartIntentDetails {

    /**
     * Holds values only. Nothing here validates them or starts the Activity.
     */
    private String title;
    /**
     * -1 means no icon.
     */
    private int descriptionId = -1;
    private Class<?> activityClass;
    private Bundle bundle;
    private boolean showLine = true;

    public StartIntentDetails(String title, int descriptionId, Class<?> activityClass) {
        // No bundle, and the separator line is shown.
        this(title, descriptionId, activityClass, null, true);
    }

    public StartIntentDetails(String title, int descriptionId, Class<?> activityClass, Bundle bundle, boolean showLine) {
        this.title = title;
        this.descriptionId = descriptionId;
        this.activityClass = activityClass;
        this.bundle = bundle;
        this.showLine = showLine;
    }

    public String getTitle() {
        return title;
    }

    public int getDescriptionId() {
        return descriptionId;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public boolean getShowLine() {
        return showLine;
    }
}
