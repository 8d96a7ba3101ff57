package cn.galtatix.lib_identify.ui.widgets;

import android.view.View;


/**
 * Handles a long click on the edit view passed in; the return value says whether it was consumed.
 */
class EditLongClickListener implements View.OnLongClickListener {

    final MyEditView editView;


    EditLongClickListener(MyEditView editView) {
        this.editView = editView;
    }

    @Override
    public boolean onLongClick(View v) {
        // no selection, copy or paste on the code field
        return true;
    }
}
