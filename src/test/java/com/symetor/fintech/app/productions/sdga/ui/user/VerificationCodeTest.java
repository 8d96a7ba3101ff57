package com.symetor.fintech.app.productions.sdga.ui.user;

import android.content.Intent;

import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;
import com.symetor.fintech.app.productions.sdga.ui.user.register.auth.TransRegData;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SMS code page of the code login: a refusal of the code request (gsp/uc00001) that carries no description
 * still reaches the page, which closes.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationCodeTest {

    @AfterClass
    public static void stopServer() {
        ScreenStandIn.stop();
    }

    @Test
    public void aRefusedCodeRequestWithoutDescriptionClosesThePage() throws Exception {
        BackendStandInServer server = ScreenStandIn.server();
        server.answer("/gsp/uc00001", BackendStandInServer.gaEnvelope("01", "E1", null, null));
        TransRegData regData = new TransRegData();
        regData.from = "37";
        regData.mobile = "13800000000";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationCodeActivity.class).putExtra("regData", regData);

        VerificationCodeActivity page = Robolectric.buildActivity(VerificationCodeActivity.class, intent).setup().get();

        ScreenStandIn.await("the page closed", page::isFinishing);
    }
}
