package cn.galtatix.lib_open.ui.lib_authcode;

import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

class EditLongClickListener implements View.OnLongClickListener {
    final MyEditView editView;
    EditLongClickListener(MyEditView editView) {
        this.editView = editView;
    }

    /**
     * Returns true to consume the long click; false lets the normal click handling continue.
     */
    @Override
    public native boolean onLongClick(View v);

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(296);
    }
}
