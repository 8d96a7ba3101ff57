package com.symetor.fintech.app.commons.ga.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * Field for a resident identity card number: takes at most 18 characters, only digits and the
 * check letter X (a typed lower-case x becomes X).
 */
public class IDInputEdit extends AppCompatEditText {
    private static final int MAX_LENGTH = 18;

    public IDInputEdit(Context context) {
        super(context);
        init();
    }

    public IDInputEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IDInputEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Filters run in array order, so the length limit counts only the characters the id filter
        // keeps.
        setFilters(new InputFilter[]{new IdCharsFilter(), new InputFilter.LengthFilter(MAX_LENGTH)});
    }

    private static class IdCharsFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder out = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                // Only the character set is checked. An X is accepted at any position, not only as
                // the last character.
                if (c >= '0' && c <= '9' || c == 'X') {
                    out.append(c);
                } else if (c == 'x') {
                    out.append('X');
                    changed = true;
                } else {
                    changed = true;
                }
            }
            return changed ? out.toString() : null;
        }
    }
}
