package cn.galtatix.lib_open.ui.lib_authcode;

import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Holds a strong reference to the edit view it serves.
 */
class EditClickListener implements View.OnClickListener {
    final MyEditView editView;
    EditClickListener(MyEditView editView) {
        this.editView = editView;
    }

    @Override
    public native void onClick(View v);

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(295);
    }
}
