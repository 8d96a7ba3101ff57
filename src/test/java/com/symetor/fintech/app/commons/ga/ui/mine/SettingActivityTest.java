package com.symetor.fintech.app.commons.ga.ui.mine;

import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The settings page of a user who has not verified their real name. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() throws Exception {
        ScreenStandIn.server();
        ScreenStandIn.logIn();
    }

    @AfterClass
    public static void stopServer() {
        ScreenStandIn.stop();
    }

    @Test
    public void cancellingRealNameOfAnUnverifiedUserAsksToVerifyFirst() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.layout_cancle_authen).performClick();
        assertEquals("您尚未实名认证，请先实名认证后再取消实名认证",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
    }
}
