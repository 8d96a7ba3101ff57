package com.symetor.fintech.app.productions.sdga.ui.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;
import com.symetor.fintech.app.productions.sdga.R;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The address editor as the address list opens it for a stored address. */
@RunWith(RobolectricTestRunner.class)
public class HnAddressesAddActivityTest {

    @AfterClass
    public static void stopServer() {
        ScreenStandIn.stop();
    }

    @Test
    public void savingAnEditedAddressKeepsItsRegion() throws Exception {
        BackendStandInServer server = ScreenStandIn.server();
        ScreenStandIn.logIn();
        server.answer("/gsp/fsx04002", BackendStandInServer.gaEnvelope("00", "0", "ok", "{}"));
        HnAddressesAddActivity editor = Robolectric.buildActivity(HnAddressesAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HnAddressesAddActivity.class)
                        .putExtra("addr_name", "张三").putExtra("addr_phonenum", "13812345678").putExtra("post_code", "410000")
                        .putExtra("prov_code", "湖南省").putExtra("city_code", "长沙市").putExtra("cnty_code", "芙蓉区")
                        .putExtra("addr_address", "五一大道1号").putExtra("addr_id", "A-1")).setup().get();

        // saved without opening the region picker
        editor.findViewById(R.id.add_address).performClick();

        ScreenStandIn.await("the update request", () -> !server.received("/gsp/fsx04002").isEmpty());
        JSONObject body = server.received("/gsp/fsx04002").get(0).json().getJSONObject("txnBodyCom");
        assertEquals("湖南省", body.getString("prov_code"));
        assertEquals("长沙市", body.getString("city_code"));
        assertEquals("芙蓉区", body.getString("cnty_code"));
    }
}
