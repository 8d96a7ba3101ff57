package cn.galtatix.lib_open.ui.lib_authcode;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.galtatix.common.lib.util.ReflectUtils;
import cn.galtatix.lib_open.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NumberKeyboardTest {

    @Test
    public void theNumberKeysGetTenDpPadding() {
        Context context = RuntimeEnvironment.getApplication();
        NumberKeyboard<View> keyboard = new NumberKeyboard<View>(context) {
        };
        ViewGroup keys = keyboard.getContentView().findViewById(R.id.keys);
        View one = ((ViewGroup) keys.getChildAt(0)).getChildAt(0);
        assertEquals(ReflectUtils.dipToPx(context, 10.0F), one.getPaddingLeft());
    }
}
