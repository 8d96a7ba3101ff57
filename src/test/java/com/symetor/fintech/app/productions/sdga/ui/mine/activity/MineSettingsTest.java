package com.symetor.fintech.app.productions.sdga.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.symetor.fintech.app.commons.ga.http.bean.request.PaymentBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;
import com.symetor.fintech.app.productions.sdga.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Account settings of the Mine tab: declining the clear-cache question keeps the cache; a phone change sends
 * the password the user typed, MD5-hashed, with the code and the new number (gsp/uc10101); the payment
 * password pad hands on the six digits once, as the sixth is keyed.
 */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsTest {

    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        server = ScreenStandIn.server();
        ScreenStandIn.logIn();
    }

    @AfterClass
    public static void stopServer() {
        ScreenStandIn.stop();
    }

    @Test
    public void decliningToClearTheCacheKeepsIt() throws Exception {
        SDSettingActivity settings = Robolectric.buildActivity(SDSettingActivity.class).setup().get();
        File cached = new File(settings.getCacheDir(), "page.html");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write("<html></html>".getBytes(StandardCharsets.UTF_8));
        }

        settings.findViewById(R.id.rl_setting_clear_cache).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();

        assertTrue(cached.exists());
    }

    @Test
    public void aPhoneChangeSendsTheTypedPasswordHashed() throws Exception {
        MemoryData.getInstance().getUserInfo().setUserMobile("13800000000");
        server.answer("/gsp/uc99001", BackendStandInServer.gaEnvelope("00", "0", "ok", "{}"));
        server.answer("/gsp/uc10101", BackendStandInServer.gaEnvelope("00", "0", "ok", "{}"));
        CallphoneModifierActivity change = Robolectric.buildActivity(CallphoneModifierActivity.class).setup().get();

        ((EditText) change.findViewById(R.id.input_new_phone)).setText("13912345678");
        ((EditText) change.findViewById(R.id.input_modeifier_password)).setText("Abcd1234");
        ((EditText) change.findViewById(R.id.input_verifiation_code)).setText("123456");
        change.findViewById(R.id.submit_alter_phone).performClick();

        ScreenStandIn.await("the phone change request", () -> !server.received("/gsp/uc10101").isEmpty());
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest("Abcd1234".getBytes(StandardCharsets.UTF_8))));
        com.alibaba.fastjson.JSONObject body = server.received("/gsp/uc10101").get(0).json().getJSONObject("txnBodyCom");
        assertEquals(md5, body.getString("loginPassword").toLowerCase());
        assertEquals("13912345678", body.getString("bindingVal"));
    }

    @Test
    public void thePaymentPasswordIsHandedOnOnceAsItsSixthDigitIsKeyed() {
        PayPage payPage = new PayPage();
        EventBus.getDefault().register(payPage);
        try {
            PaymentPasswordActivity pad = Robolectric.buildActivity(PaymentPasswordActivity.class).setup().get();
            for (String digit : "123456".split("")) {
                pad.onNumberKey(Integer.parseInt(digit), digit);
            }
            assertEquals(Collections.singletonList("123456"), payPage.posted);
            // a further key changes nothing
            pad.onNumberKey(7, "7");
        } finally {
            EventBus.getDefault().unregister(payPage);
        }
        assertEquals(Collections.singletonList("123456"), payPage.posted);
    }

    /** The web page that asked for the payment password. */
    public static class PayPage {
        final List<String> posted = new ArrayList<>();

        @Subscribe
        public void onPassword(PaymentBean bean) {
            posted.add(bean.getPsw());
        }
    }
}
