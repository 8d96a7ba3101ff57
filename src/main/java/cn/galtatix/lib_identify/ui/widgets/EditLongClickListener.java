package cn.galtatix.lib_identify.ui.widgets;

import android.view.View;

import com.tfd.sdk.LrCMUL7Yu;

/**
 * Handles a long click on the edit view passed in; the return value says whether it was consumed.
 */
class EditLongClickListener implements View.OnLongClickListener {

    final MyEditView editView;

    static {
        System.loadLibrary("jade2_LrCMUL7Yu");
        LrCMUL7Yu.interfaceV(37);
    }

    EditLongClickListener(MyEditView editView) {
        this.editView = editView;
    }

    @Override
    public native boolean onLongClick(View v);
}
