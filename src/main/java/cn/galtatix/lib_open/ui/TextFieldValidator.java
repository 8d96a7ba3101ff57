package cn.galtatix.lib_open.ui;

import android.widget.EditText;


/**
 * Validator bound to an owning fragment. It overrides the check isValid: the field must not be empty.
 */
class TextFieldValidator extends IdInfoFragment.FieldValidator {

    final IdInfoFragment owner;


    TextFieldValidator(IdInfoFragment owner, EditText target, int maxLen) {
        super(target, maxLen);
        this.owner = owner;
    }

    @Override
    boolean isValid() {
        String text = editText.getText().toString().trim();
        return text.length() > 0 && text.length() <= maxLength;
    }
}
