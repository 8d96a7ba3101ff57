package com.symetor.fintech.app.commons.ga.ui.eventauthorization;

import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The legal-person space management page: the authorisations of the logged-in agent (gsp/uc21011). */
@RunWith(RobolectricTestRunner.class)
public class FaRenSpaceManageActivityTest {

    @AfterClass
    public static void stopServer() {
        ScreenStandIn.stop();
    }

    @Test
    public void theListIsAskedForTheLoggedInAgentsCertificate() throws Exception {
        BackendStandInServer server = ScreenStandIn.server();
        ScreenStandIn.logIn();
        MemoryData.getInstance().getUserInfo().setCertNo("370102199001010011");
        Robolectric.buildActivity(FaRenSpaceManageActivity.class).setup();
        ScreenStandIn.await("the list request", () -> server.received("/gsp/uc21011").size() == 1);
        assertEquals("370102199001010011", server.received("/gsp/uc21011").get(0).json()
                .getJSONObject("txnBodyCom").getString("agentCert"));
    }
}
