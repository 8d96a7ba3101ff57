package cn.galtatix.lib_open.nfc;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.galtatix.common.lib.util.ConfigFlags;
import cn.galtatix.lib_open.ui.ReadIDCardActivity;
import cn.galtatix.lib_open.ui.callback.TaskExecutor;
import cn.galtatix.lib_open.ui.controller.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reader screen's retry limit: each failed card read counts, and the read that reaches
 * AppState.maxRetries turns the screen into the failure status page.
 */
@RunWith(RobolectricTestRunner.class)
public class CardReadRetryTest {

    @Before
    public void setUp() {
        ConfigFlags.localMode = true;
        AppState.reset();
        // reads run where they are handed in, so the test sees each one finish
        AppState.getInstance().taskRunner = new TaskExecutor() {
            @Override
            public void execute(Runnable runnable) {
                runnable.run();
            }
        };
    }

    @Test
    public void theFourthFailedReadShowsTheFailurePage() {
        ActivityController<ReadIDCardActivity> controller = Robolectric.buildActivity(ReadIDCardActivity.class).setup();
        ReadIDCardActivity activity = controller.get();
        int limit = AppState.getInstance().maxRetries;
        for (int i = 1; i < limit; i++) {
            // an NFC intent that carries no card
            controller.newIntent(new Intent("android.nfc.action.TECH_DISCOVERED"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, AppState.getInstance().errorCount);
            assertFalse(showsFailurePage(activity));
        }
        controller.newIntent(new Intent("android.nfc.action.TECH_DISCOVERED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(limit, AppState.getInstance().errorCount);
        assertTrue(showsFailurePage(activity));
        assertFalse(activity.isFinishing());
    }

    /** The failure page ends with its close button. */
    private static boolean showsFailurePage(ReadIDCardActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View page = content.getChildAt(0);
        if (!(page instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) page;
        View last = group.getChildAt(group.getChildCount() - 1);
        return last instanceof Button && "关闭".contentEquals(((Button) last).getText());
    }
}
