/*
 * Shared base for status contents. createView stores the activity and returns no view, so
 * subclasses call it first and then build their own view. setTitle writes to that stored
 * activity's title.
 */
package cn.galtatix.lib_open.ui.status;

import android.app.Activity;
import android.view.View;


import cn.galtatix.lib_open.ui.page.PageContent;

/**
 * Base for status contents implementing PageContent; subclasses override both methods.
 */
public abstract class StatusBase implements PageContent {

    protected Activity activity;

    
    @Override
    public View createView(Activity activity) {
        this.activity = activity;
        return null;
    }

    @Override
    public void setTitle(CharSequence text) {
        if (activity != null) {
            activity.setTitle(text);
        }
    }

}
