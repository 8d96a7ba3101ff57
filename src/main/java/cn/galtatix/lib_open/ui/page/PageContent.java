package cn.galtatix.lib_open.ui.page;

import android.app.Activity;
import android.view.View;

/**
 * Content of a status page: builds its view for an activity and takes a new title text.
 */
public interface PageContent {
    View createView(Activity activity);

    void setTitle(CharSequence text);
}
