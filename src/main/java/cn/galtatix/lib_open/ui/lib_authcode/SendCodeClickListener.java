/*
 * Confirm handler for BaseAuthCodeView: accepts the typed code only at exactly
 * MyEditView.MAX_LENGTH characters and posts it to the fragment's UI handler; otherwise it
 * re-shows the hint.
 */
package cn.galtatix.lib_open.ui.lib_authcode;

import android.view.View;


class SendCodeClickListener implements View.OnClickListener {
    final BaseAuthCodeView fragment;

    SendCodeClickListener(BaseAuthCodeView fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String code = BaseAuthCodeView.getEditView(fragment).getInput();
        if (code.length() != MyEditView.MAX_LENGTH) {
            BaseAuthCodeView.setHint(fragment, fragment.hint);
            return;
        }
        BaseAuthCodeView.getUiHandler(fragment).obtainMessage(BaseAuthCodeView.MSG_CODE, code).sendToTarget();
    }

}
