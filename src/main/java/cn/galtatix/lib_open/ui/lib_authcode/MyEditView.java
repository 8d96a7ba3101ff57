package cn.galtatix.lib_open.ui.lib_authcode;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Entry field for the CTID code (8 digits). It takes its digits only from its own popup
 * {@link NumberKeyboard} (never the system one), shows them masked, and offers no copy or paste.
 */
public class MyEditView extends TextView {
    public static final int MAX_LENGTH = 8;
    private final StringBuilder input = new StringBuilder();
    private final NumberKeyboard<MyEditView> keyboard;

    public MyEditView(Context context) {
        this(context, null);
    }

    public MyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
        keyboard = new NumberKeyboard<MyEditView>(context) {
        };
        keyboard.setAnchorView(this);
        keyboard.setInputListener(new NumberKeyboard.InputListener() {
            @Override
            public void onInput(String number) {
                append(number);
            }
        });
        keyboard.setDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
        keyboard.setDeleteLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clear();
                return true;
            }
        });
        setOnClickListener(new EditClickListener(this));
        setOnLongClickListener(new EditLongClickListener(this));
    }

    /**
     * Runs when OK is pressed on the keyboard.
     */
    public void setOnConfirmListener(View.OnClickListener listener) {
        keyboard.setConfirmClickListener(listener);
    }

    public void showKeyboard() {
        post(new DelayedShowRunnable(keyboard));
    }

    public void hideKeyboard() {
        if (keyboard.isShowing()) {
            keyboard.dismiss();
        }
    }

    public String getInput() {
        return input.toString();
    }

    public void append(String number) {
        if (number != null && input.length() < MAX_LENGTH) {
            input.append(number);
            setText(input);
        }
    }

    public void delete() {
        if (input.length() > 0) {
            input.deleteCharAt(input.length() - 1);
            setText(input);
        }
    }

    public void clear() {
        input.setLength(0);
        setText(input);
    }
}
