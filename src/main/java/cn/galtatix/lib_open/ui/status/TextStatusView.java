package cn.galtatix.lib_open.ui.status;

import android.app.Activity;
import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Status view showing a title and text, optionally cancelable.
 */
public class TextStatusView extends StatusBase {

    private CharSequence title;
    private String text;
    private boolean cancelable;

    static {
        // Native registration runs once, when the class is first initialised.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(1075);
    }

    public TextStatusView(CharSequence title, boolean cancelable) {
        this.title = title;
        this.cancelable = cancelable;
    }

    @Override
    public native View a(Activity activity);

    /**
     * This overload takes a String and does not override the CharSequence variant.
     */
    public native void a(String text);

}
