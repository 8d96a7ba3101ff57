package com.symetor.fintech.app.productions.sdga.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A mobile number field that shows the number in groups "138 1234 5678" as it is typed (11 digits at most);
 * getPhoneNumberText() gives the digits alone.
 */
public class PhoneNumberEditText extends EditText {

    private static final int MAX_DIGITS = 11;
    private boolean formatting;

    public PhoneNumberEditText(Context context) {
        this(context, null);
    }

    public PhoneNumberEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PhoneNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_PHONE);
        // The limit is 13 characters: the 11 digits plus the two spaces of the grouping.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_DIGITS + 2)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The replace below fires this watcher again; the flag stops that nested call.
                if (formatting) {
                    return;
                }
                String formatted = format(digitsOf(s.toString()));
                // Replacing only when the text differs avoids an endless loop and a needless
                // cursor jump.
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
    }

    private static String digitsOf(String text) {
        StringBuilder digits = new StringBuilder();
        // Non-digits are dropped and reading stops after 11 digits, so pasted text is cut to a
        // valid length.
        for (int i = 0; i < text.length() && digits.length() < MAX_DIGITS; i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        return digits.toString();
    }

    private static String format(String digits) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Spaces go before the 4th and 8th digit. For example, 13812345678 becomes "138 1234
            // 5678".
            if (i == 3 || i == 7) {
                out.append(' ');
            }
            out.append(digits.charAt(i));
        }
        return out.toString();
    }

    /**
     * The number without its spaces.
     */
    public String getPhoneNumberText() {
        // Only spaces need removing, because the watcher leaves nothing but digits and spaces.
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}
