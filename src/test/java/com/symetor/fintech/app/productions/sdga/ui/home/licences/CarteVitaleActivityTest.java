package com.symetor.fintech.app.productions.sdga.ui.home.licences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng19021ResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;
import com.symetor.fintech.app.productions.sdga.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The social-security cards page, opened as the licence wallet's "社保" entry opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CarteVitaleActivityTest {

    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        server = ScreenStandIn.server();
        ScreenStandIn.logIn();
        MemoryData.getInstance().getUserInfo().setUserRealLvl("RC03");
    }

    @AfterClass
    public static void stopServer() {
        ScreenStandIn.stop();
    }

    @Test
    public void listsTheShownCardsTheServerSentAndOpensOnesDetail() {
        server.answer("/gsp/uc10003", BackendStandInServer.gaEnvelope("00", "0", "ok",
                "{\"userInfo\":{\"ucBindCardList\":["
                        + "{\"showType\":\"A\",\"cardName\":\"电子社保卡\",\"cardNo\":\"E-1\"},"
                        + "{\"showType\":\"A\",\"cardName\":\"医疗保险\",\"cardNo\":\"M-1\",\"cardType\":\"4\"},"
                        + "{\"showType\":\"B\",\"cardName\":\"养老金\",\"cardNo\":\"P-1\",\"cardType\":\"1\"},"
                        + "{\"showType\":\"A\",\"cardName\":\"失业保险\",\"cardType\":\"3\"}]}}"));

        CarteVitaleActivity activity = Robolectric.buildActivity(CarteVitaleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarteVitaleActivity.class)).setup().get();
        ScreenStandIn.await("the card rows", () -> {
            RecyclerView rows = activity.findViewById(R.id.mRecycleView);
            return rows != null && rows.getAdapter() != null && rows.getChildCount() == 2;
        });

        // the e-card heads the page as linked; the other shown cards are the rows, the "B" card is left out
        assertEquals("您的电子社保卡已关联", text(activity.getWindow().getDecorView(), R.id.tv_state_hint));
        RecyclerView rows = activity.findViewById(R.id.mRecycleView);
        assertEquals("医疗保险", text(rows.getChildAt(0), R.id.tv_name));
        assertEquals("可以查看医疗保险缴费明细", text(rows.getChildAt(0), R.id.tv_sub));
        assertEquals("失业保险", text(rows.getChildAt(1), R.id.tv_name));
        assertEquals("关联后可以查看失业保险缴费明细", text(rows.getChildAt(1), R.id.tv_sub));
        assertEquals("token-1", server.received("/gsp/uc10003").get(0).json()
                .getJSONObject("txnBodyCom").getString("loginNo"));

        // a linked card opens its payment details
        rows.getChildAt(0).performClick();
        ShadowActivity.IntentForResult detail = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EmployeePensionInfoActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals("4", detail.intent.getStringExtra("type"));
        assertEquals(14, detail.requestCode);
    }

    @Test
    public void theResidentPensionBindingTakesAPickedAreaAndThenBinds() {
        server.answer("/gsp/mng30063", BackendStandInServer.gaEnvelope("00", "0", "ok", "{}"));
        ArrayList<GspMng19021ResponseBean> areas = new ArrayList<>();
        for (String[] area : new String[][] {{"济南市", "370100"}, {"青岛市", "370200"}}) {
            GspMng19021ResponseBean bean = new GspMng19021ResponseBean();
            bean.setRegnNm(area[0]);
            bean.setRegnCode(area[1]);
            areas.add(bean);
        }
        // as the card page opens it with the areas the server listed
        BindingInfoActivity activity = Robolectric.buildActivity(BindingInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindingInfoActivity.class)
                        .putExtra("type", "6").putExtra("result", areas)).setup().get();
        View areaRow = activity.findViewById(R.id.layout01);
        assertTrue(areaRow.getHeight() > 0);
        assertFalse(activity.findViewById(R.id.btn_banding).isEnabled());

        areaRow.performClick();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        ScreenStandIn.await("the area's pension record", () -> activity.findViewById(R.id.btn_banding).isEnabled());

        assertEquals("青岛市", text(activity.getWindow().getDecorView(), R.id.tv_right01));
        assertEquals("370200", server.received("/gsp/mng30063").get(0).json()
                .getJSONObject("txnBodyCom").getString("ovrl_zon"));
    }

    @Test
    public void theResidentPensionRecordShowsEachTotalUnderItsLabel() {
        MemoryData.getInstance().getUserInfo().setCertNo("370102199001011234");
        MemoryData.getInstance().getUserInfo().setUcBindCardList(new ArrayList<>());
        server.answer("/gsp/mng30063", BackendStandInServer.gaEnvelope("00", "0", "ok",
                "{\"urban_and_rural_rsdnt_pnsn_ins_idac_tamt\":\"1200.00\",\"old_farmer_insurance_idac_tamt\":\"300.00\"}"));
        // as the card page opens a resident pension card
        EmployeePensionInfoActivity activity = Robolectric.buildActivity(EmployeePensionInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EmployeePensionInfoActivity.class).putExtra("type", "6")).setup().get();
        View page = activity.getWindow().getDecorView();
        ScreenStandIn.await("the pension record", () -> text(page, R.id.tv_right2).endsWith("元"));

        assertEquals("城乡居民养老保险个人账户总额", text(page, R.id.tv_left05));
        assertEquals("1200.00元", text(page, R.id.tv_right2));
        assertEquals("老农保个人账户总额", text(page, R.id.tv_left06));
        assertEquals("300.00元", text(page, R.id.tv_right3));
    }

    private final ArrayList<View> found = new ArrayList<>();

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
