package com.symetor.fintech.app.commons.ga.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Mobile number field that shows the number grouped as "138 1234 5678" while it is typed.
 * {@link #getPhoneNumberText()} gives the digits without the spaces.
 */
public class PhoneNumberEditText extends AppCompatEditText {
    private static final int MAX_DIGITS = 11;
    private PhoneNumberEditTextListen listener;
    private boolean formatting;

    public PhoneNumberEditText(Context context) {
        super(context);
        init();
    }

    public PhoneNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhoneNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_PHONE);
        // Room for 11 digits plus the two grouping spaces, e.g. "138 1234 5678" is 13 characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_DIGITS + 2)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Skipped during the rewrite below, so the listener sees only the user's own
                // edits.
                if (!formatting && listener != null) {
                    listener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The replace below calls this watcher again. The flag makes that inner pass
                // return at once, so the listener's afterTextChanged runs once, from the outer
                // call.
                if (formatting) {
                    return;
                }
                String formatted = format(s.toString());
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    // The cursor is tracked by digit count, not by index, because inserted spaces
                    // shift indexes. For example, "1381" with the cursor at 4 becomes "138 1" with
                    // the cursor at 5.
                    int digitsBeforeCursor = countDigits(s.toString(), getSelectionEnd());
                    s.replace(0, s.length(), formatted);
                    setSelection(cursorFor(formatted, digitsBeforeCursor));
                    formatting = false;
                }
                if (listener != null) {
                    listener.afterTextChanged(s);
                }
            }
        });
    }

    /** The number as typed, without the grouping spaces. */
    public String getPhoneNumberText() {
        Editable text = getText();
        return text == null ? "" : text.toString().replace(" ", "");
    }

    public void setListener(PhoneNumberEditTextListen listener) {
        this.listener = listener;
    }

    /**
     * Keeps at most 11 digits and drops every other character. A space goes before the 4th and 8th
     * digit: "13812345678" becomes "138 1234 5678". Input with no digits gives "".
     */
    static String format(String raw) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < raw.length() && digits.length() < MAX_DIGITS; i++) {
            char c = raw.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                out.append(' ');
            }
            out.append(digits.charAt(i));
        }
        return out.toString();
    }

    private static int countDigits(String text, int end) {
        int count = 0;
        for (int i = 0; i < Math.min(end, text.length()); i++) {
            if (Character.isDigit(text.charAt(i))) {
                count++;
            }
        }
        return count;
    }

    private static int cursorFor(String formatted, int digits) {
        int seen = 0;
        for (int i = 0; i < formatted.length(); i++) {
            // Returns the index just after the given number of digits, which is before a following
            // space. For "138 1" and 3 digits this gives 3; 0 digits gives 0.
            if (seen == digits) {
                return i;
            }
            if (Character.isDigit(formatted.charAt(i))) {
                seen++;
            }
        }
        return formatted.length();
    }

    public interface PhoneNumberEditTextListen {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void afterTextChanged(Editable editable);
    }
}
