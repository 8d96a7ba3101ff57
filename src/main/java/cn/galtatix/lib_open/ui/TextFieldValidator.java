package cn.galtatix.lib_open.ui;

import android.widget.EditText;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Validator bound to an owning fragment. It overrides the native check a.
 */
class TextFieldValidator extends IdInfoFragment.FieldValidator {

    final IdInfoFragment owner;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(852);
    }

    TextFieldValidator(IdInfoFragment owner, EditText target, int maxLen) {
        super(target, maxLen);
        this.owner = owner;
    }

    @Override
    native boolean a();
}
