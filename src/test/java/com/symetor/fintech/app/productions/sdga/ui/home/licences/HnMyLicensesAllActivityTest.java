package com.symetor.fintech.app.productions.sdga.ui.home.licences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;
import com.symetor.fintech.app.productions.sdga.R;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The licence wallet as the Mine tab opens it: all eight cards are listed (down to the last, which has its own
 * margin), and tapping the ID card of a real-name user asks the licence server for a token with the holder's
 * name and card number.
 */
@RunWith(RobolectricTestRunner.class)
public class HnMyLicensesAllActivityTest {

    @AfterClass
    public static void stopServer() {
        ScreenStandIn.stop();
    }

    @Test
    public void listsTheCardsAndATappedCardAsksForTheHoldersToken() throws Exception {
        BackendStandInServer server = ScreenStandIn.server();
        ScreenStandIn.logIn();
        UserInfoResponseBean user = new UserInfoResponseBean();
        user.setLoginAccountId("user-1");
        user.setUserName("张三");
        user.setCertNo("110101199003077777");
        user.setUserRealLvl("RC03");
        // This name, number and real-name level are what the token request must carry.
        UserInfoUtil.saveUser("token-1", user);

        HnMyLicensesAllActivity wallet = Robolectric.buildActivity(HnMyLicensesAllActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HnMyLicensesAllActivity.class)).setup().get();

        RecyclerView cards = wallet.findViewById(R.id.rcy_my_licenses_all);
        // There is one row for each entry of RES.
        assertEquals(HnMyLicensesAllActivity.RES.length, cards.getAdapter().getItemCount());
        // Scrolling to the last card makes it bind with its own margin. The list then scrolls
        // back, since only a bound row can be found and clicked.
        cards.scrollToPosition(7);
        ScreenStandIn.await("the last card shown", () -> cards.findViewHolderForAdapterPosition(7) != null);
        cards.scrollToPosition(0);
        ScreenStandIn.await("the first card shown", () -> cards.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder idCard = cards.findViewHolderForAdapterPosition(0);
        assertNotNull(idCard);
        idCard.itemView.performClick();

        // The token request goes out asynchronously, so the test waits for it.
        ScreenStandIn.await("the token request", () -> !server.received("/gsp/hn/dzzz00009").isEmpty());
        // The fields sit under txnBodyCom.BODY, and sfzh carries the user's certNo.
        JSONObject body = server.received("/gsp/hn/dzzz00009").get(0).json().getJSONObject("txnBodyCom")
                .getJSONObject("BODY");
        assertEquals("张三", body.getString("name"));
        assertEquals("110101199003077777", body.getString("sfzh"));
    }
}
