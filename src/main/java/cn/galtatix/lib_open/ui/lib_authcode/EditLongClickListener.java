package cn.galtatix.lib_open.ui.lib_authcode;

import android.view.View;


class EditLongClickListener implements View.OnLongClickListener {
    final MyEditView editView;
    EditLongClickListener(MyEditView editView) {
        this.editView = editView;
    }

    /**
     * Returns true to consume the long click; false lets the normal click handling continue.
     */
    @Override
    public boolean onLongClick(View v) {
        // no selection, copy or paste on the code field
        return true;
    }

}
