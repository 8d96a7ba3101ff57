package com.brivono.ocrlib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivono.ocrlib.impl.OcrlibImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The OCR library's scan screens, started with the extras OcrlibImpl puts in: each shows its back button and
 * its flashlight button; the flashlight button turns the light on (its lit image) and back closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanScreensTest {

    @Test
    public void idCardAndBankCardScreensShowBackAndFlashlight() {
        Intent idCard = new Intent(RuntimeEnvironment.getApplication(), ScanIDCardActivity.class);
        // Each call puts its extras into the intent passed in, and that same intent then builds
        // the screen below.
        OcrlibImpl.getInstance(RuntimeEnvironment.getApplication()).startScanIDCardActivity(idCard, 1, 40);
        Intent bankCard = new Intent(RuntimeEnvironment.getApplication(), ScanBankCardActivity.class);
        OcrlibImpl.getInstance(RuntimeEnvironment.getApplication()).startScanBankCardActivity(bankCard);

        for (Intent intent : new Intent[]{idCard, bankCard}) {
            // The component's class name picks which activity to build.
            Class<? extends Activity> type = intent.getComponent().getClassName().endsWith("IDCardActivity")
                    ? ScanIDCardActivity.class : ScanBankCardActivity.class;
            Activity scan = Robolectric.buildActivity(type, intent).setup().get();
            // Only clickable ImageViews directly under the decor view count, in child order.
            List<ImageView> buttons = buttons((ViewGroup) scan.getWindow().getDecorView());
            assertEquals(2, buttons.size());
            // Child order gives back first, then the flashlight.
            ImageView back = buttons.get(0);
            ImageView flashlight = buttons.get(1);
            // The centre pixel of the button's bitmap stands for its image. A click must change
            // it.
            int off = centre(flashlight);
            flashlight.performClick();
            assertTrue("the flashlight image did not change", centre(flashlight) != off);
            // OR-ing in 0xff000000 forces full alpha, so only the colour is compared with rgb(255,
            // 214, 0).
            assertEquals(Color.rgb(255, 214, 0), centre(flashlight) | 0xff000000);
            back.performClick();
            // Back finishes the screen, so isFinishing() turns true.
            assertTrue(scan.isFinishing());
        }
    }

    private static List<ImageView> buttons(ViewGroup decor) {
        List<ImageView> buttons = new ArrayList<>();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof ImageView && decor.getChildAt(i).hasOnClickListeners()) {
                buttons.add((ImageView) decor.getChildAt(i));
            }
        }
        return buttons;
    }

    private static int centre(ImageView button) {
        BitmapDrawable image = (BitmapDrawable) button.getDrawable();
        // Real pixel values need the native graphics mode set on the class.
        return image.getBitmap().getPixel(image.getBitmap().getWidth() / 2, image.getBitmap().getHeight() / 2);
    }
}
