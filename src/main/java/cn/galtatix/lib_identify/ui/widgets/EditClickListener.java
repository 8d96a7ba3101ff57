/*
 * Click listener that opens the edit view's keyboard on any click on its view.
 */
package cn.galtatix.lib_identify.ui.widgets;

import android.view.View;


class EditClickListener implements View.OnClickListener {

    final MyEditView editView;


    EditClickListener(MyEditView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        editView.showKeyboard();
    }
}
