package com.symetor.fintech.app.productions.sdga.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The SMS code input: six one-digit boxes in a row. A typed digit moves on to the next box, delete on an
 * empty box goes back; the listener hears every change and, once all six are filled, the whole code.
 */
public class VertificationCodeView extends LinearLayout {

    /**
     * Sets both the number of boxes and the length at which onComplete fires.
     */
    private static final int CODE_LENGTH = 6;

    private final EditText[] boxes = new EditText[CODE_LENGTH];
    private OnCodeFinishListener onCodeFinishListener;
    /**
     * True while code fills several boxes at once. The box watchers then stay quiet, so the
     * listener hears one change instead of one per box.
     */
    private boolean filling;

    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }

    public VertificationCodeView(Context context) {
        this(context, null);
    }

    public VertificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Converts 44dp and 4dp to pixels. At density 3.0 a box is 132px square with 12px on each
        // side.
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < CODE_LENGTH; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setHint("-");
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // One character per box, so a box's text length is always 0 or 1.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (filling) {
                        return;
                    }
                    // The last box keeps focus once it is filled.
                    if (s.length() == 1 && index < CODE_LENGTH - 1) {
                        boxes[index + 1].requestFocus();
                    }
                    notifyChange();
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Delete on an empty box clears the box before it and moves there, and that
                    // box's watcher then notifies the listener. In the first box the key is left
                    // to the EditText.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && boxes[index].length() == 0 && index > 0) {
                        boxes[index - 1].setText("");
                        boxes[index - 1].requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            addView(box, lp);
            boxes[i] = box;
        }
    }

    /**
     * onComplete follows onTextChange on every change that leaves all six boxes filled, not only
     * the first time.
     */
    private void notifyChange() {
        String content = getResult();
        if (onCodeFinishListener != null) {
            onCodeFinishListener.onTextChange(this, content);
            if (content.length() == CODE_LENGTH) {
                onCodeFinishListener.onComplete(this, content);
            }
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    /**
     * The digits typed so far, in order.
     */
    public String getResult() {
        StringBuilder result = new StringBuilder();
        for (EditText box : boxes) {
            result.append(box.getText().toString());
        }
        return result.toString();
    }

    /**
     * Clears every box and puts the focus on the first.
     */
    public void setEmpty() {
        filling = true;
        for (EditText box : boxes) {
            box.setText("");
        }
        filling = false;
        boxes[0].requestFocus();
        notifyChange();
    }

    /**
     * Puts the code's digits into the boxes (a pasted SMS code).
     */
    public void fillMessageCode(String code) {
        if (code == null) {
            return;
        }
        // Only the first six characters are used, and boxes past a shorter code are cleared.
        filling = true;
        for (int i = 0; i < CODE_LENGTH; i++) {
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        filling = false;
        // Focus goes to the first empty box, or to the last box when the code fills all six. For
        // example, "123" focuses the fourth box.
        boxes[Math.min(code.length(), CODE_LENGTH - 1)].requestFocus();
        notifyChange();
    }
}
