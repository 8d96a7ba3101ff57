package com.symetor.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.symetor.crypto.tp.tool.eSafeLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The secure keyboard pops up when its field gets focus; typed digits stay inside the keyboard,
 * the field shows only a mask, the input length is capped, delete removes the last digit and the
 * value is handed out encrypted.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {

    /**
     * Depth-first search of the popup's view tree for the first TextView whose text equals the
     * label. It gives null when no key matches, so a renamed key fails the test at the click with
     * a NullPointerException.
     */
    private static View findKey(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findKey(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void typesMaskedDigits() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(activity);
        EditText field = new EditText(activity);
        layout.addView(field);
        activity.setContentView(layout);

        eSafeLib lib = new eSafeLib(activity, "kb-key");
        Keyboard keyboard = new Keyboard(activity, lib);
        keyboard.bind(field, null);
        keyboard.setEncrypt(true);
        keyboard.setKbType(1);
        keyboard.setNormalArrange(true);
        // With a cap of three digits, the fourth click below must leave the input unchanged.
        keyboard.setInputLength(3);
        field.requestFocus();
        keyboard.show();

        // Robolectric records the latest PopupWindow shown; null here means show() displayed
        // nothing.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        View content = popup.getContentView();
        findKey(content, "1").performClick();
        findKey(content, "2").performClick();
        findKey(content, "3").performClick();
        findKey(content, "4").performClick();
        assertEquals(3, keyboard.getInputLength());
        // The field shows one ● (U+25CF) per kept digit, so three digits give three marks and no
        // digits.
        assertEquals("\u25CF\u25CF\u25CF", field.getText().toString());

        findKey(content, "删除").performClick();
        assertEquals(2, keyboard.getInputLength());
        String encrypted = keyboard.getEncryptedValue();
        // After the delete, "12" remains. It must decrypt with the same lib and key, and the
        // cipher text must not carry the digits in plain.
        assertEquals("12", lib.tranDecrypt(encrypted));
        assertTrue(!encrypted.contains("12"));

        findKey(content, "完成").performClick();
        assertTrue(!popup.isShowing());
    }
}
