package cn.galtatix.lib_identify.ui.widgets;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Entry field for the 8-digit CTID code. It takes its digits only from its own popup keyboard
 * (never the system one), shows them masked, and offers no copy or paste.
 */
public class MyEditView extends TextView {
    public static final int MAX_LENGTH = 8;
    private final StringBuilder input = new StringBuilder();
    private final KeyboardPopupWindow<MyEditView> keyboard;

    public MyEditView(Context context) {
        this(context, null);
    }

    public MyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Digits are masked on screen. The text is always set from input, so the view mirrors the
        // buffer.
        setTransformationMethod(PasswordTransformationMethod.getInstance());
        keyboard = new KeyboardPopupWindow<MyEditView>(context) {
        };
        keyboard.setContent(this);
        // Keys come only through the popup keyboard, one per callback.
        keyboard.setInputCallback(new KeyboardPopupWindow.KeyboardInputCallback() {
            @Override
            public void onKeyInput(String key) {
                append(key);
            }
        });
        // The keyboard's click removes the last digit and its long click clears the field.
        keyboard.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
        keyboard.setLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clear();
                return true;
            }
        });
        setOnClickListener(new EditClickListener(this));
        setOnLongClickListener(new EditLongClickListener(this));
    }

    public void showKeyboard() {
        // Posted instead of shown at once, so the popup opens only when this view is attached to a
        // window.
        post(new KeyboardShowRunnable(keyboard));
    }

    public void hideKeyboard() {
        if (keyboard.isShowing()) {
            keyboard.dismiss();
        }
    }

    public String getInput() {
        return input.toString();
    }

    public void append(String key) {
        // A null key is ignored, and digits past MAX_LENGTH are dropped without notice.
        if (key != null && input.length() < MAX_LENGTH) {
            input.append(key);
            setText(input);
        }
    }

    public void delete() {
        // Deleting from empty input does nothing.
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
