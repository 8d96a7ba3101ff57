package com.pelrofen.idcardscan.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brivono.ocrlib.impl.OcrlibImpl;
import com.brivono.ocrlib.impl.OcrlibInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ID card scanner as the OCR screen starts it (OcrlibImpl fills the intent): its app key check
 * refuses, with no key and with any key, so the scan ends cancelled with the refusal's code and the
 * engine stays locked.
 */
@RunWith(RobolectricTestRunner.class)
public class IdCardScanLicenceTest {

    /**
     * With no key the check refuses straight away, so the code reported is the no-key code and not
     * the refused-key one.
     */
    @Test
    public void scanWithoutAppKeyIsRefused() throws Exception {
        assertRefused(null, AppKeyCheckTask.ERROR_NO_APP_KEY);
    }

    @Test
    public void scanWithAnAppKeyIsRefused() throws Exception {
        assertRefused("some-app-key", AppKeyCheckTask.ERROR_KEY_REFUSED);
    }

    private void assertRefused(String appKey, int expectedCode) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ISCardScanActivity.class);
        // OcrlibImpl fills the intent as the OCR screen would. The app key extra is put after this
        // call, so the test's key replaces any key that call may have set.
        OcrlibImpl.getInstance(RuntimeEnvironment.getApplication())
                .startScanIDCardActivity(intent, OcrlibInterface.REQUEST_IDCARD_SIDE_FRONT, 40);
        if (appKey != null) {
            intent.putExtra("EXTRA_KEY_APP_KEY", appKey);
        }
        // An array so the anonymous listener can write to it; 0 stays there if no error is
        // reported.
        final int[] reported = {0};
        ISCardScanActivity.setListener(new ISCardScanActivity.OnIdCardResultListener() {
            @Override
            public void resultSuccessCallback(ResultData resultData) {
                fail("a scan result came through the refused licence");
            }

            @Override
            public void resultErrorCallBack(int resultCode) {
                reported[0] = resultCode;
            }
        });

        ISCardScanActivity activity = Robolectric.buildActivity(ISCardScanActivity.class, intent).setup().get();
        // The refusal can arrive after setup returns. The main looper is drained every 10 ms, for
        // at most 5 s, until the activity finishes.
        long end = System.currentTimeMillis() + 5000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue("scanner still open", activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        // The refusal has to show up twice: as a cancelled result that carries the code, and
        // through the listener.
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        assertEquals(expectedCode, shadow.getResultIntent().getIntExtra(ISCardScanActivity.EXTRA_KEY_RESULT_ERROR_CODE, 0));
        assertEquals(expectedCode, reported[0]);
        assertFalse(IDCardScanSDK.isAuthorized());
    }
}
