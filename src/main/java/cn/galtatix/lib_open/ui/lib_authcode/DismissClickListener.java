/*
 * Cancel handler for BaseAuthCodeView: hides the soft keyboard, then calls the activity's back
 * handling if the fragment is still attached.
 */
package cn.galtatix.lib_open.ui.lib_authcode;

import android.view.View;


class DismissClickListener implements View.OnClickListener{
    final BaseAuthCodeView fragment;

    DismissClickListener(BaseAuthCodeView fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BaseAuthCodeView.getEditView(fragment).hideKeyboard();
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }

}
