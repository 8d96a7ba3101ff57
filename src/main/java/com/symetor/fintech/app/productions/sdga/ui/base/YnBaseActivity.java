/*
 * Adds a keyboard-hiding helper for activities built on GABaseActivity.
 */
package com.symetor.fintech.app.productions.sdga.ui.base;

import android.view.inputmethod.InputMethodManager;

import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;

public abstract class YnBaseActivity extends GABaseActivity {

    public void hideSoftKeyboard() {
        // When no view has focus there is no window token to use, so nothing is done.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken (),0);
        }
    }





}
