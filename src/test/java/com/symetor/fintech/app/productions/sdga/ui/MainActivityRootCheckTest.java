package com.symetor.fintech.app.productions.sdga.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.starter.StartPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

/**
 * MainActivity's root check, on the intent the launcher hands it: a system built with test keys (what
 * the checks read from the build tags) gets the warning that cannot be dismissed; a release-keys one
 * opens with no dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityRootCheckTest {

    @Test
    public void warnsOnARootedDeviceAndStaysSilentOnACleanOne() {
        // The clean case runs first: rootWarning scans every dialog shown in the test, so a
        // warning left from the test-keys case would be found here too.
        ShadowBuild.setTags("release-keys");
        Robolectric.buildActivity(MainActivity.class, fromLauncher()).setup();
        assertNull(rootWarning());

        ShadowBuild.setTags("test-keys");
        Robolectric.buildActivity(MainActivity.class, fromLauncher()).setup();
        AlertDialog warning = rootWarning();
        assertTrue(warning != null && warning.isShowing());
        // The warning must not be cancelable, so back or an outside tap can't dismiss it.
        assertFalse(shadowOf(warning).isCancelable());
    }

    /** The root warning among the dialogs shown so far, if any. */
    private static AlertDialog rootWarning() {
        // Dialogs without an alertTitle view, or whose title lacks "ROOT", are passed over.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView title = dialog.findViewById(R.id.alertTitle);
            if (dialog instanceof AlertDialog && title != null && title.getText().toString().contains("ROOT")) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /**
     * Runs the start page on the launcher intent and returns the intent it started. Each call
     * builds a new StartPageActivity.
     */
    private static Intent fromLauncher() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class, launch).setup().get();
        return shadowOf(start).getNextStartedActivity();
    }
}
