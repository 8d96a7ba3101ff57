package cn.galtatix.lib_open.ui.widgets.keyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * Keyboard view of the secure keyboard. In safe mode (the default) the digit keys are shuffled
 * each time the keyboard is shown and no key preview pops up.
 */
public class SafeKeyboardView extends KeyboardView {
    private boolean safe = true;

    public SafeKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Preview starts off to match safe being true by default.
        setPreviewEnabled(false);
    }

    public boolean isSafe() {
        return safe;
    }

    public void setSafe(boolean safe) {
        this.safe = safe;
        // Key previews are on only outside safe mode.
        setPreviewEnabled(!safe);
    }
}
