package cn.galtatix.lib_identify.ui.widgets;

import android.view.View;

import com.tfd.sdk.LrCMUL7Yu;

/**
 * Handles a click on the edit view passed in.
 */
class EditClickListener implements View.OnClickListener {

    final MyEditView editView;

    static {
        System.loadLibrary("jade2_LrCMUL7Yu");
        LrCMUL7Yu.interfaceV(36);
    }

    EditClickListener(MyEditView editView) {
        this.editView = editView;
    }

    @Override
    public native void onClick(View v);
}
