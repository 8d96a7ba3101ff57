package com.symetor.fintech.app.productions.sdga.ui.user.pwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;
import com.symetor.fintech.app.commons.ga.ui.mine.ForgetPwdNewActivity;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.mine.activity.HnUpdatePasswordActivity;
import com.symetor.fintech.app.productions.sdga.ui.user.login.LoginActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The account's passwords: the forgotten-password pages the login page opens (SMS code, then the new password to
 * gsp/uc10022, AES-encrypted), the settings' forgotten-password page (gsp/uc01006, MD5-hashed) and the settings'
 * change-password page (gsp/uc10021, AES-encrypted).
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /** the password key of the app's settings (assets/sdga.properties) */
    private static final String KEY = "0123456789abcdef";

    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        server = ScreenStandIn.server();
    }

    @AfterClass
    public static void stopServer() {
        ScreenStandIn.stop();
    }

    @Test
    public void forgottenPasswordIsResetAfterTheSmsCodeWithTheNewPasswordEncrypted() throws Exception {
        server.answer("/gsp/uc00001", textBody("{\"partialMobile\":\"138****0000\",\"partialLoginNo\":\"zh***an\"}"));
        server.answer("/gsp/uc00006", textBody("{}"));
        server.answer("/gsp/uc10022", BackendStandInServer.gaEnvelope("00", "0", "ok", "{}"));

        // as the login page's "forgot password" (by SMS) opens it
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgetPwdActivity.class)
                        .putExtra("from", "personal").putExtra("param", "zhangsan")).setup().get();
        View step1 = shownStep(activity);
        type(step1, R.id.find_pwd_cert_no_content, "370102199001011234");
        step1.findViewById(R.id.find_pwd_time).performClick();
        ScreenStandIn.await("the code sent", () -> toast() != null && toast().startsWith("短信验证码已发送"));
        assertEquals("370102199001011234", body(only("/gsp/uc00001")).getString("loginNo"));
        type(step1, R.id.find_pwd_ver_code_content, "246810");
        step1.findViewById(R.id.find_pwd_sure).performClick();
        ScreenStandIn.await("the new-password step", () -> shownStep(activity) != step1);
        JSONObject check = body(only("/gsp/uc00006"));
        assertEquals("246810", check.getString("validateCode"));
        assertEquals("138****0000", check.getString("userMobile"));

        View step2 = shownStep(activity);
        type(step2, R.id.find_pwd_new_pwd, "NewSecret#1");
        type(step2, R.id.find_pwd_new_pwd_again, "NewSecret#1");
        step2.findViewById(R.id.find_pwd_sure).performClick();
        ScreenStandIn.await("the reset", () -> "修改成功".equals(toast()));
        JSONObject reset = body(only("/gsp/uc10022"));
        assertEquals("NewSecret#1", decrypt(reset.getString("newPassword")));
        assertEquals("370102199001011234", reset.getString("loginNo"));
        assertEquals("246810", reset.getString("validateCode"));
        assertEquals("138****0000", reset.getString("contactMobile"));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsForgotPasswordPageClearsTheMobileByItsButtonAndResetsThePassword() {
        server.answer("/gsp/uc00001", textBody("{\"loginAccountId\":\"acc-9\"}"));
        server.answer("/gsp/uc01006", BackendStandInServer.gaEnvelope("00", "0", "ok", "{\"status\":\"1\",\"token\":\"t-2\"}"));
        // as the settings page opens it
        ForgetPwdNewActivity activity = Robolectric.buildActivity(ForgetPwdNewActivity.class).setup().get();
        View page = activity.getWindow().getDecorView();
        type(page, R.id.find_pwd_mobile_content, "13800000000");
        activity.findViewById(R.id.find_pwd_mobile_content_clear).performClick();
        assertEquals("", ((EditText) activity.findViewById(R.id.find_pwd_mobile_content)).getText().toString());

        // the reset (gsp/uc01006) with a reply body ends in 修改成功
        type(page, R.id.find_pwd_mobile_content, "13800000000");
        activity.findViewById(R.id.find_pwd_time).performClick();
        ScreenStandIn.await("the code sent", () -> "发送成功".equals(toast()));
        type(page, R.id.find_pwd_ver_code_content, "112233");
        type(page, R.id.find_pwd_new_pwd, "NewSecret#3");
        type(page, R.id.find_pwd_new_pwd_agin, "NewSecret#3");
        activity.findViewById(R.id.find_pwd_sure).performClick();
        ScreenStandIn.await("the reset", () -> "修改成功".equals(toast()));
        JSONObject reset = body(only("/gsp/uc01006"));
        assertEquals("acc-9", reset.getString("loginAccountId"));
        assertEquals("112233", reset.getString("validateCode"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsForgotPasswordPageAsksTheCodeForTheTypedMobile() {
        server.answer("/gsp/uc00001", textBody("{\"loginAccountId\":\"acc-9\"}"));
        ForgetPwdNewActivity activity = Robolectric.buildActivity(ForgetPwdNewActivity.class).setup().get();
        type(activity.getWindow().getDecorView(), R.id.find_pwd_mobile_content, "13800000000");
        activity.findViewById(R.id.find_pwd_time).performClick();
        ScreenStandIn.await("the code sent", () -> "发送成功".equals(toast()));
        assertEquals("13800000000", body(only("/gsp/uc00001")).getString("loginNo"));
    }

    @Test
    public void changedPasswordSendsBothPasswordsEncryptedAndLogsOut() throws Exception {
        ScreenStandIn.logIn();
        server.answer("/gsp/uc00002", textBody("{}"));
        server.answer("/gsp/uc10021", BackendStandInServer.gaEnvelope("00", "0", "ok", "{}"));

        // as the settings page's "change password" opens it
        HnUpdatePasswordActivity activity = Robolectric.buildActivity(HnUpdatePasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HnUpdatePasswordActivity.class)).setup().get();
        activity.findViewById(R.id.get_code).performClick();
        ScreenStandIn.await("the code sent", () -> "发送成功".equals(toast()));
        assertEquals("token-1", only("/gsp/uc00002").headers.get("C-dynamic-password-foruser"));

        View page = activity.getWindow().getDecorView();
        type(page, R.id.input_code, "135790");
        type(page, R.id.oldPassword, "OldSecret#1");
        type(page, R.id.newPassword, "NewSecret#2");
        type(page, R.id.newPassword2, "NewSecret#2");
        activity.findViewById(R.id.personage_register).performClick();
        ScreenStandIn.await("the change", () -> "修改成功".equals(toast()));

        BackendStandInServer.Received sent = only("/gsp/uc10021");
        assertEquals("token-1", sent.headers.get("C-dynamic-password-foruser"));
        JSONObject change = body(sent);
        assertEquals("OldSecret#1", decrypt(change.getString("oldPassword")));
        assertEquals("NewSecret#2", decrypt(change.getString("newPassword")));
        assertEquals("135790", change.getString("validateCode"));
        assertFalse(UserInfoUtil.isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** A gateway answer whose body is JSON text, as the code and check-code calls take it. */
    private static String textBody(String json) {
        JSONObject envelope = JSON.parseObject(BackendStandInServer.gaEnvelope("00", "0", "ok", null));
        envelope.put("C-Response-Body", json);
        return envelope.toJSONString();
    }

    /** The root view of the step the page shows now. */
    private static View shownStep(ForgetPwdActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private BackendStandInServer.Received only(String path) {
        List<BackendStandInServer.Received> received = server.received(path);
        assertEquals(received.toString(), 1, received.size());
        return received.get(0);
    }

    private static JSONObject body(BackendStandInServer.Received received) {
        return received.json().getJSONObject("txnBodyCom");
    }

    private static String decrypt(String sent) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.decode(sent, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }
}
