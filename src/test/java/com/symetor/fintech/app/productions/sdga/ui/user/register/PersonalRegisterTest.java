package com.symetor.fintech.app.productions.sdga.ui.user.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;
import com.symetor.fintech.app.commons.ga.ui.widget.dialog.iosstyle.DatePickerDialog;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.user.SetPwdActivity;
import com.symetor.fintech.app.productions.sdga.ui.user.VerificationCodeActivity;
import com.symetor.fintech.app.productions.sdga.ui.user.login.LoginActivity;
import com.symetor.fintech.app.productions.sdga.ui.user.register.auth.RegisterAuthenticActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Personal registration as a new user goes through it: from the login page's register link to the personal
 * page, the SMS code (gsp/uc00001), the real-name step and the password; gsp/uc10016 gets the identity, the
 * code and the AES-encrypted password, and the page tells the user the registration succeeded.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalRegisterTest {

    /** the password key of the app's settings (assets/sdga.properties) */
    private static final String KEY = "0123456789abcdef";

    @AfterClass
    public static void stopServer() {
        ScreenStandIn.stop();
    }

    @Test
    public void personalRegistrationSendsTheCodeTheIdentityAndTheEncryptedPassword() throws Exception {
        BackendStandInServer server = ScreenStandIn.server();
        server.answer("/gsp/uc00001", BackendStandInServer.gaEnvelope("00", "0", "ok", null));
        server.answer("/gsp/uc10016", BackendStandInServer.gaEnvelope("00", "0", "ok", null));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.user_register).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        View personal = page(register, UserRegister.class);
        ((EditText) personal.findViewById(R.id.user_register_mobile)).setText("13800000000");
        personal.findViewById(R.id.user_register).performClick();

        VerificationCodeActivity code = next(register, VerificationCodeActivity.class);
        ScreenStandIn.await("the SMS code request", () -> !server.received("/gsp/uc00001").isEmpty());
        JSONObject codeRequest = server.received("/gsp/uc00001").get(0).json().getJSONObject("txnBodyCom");
        assertEquals("13800000000", codeRequest.getString("userMobile"));
        assertEquals("01", codeRequest.getString("validateCodeType"));
        TextView sent = code.findViewById(R.id.login_code_content);
        ScreenStandIn.await("the code-sent text", () -> sent.getText().toString().contains("138 XXXX 0000"));
        ViewGroup boxes = code.findViewById(R.id.login_code_vertification);
        for (int i = 0; i < 6; i++) {
            ((EditText) boxes.getChildAt(i)).setText(String.valueOf(i + 1));
        }

        RegisterAuthenticActivity auth = next(code, RegisterAuthenticActivity.class);
        assertEquals("实名认证", ((TextView) auth.findViewById(R.id.tv_reg_auth)).getText().toString());
        ((EditText) auth.findViewById(R.id.et_name)).setText("张三");
        ((EditText) auth.findViewById(R.id.et_card_no)).setText("110101199003077777");
        pickDate(auth.findViewById(R.id.txt_date_start), 2026, 12, 14);
        assertEquals("20261214", ((TextView) auth.findViewById(R.id.txt_date_start)).getText().toString());
        pickDate(auth.findViewById(R.id.txt_date_end), 2046, 12, 14);
        assertEquals("20461214", ((TextView) auth.findViewById(R.id.txt_date_end)).getText().toString());
        auth.findViewById(R.id.btn_reg_auth_next).performClick();

        SetPwdActivity password = next(auth, SetPwdActivity.class);
        ((EditText) password.findViewById(R.id.set_pwd_ed)).setText("Abcd1234");
        ((EditText) password.findViewById(R.id.set_pwd2_ed)).setText("Abcd1234");
        password.findViewById(R.id.set_pwd_sure).performClick();

        ScreenStandIn.await("the register request", () -> !server.received("/gsp/uc10016").isEmpty());
        JSONObject body = server.received("/gsp/uc10016").get(0).json().getJSONObject("txnBodyCom");
        assertEquals("张三", body.getString("userName"));
        assertEquals("110101199003077777", body.getString("certNo"));
        assertEquals("13800000000", body.getString("contactMobile"));
        assertEquals("123456", body.getString("validateCode"));
        assertEquals("20261214", body.getString("certeffDate"));
        assertEquals("20461214", body.getString("certexpDate"));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        assertEquals("Abcd1234", new String(cipher.doFinal(Base64.decode(body.getString("loginPassword"), Base64.NO_WRAP)),
                StandardCharsets.UTF_8));
        ScreenStandIn.await("the success dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "注册成功"));
    }

    @Test
    public void passwordPageOpenedWithItsFieldsAsSeparateExtrasRegisters() throws Exception {
        BackendStandInServer server = ScreenStandIn.server();
        server.answer("/gsp/uc10016", BackendStandInServer.gaEnvelope("00", "0", "ok", null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPwdActivity.class)
                .putExtra("from", "01").putExtra("mobile", "13800000000").putExtra("code", "654321");
        SetPwdActivity password = Robolectric.buildActivity(SetPwdActivity.class, intent).setup().get();
        ((EditText) password.findViewById(R.id.set_pwd_ed)).setText("Abcd1234");
        ((EditText) password.findViewById(R.id.set_pwd2_ed)).setText("Abcd1234");
        password.findViewById(R.id.set_pwd_sure).performClick();

        ScreenStandIn.await("the register request", () -> !server.received("/gsp/uc10016").isEmpty());
        JSONObject body = server.received("/gsp/uc10016").get(0).json().getJSONObject("txnBodyCom");
        assertEquals("13800000000", body.getString("contactMobile"));
        assertEquals("654321", body.getString("validateCode"));
    }

    @Test
    public void passwordPageOpenedWithAThirdPartyAccountAsSeparateExtrasBindsIt() throws Exception {
        BackendStandInServer server = ScreenStandIn.server();
        server.answer("/gsp/uc11001", BackendStandInServer.gaEnvelope("00", "0", "ok", "{\"token\":\"t-1\",\"userInfo\":{}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPwdActivity.class).putExtra("from", "04")
                .putExtra("mobile", "13800000000").putExtra("code", "654321").putExtra("uid", "wx-7").putExtra("info", "{}");
        SetPwdActivity password = Robolectric.buildActivity(SetPwdActivity.class, intent).setup().get();
        ((EditText) password.findViewById(R.id.set_pwd_ed)).setText("Abcd1234");
        ((EditText) password.findViewById(R.id.set_pwd2_ed)).setText("Abcd1234");
        password.findViewById(R.id.set_pwd_sure).performClick();

        ScreenStandIn.await("the bind request", () -> !server.received("/gsp/uc11001").isEmpty());
        assertEquals("wx-7", server.received("/gsp/uc11001").get(0).json().getJSONObject("txnBodyCom").getString("openId"));
    }

    @Test
    public void companyPageDoesNotGoOnWithAnInvalidUserName() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View company = null;
        for (Fragment fragment : register.getSupportFragmentManager().getFragments()) {
            company = fragment instanceof CompanyRegister ? fragment.getView() : company;
        }
        ((EditText) company.findViewById(R.id.company_register_name)).setText("zhang_san");
        ((EditText) company.findViewById(R.id.company_register_mobile)).setText("13800000000");
        company.findViewById(R.id.company_register).performClick();
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    /** The activity the screen started (as the app starts it), created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " was not started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ScreenStandIn.await(type.getSimpleName() + " shown", () -> activity.getWindow().getDecorView().isShown());
        return activity;
    }

    /** Taps the date row, turns the picker's year, month and day wheels to the date and confirms. */
    static void pickDate(View row, int year, int month, int day) {
        row.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no date picker", dialog instanceof DatePickerDialog && dialog.isShowing());
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(year);
        ((NumberPicker) wheels.getChildAt(1)).setValue(month);
        ((NumberPicker) wheels.getChildAt(2)).setValue(day);
        LinearLayout bar = (LinearLayout) root.getChildAt(0);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
    }

    private static View page(AppCompatActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                assertTrue(fragment.getUserVisibleHint() || fragment.isVisible());
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " page");
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
