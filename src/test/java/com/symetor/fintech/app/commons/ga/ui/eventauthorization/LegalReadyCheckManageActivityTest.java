package com.symetor.fintech.app.commons.ga.ui.eventauthorization;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;
import com.symetor.fintech.app.commons.ga.ui.widget.LegalCheckManageDialog;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

/** The agents' check list of a company (gsp/uc21018) and its filter dialog. */
@RunWith(RobolectricTestRunner.class)
public class LegalReadyCheckManageActivityTest {

    @AfterClass
    public static void stopServer() {
        ScreenStandIn.stop();
    }

    @Test
    public void aPickedDateRangeAsksUpToTheEndOfTheLastDay() throws Exception {
        BackendStandInServer server = ScreenStandIn.server();
        ScreenStandIn.logIn();
        LegalReadyCheckManageActivity activity = Robolectric.buildActivity(LegalReadyCheckManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LegalReadyCheckManageActivity.class).putExtra("type", "01"))
                .setup().get();
        activity.showChooseDialog();
        pick(R.id.tv_start_time, 2024, 4, 1);
        pick(R.id.tv_end_time, 2024, 4, 6);
        filter().findViewById(R.id.tv_confirm).performClick();

        ScreenStandIn.await("the filtered list request", () -> server.received("/gsp/uc21018").size() == 2);
        JSONObject body = server.received("/gsp/uc21018").get(1).json().getJSONObject("txnBodyCom");
        assertEquals("2024-5-1 00:00:00", body.getString("updateBegin"));
        assertEquals("2024-5-6 23:59:59", body.getString("updateEnd"));
    }

    private static void pick(int row, int year, int month, int day) {
        filter().findViewById(row).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Dialog filter() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LegalCheckManageDialog) {
                return dialog;
            }
        }
        throw new AssertionError("no filter dialog");
    }
}
