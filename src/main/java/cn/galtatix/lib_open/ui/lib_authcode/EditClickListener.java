/*
 * Click listener that calls showKeyboard() on the MyEditView it holds.
 */
package cn.galtatix.lib_open.ui.lib_authcode;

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
