package com.symetor.fintech.app.productions.sdga.ui.user.register;

import static com.symetor.fintech.app.productions.sdga.ui.user.register.PersonalRegisterTest.next;
import static com.symetor.fintech.app.productions.sdga.ui.user.register.PersonalRegisterTest.pickDate;
import static com.symetor.fintech.app.productions.sdga.ui.user.register.PersonalRegisterTest.shows;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Legal-person registration as a company goes through it: from the login page's register link to the 法人注册
 * tab, the SMS code, the company's identity with the ID's validity dates picked on the date wheels, and the
 * password; gsp/uc10017 gets the company, its legal representative and the dates, and the page tells the user
 * the registration succeeded.
 */
@RunWith(RobolectricTestRunner.class)
public class LegalRegisterTest {

    @AfterClass
    public static void stopServer() {
        ScreenStandIn.stop();
    }

    @Test
    public void legalRegistrationSendsTheCompanyAndThePickedValidityDates() throws Exception {
        BackendStandInServer server = ScreenStandIn.server();
        // Neither reply needs a body; uc00001 only has to answer for the code page to follow.
        server.answer("/gsp/uc00001", BackendStandInServer.gaEnvelope("00", "0", "ok", null));
        server.answer("/gsp/uc10017", BackendStandInServer.gaEnvelope("00", "0", "ok", null));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.user_register).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        // The 法人注册 tab is found by its text, anywhere under tab_layout.
        labelled(register.findViewById(R.id.tab_layout), "法人注册").performClick();
        ((EditText) register.findViewById(R.id.company_register_name)).setText("company01");
        ((EditText) register.findViewById(R.id.company_register_mobile)).setText("13800000000");
        register.findViewById(R.id.company_register).performClick();

        VerificationCodeActivity code = next(register, VerificationCodeActivity.class);
        ViewGroup boxes = code.findViewById(R.id.login_code_vertification);
        // Six boxes, one digit each, give the code 123456; next() below then expects the auth
        // page, so filling the boxes moves on by itself.
        for (int i = 0; i < 6; i++) {
            ((EditText) boxes.getChildAt(i)).setText(String.valueOf(i + 1));
        }

        RegisterAuthenticActivity auth = next(code, RegisterAuthenticActivity.class);
        // The same auth page is titled 企业认证 for a company.
        assertEquals("企业认证", ((TextView) auth.findViewById(R.id.tv_reg_auth)).getText().toString());
        ((EditText) auth.findViewById(R.id.et_company_name)).setText("某某科技有限公司");
        ((EditText) auth.findViewById(R.id.et_cert_no)).setText("91370000MA3C000000");
        ((EditText) auth.findViewById(R.id.et_name)).setText("张三");
        ((EditText) auth.findViewById(R.id.et_card_no)).setText("110101199003077777");
        TextView start = auth.findViewById(R.id.txt_date_start);
        TextView end = auth.findViewById(R.id.txt_date_end);
        // The row shows the picked date as yyyyMMdd: 2026, 12, 14 gives "20261214".
        pickDate(start, 2026, 12, 14);
        pickDate(end, 2046, 12, 14);
        assertEquals("20261214", start.getText().toString());
        assertEquals("20461214", end.getText().toString());
        auth.findViewById(R.id.btn_reg_auth_next).performClick();

        SetPwdActivity password = next(auth, SetPwdActivity.class);
        ((EditText) password.findViewById(R.id.set_pwd_ed)).setText("Abcd1234");
        ((EditText) password.findViewById(R.id.set_pwd2_ed)).setText("Abcd1234");
        password.findViewById(R.id.set_pwd_sure).performClick();

        // Waits for the request to arrive, then reads the first one.
        ScreenStandIn.await("the register request", () -> !server.received("/gsp/uc10017").isEmpty());
        JSONObject body = server.received("/gsp/uc10017").get(0).json().getJSONObject("txnBodyCom");
        assertEquals("某某科技有限公司", body.getString("corpName"));
        assertEquals("91370000MA3C000000", body.getString("certificateSno"));
        assertEquals("张三", body.getString("legalName"));
        assertEquals("110101199003077777", body.getString("legalcertNo"));
        // loginNo and contactMobile are what was typed on the register page, two screens earlier.
        assertEquals("company01", body.getString("loginNo"));
        assertEquals("13800000000", body.getString("contactMobile"));
        assertEquals("20261214", body.getString("certeffDate"));
        assertEquals("20461214", body.getString("certexpDate"));
        // The success text may sit in any view of the dialog, so the whole tree is searched.
        ScreenStandIn.await("the success dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "注册成功"));
    }

    /**
     * First TextView whose text contains the given text, in tree order; null when none does.
     */
    private static TextView labelled(View root, String text) {
        return all(root, TextView.class).stream().filter(v -> v.getText().toString().contains(text))
                .findFirst().orElse(null);
    }

    /**
     * Depth-first, root included, parents before their children.
     */
    private static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }
}
