package com.symetor.fintech.app.productions.sdga.ui.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.user.VerificationCodeActivity;
import com.symetor.fintech.app.productions.sdga.ui.user.register.auth.TransRegData;
import com.symetor.fintech.app.productions.sdga.util.AESUtils;

import com.alibaba.fastjson.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Password login on the personal login page (LoginActivity with UserLoginFragment): the password leaves the
 * device AES-encrypted in APPS/member/loginNP; a refusal from the server shows its message and keeps the page;
 * the SMS login link swaps the password form for the mobile form, whose code button opens the code page;
 * SdLoginActivity, on the same layout, opens with the same form.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLoginTest {

    private static final String PATH = "/APPS/member/loginNP";
    /** The key is a start-up setting the app does not carry yet; the test gives one of its own. */
    /** the password key of the app's settings (assets/sdga.properties) */
    private static final String KEY = "0123456789abcdef";

    private static BackendStandInServer server;

    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        // Started once for all tests, on the port of the app's base host, so the app's requests
        // reach it; a static field is needed because JUnit builds a new test instance per test.
        if (server == null) {
            server = new BackendStandInServer().start(URI.create(Hosts.getInstance().getBaseIp()).getPort());
        }
        // Answers and requests from earlier tests are cleared, so none carry over.
        server.clearAnswers();
        server.clearReceived();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            // Reset so a later start builds a new server instead of reusing a stopped one.
            server = null;
        }
    }

    @Test
    public void passwordIsSentEncryptedAndTheAcceptedLoginClosesThePage() throws Exception {
        server.answer(PATH, BackendStandInServer.gaEnvelope("00", "0", "ok",
                "{\"token\":\"token-9\",\"userInfo\":{\"loginNo\":\"zhangsan\",\"phone\":\"13800000000\"}}"));

        login("zhangsan", "Secret#123");

        JSONObject body = awaitRequest().json().getJSONObject("txnBodyCom");
        assertEquals("zhangsan", body.getString("loginNo"));
        String sent = body.getString("loginPassword");
        // Only this inequality shows the password did not go out as plain text; the decryption
        // below proves the cipher and key.
        assertNotEquals("Secret#123", sent);
        // ECB with PKCS5 padding needs no IV; the text is Base64 without line breaks.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        assertEquals("Secret#123", new String(cipher.doFinal(Base64.decode(sent, Base64.NO_WRAP)), StandardCharsets.UTF_8));

        awaitToast("登录成功");
        assertTrue(UserInfoUtil.isLogin());
        // An accepted login finishes the page.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedLoginShowsTheServersMessageAndKeepsThePage() {
        server.answer(PATH, BackendStandInServer.gaEnvelope("01", "E1001", "用户名或密码错误", null));

        login("zhangsan", "wrong");

        awaitRequest();
        awaitToast("用户名或密码错误");
        assertFalse(UserInfoUtil.isLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void sdLoginPageOpensWithTheSameLoginForm() {
        // logged out it hands on to LoginActivity; a logged-in user sees the page itself
        ScreenStandIn.logIn();
        // Replaces the activity from setUp, so login() fills this page's form.
        activity = Robolectric.buildActivity(SdLoginActivity.class).setup().get();
        server.answer(PATH, BackendStandInServer.gaEnvelope("01", "E1001", "用户名或密码错误", null));

        login("zhangsan", "wrong");

        awaitRequest();
        awaitToast("用户名或密码错误");
    }

    @Test
    public void smsLoginLinkShowsTheMobileFormWhoseButtonOpensTheCodePage() {
        TextView link = (TextView) activity.findViewById(R.id.user_mobile_login);
        assertTrue(link.isShown());
        assertEquals("短信验证码登录", link.getText().toString());
        link.performClick();

        EditText mobile = (EditText) activity.findViewById(R.id.user_login_mobile);
        assertTrue(mobile.isShown());
        assertFalse(activity.findViewById(R.id.user_login_pwd).isShown());
        assertFalse(activity.findViewById(R.id.user_login).isShown());
        TextView code = (TextView) activity.findViewById(R.id.user_login_code);
        // The code button stays disabled until a mobile number is typed.
        assertFalse(code.isEnabled());
        mobile.setText("13800000000");
        assertTrue(code.isShown() && code.isEnabled());
        code.performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerificationCodeActivity.class.getName(), opened.getComponent().getClassName());
        // The typed mobile travels to the code page in the regData extra.
        assertEquals("13800000000", ((TransRegData) opened.getSerializableExtra("regData")).mobile);
    }

    private void login(String name, String password) {
        ((EditText) activity.findViewById(R.id.user_login_name)).setText(name);
        ((EditText) activity.findViewById(R.id.user_login_pwd)).setText(password);
        activity.findViewById(R.id.user_login).performClick();
    }

    private BackendStandInServer.Received awaitRequest() {
        // 200 rounds of 25 ms sleep give about five seconds.
        for (int i = 0; i < 200; i++) {
            // Runs the callbacks posted to the main looper so the click's request goes out.
            ShadowLooper.idleMainLooper();
            List<BackendStandInServer.Received> received = server.received(PATH);
            if (!received.isEmpty()) {
                // A second request for one click fails here.
                assertEquals(1, received.size());
                return received.get(0);
            }
            sleep();
        }
        fail("the server got no " + PATH + "; it got " + server.received());
        // fail always throws; this return only satisfies the method's return type.
        return null;
    }

    /** Waits up to five seconds for the page's toast with this text. */
    private void awaitToast(String text) {
        String last = null;
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            // A toast without a view has no text to compare, so it is passed over.
            if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null) {
                last = ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
                // Earlier toasts with other text do not end the wait; only the expected text does.
                if (text.equals(last)) {
                    return;
                }
            }
            sleep();
        }
        fail("no toast " + text + "; the last was " + last);
    }

    private static void sleep() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            // The interrupt flag is restored so callers still see the interruption.
            Thread.currentThread().interrupt();
        }
    }
}
