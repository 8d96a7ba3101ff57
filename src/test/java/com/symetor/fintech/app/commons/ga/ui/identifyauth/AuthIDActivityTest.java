package com.symetor.fintech.app.commons.ga.ui.identifyauth;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc70010RequestBean;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;
import com.symetor.fintech.app.commons.ga.ui.widget.dialog.iosstyle.DataPickerDialog;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The start of real-name authentication, opened as the licence and card lists open it. */
@RunWith(RobolectricTestRunner.class)
public class AuthIDActivityTest {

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
    public void asksForTheCertificateTypesAndGoesOnWithTheIdCardToTheExample() {
        // the ID card ("111") is not first in the server's list: the screen puts it first
        server.answer("/gsp/fsx01113", BackendStandInServer.gaEnvelope("00", "0", "ok",
                "{\"selectVenue\":[{\"name\":\"护照\",\"value\":\"414\"},{\"name\":\"身份证\",\"value\":\"111\"}]}"));

        final AuthIDActivity activity = Robolectric.buildActivity(AuthIDActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthIDActivity.class)).setup().get();
        ScreenStandIn.await("the type picker", () -> {
            activity.findViewById(R.id.ll_type).performClick();
            return ShadowDialog.getLatestDialog() instanceof DataPickerDialog;
        });
        assertEquals("CERT_TYPE", server.received("/gsp/fsx01113").get(0).json()
                .getJSONObject("txnBodyCom").getString("key"));

        Dialog picker = ShadowDialog.getLatestDialog();
        viewWithText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("身份证", ((TextView) activity.findViewById(R.id.txt_type)).getText().toString());
        ((EditText) activity.findViewById(R.id.ed_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.ed_num)).setText("11010119900307451X");
        activity.findViewById(R.id.auth_id_next).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AuthIDExampleActivity.class.getName(), next.getComponent().getClassName());
        GspUc70010RequestBean bean = (GspUc70010RequestBean) next.getSerializableExtra("bean");
        assertEquals("07", bean.getAuthType());
        assertEquals("111", bean.getIdType());
        assertEquals("张三", bean.getName());
        assertEquals("11010119900307451X", bean.getIdNumber());
    }

    private static View viewWithText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
