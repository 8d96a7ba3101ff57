/*
 * Resend handler: clears the edit field, posts the fragment's current hint again and reopens the
 * keyboard so the code can be retyped from empty.
 */
package cn.galtatix.lib_open.ui.lib_authcode;

import android.view.View;


class ResendClickListener implements View.OnClickListener{
    final BaseAuthCodeView fragment;

    ResendClickListener(BaseAuthCodeView fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BaseAuthCodeView.getEditView(fragment).clear();
        BaseAuthCodeView.setHint(fragment, fragment.hint);
        BaseAuthCodeView.getEditView(fragment).showKeyboard();
    }

}
