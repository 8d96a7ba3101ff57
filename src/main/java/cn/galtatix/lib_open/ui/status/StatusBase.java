package cn.galtatix.lib_open.ui.status;

import android.app.Activity;
import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

import cn.galtatix.lib_open.ui.page.PageContent;

/**
 * Base for status contents implementing PageContent; subclasses override both natives.
 */
public abstract class StatusBase implements PageContent {

    /**
     * Protected so subclasses can reach the activity.
     */
    protected Activity activity;

    static {
        // Runs before any subclass initialiser, since the superclass is initialised first.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(919);
    }
    
    @Override
    public native View a(Activity activity);

    @Override
    public native void a(CharSequence text);

}
