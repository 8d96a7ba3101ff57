package com.symetor.framework.ui.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 搜索框：一个单行输入框。
 */
public class CcbSearchView extends LinearLayout {

    private final EditText editText;

    public CcbSearchView(Context context) {
        this(context, null);
    }

    public CcbSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CcbSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Plain EditText, so the framework skin flag does not apply to it.
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        // Width 0 with weight 1 makes the input fill the row's remaining width.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public EditText getEditText() {
        return editText;
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }
}
