package com.symetor.identityverify.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;
import com.symetor.common.safe.EbsSafeManager;
import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.signcontract.CcbUploadIDcardHelper;
import com.symetor.framework.signcontract.model.SignContractSJPX03Model;
import com.symetor.framework.transaction.indentityverify.controller.IdentityVerifyRequestController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.util.List;

/**
 * The identity-verification facade: without a cloud-auth licence it gives no controller, so no check
 * leaves the device; the own-bank card check it hands on to (KYZ001) goes to the bank's MBS host.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityVerifyFacadeTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own server with an empty received
     * list.
     */
    private final BackendStandInServer server = new BackendStandInServer();

    @Before
    public void setUp() throws Exception {
        // the MBS host setting, pointed at this run's stand-in
        CcbAddress.setHOST_MBS(server.start().baseUrl().replaceAll("/$", ""));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void facadeStopsAtTheLicenceRefusal() throws Exception {

        // No licence is present in this run, so no controller is given. The empty received list,
        // taken over every path, shows nothing was sent.
        assertNull(IdentityVerifyController.getInstance(RuntimeEnvironment.getApplication(), "esafe-key"));
        assertTrue(server.received().isEmpty());
    }

    @Test
    public void capturedFaceCheckAnswersTheComparison() throws Exception {
        // what startFaceRecognition (face already captured) hands on to: the SP request on the security host
        CcbAddress.setHostSecurity(server.baseUrl().replaceAll("/$", ""));
        // The answer travels encrypted with getSsyEncryptString inside Ret_Enc_Inf, under a plain
        // Res_Rtn_Code and Res_Rtn_Msg.
        String answer = "{\"Comm_Auth_Fields\":\"通用透传字段\",\"Cmp_Rslt_Ind\":\"success\","
                + "\"Smlr_Dgr_Cmnt\":\"0.93\",\"Enc_Rslt_Info\":\"ENC-1\"}";
        server.answer(CcbAddress.getHostSecurityType(), "{\"Res_Rtn_Code\":\"000000\",\"Res_Rtn_Msg\":\"ok\","
                + "\"Ret_Enc_Inf\":\"" + EbsSafeManager.getSsyEncryptString(answer) + "\"}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final SignContractSJPX03Model[] model = new SignContractSJPX03Model[1];

        CcbUploadIDcardHelper.ISignContractResultListener listener = new CcbUploadIDcardHelper.ISignContractResultListener() {
            @Override
            public void openFinish(boolean ok, SignContractSJPX03Model result) {
                model[0] = result;
            }
        };
        // One condition serves both checks. model is reset to null between them.
        ScreenStandIn.Condition answered = new ScreenStandIn.Condition() {
            @Override
            public boolean holds() {
                return model[0] != null;
            }
        };

        CcbUploadIDcardHelper helper = CcbUploadIDcardHelper.INSTANCE;
        helper.sendIdentityVerify(activity, helper.getStm_Chnl_ID(), helper.getStm_Chnl_Txn_CD(), "通用透传字段", "HMAC-1",
                "张三", "110101199003070011", "13800000000", new byte[]{1, 2, 3}, listener);

        ScreenStandIn.await("the face check's answer", answered);
        assertEquals("success", model[0].getCmp_Rslt_Ind());
        assertEquals("0.93", model[0].getSmlr_Dgr_Cmnt());
        assertEquals("ENC-1", model[0].getEnc_Rslt_Info());
        // The request body names the SP transaction.
        assertTrue(server.received(CcbAddress.getHostSecurityType()).get(0).body.contains("TXCODE=SPCommFaceModelVerify"));

        // what startFaceRecognitionForCCB (customer number) hands on to: the ST request, whose pass carries no Cmp_Rslt_Ind
        server.answer(CcbAddress.getHostSecurityType(), "{\"Res_Rtn_Code\":\"000000\",\"Res_Rtn_Msg\":\"ok\",\"Ret_Enc_Inf\":\""
                + EbsSafeManager.getSsyEncryptString("{\"Comm_Auth_Fields\":\"通用透传字段\",\"SYS_EVT_TRACE_ID\":\"T-1\"}") + "\"}");
        // Without this reset the wait below would end at once on the first answer.
        model[0] = null;
        // This answer has no Cmp_Rslt_Ind, so the "success" asserted below comes through the
        // listener wrapped by stCheckResult.
        helper.sendIdentityVerifyForST(activity, helper.getStm_Chnl_ID(), helper.getStm_Chnl_Txn_CD(), false, "通用透传字段",
                "HMAC-1", "CST-1", "张三", "110101199003070011", "13800000000", new byte[]{1, 2, 3},
                IdentityVerifyController.stCheckResult(listener));

        ScreenStandIn.await("the customer-number check's answer", answered);
        assertEquals("success", model[0].getCmp_Rslt_Ind());
        // Index 1 is the second request to the security path, the ST one.
        assertTrue(server.received(CcbAddress.getHostSecurityType()).get(1).body.contains("TXCODE=STCommFaceModelVerify"));
    }

    @Test
    public void ownBankCardCheckSendsKyz001AndReportsTheAnswer() throws Exception {
        String path = CcbAddress.getString(CcbAddress.MBSBANKURL);
        // The string "true" in the result becomes ok = true in the listener.
        server.answer(path, "{\"response\":[{\"status\":\"01\",\"result\":{\"status\":\"true\"}}]}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A Boolean, so null means no answer yet and the wait can tell it from false.
        final Boolean[] verified = new Boolean[1];

        IdentityVerifyRequestController.getInstance().requestMbsKYZ001(activity, "6217000010001234567",
                "110101199003070011", "张三", new IdentityVerifyRequestController.IdentityVerifyResultListener() {
                    @Override
                    public void result(boolean ok) {
                        verified[0] = ok;
                    }
                });

        ScreenStandIn.await("the card check's answer", new ScreenStandIn.Condition() {
            @Override
            public boolean holds() {
                return verified[0] != null;
            }
        });
        assertTrue(verified[0]);
        List<BackendStandInServer.Received> received = server.received(path);
        assertEquals(1, received.size());
        JSONObject request = null;
        // The JSON form field is read as in the framework test: URL-decoded as UTF-8, then the
        // first entry of request.
        for (String field : received.get(0).body.split("&")) {
            if (field.startsWith("JSON=")) {
                request = JSON.parseObject(URLDecoder.decode(field.substring(5), "UTF-8"))
                        .getJSONArray("request").getJSONObject(0);
            }
        }
        assertEquals("KYZ001", request.getString("txCode"));
        JSONObject params = request.getJSONObject("params");
        // The card number, ID number and name travel under these parameter names.
        assertEquals("6217000010001234567", params.getString("SrcSys_AR_ID"));
        assertEquals("110101199003070011", params.getString("Id_Crdt_No"));
        assertEquals("张三", params.getString("Id_Idv_Lgl_Nm"));
    }
}
