package com.symetor.fintech.app.commons.ga.ui.authrize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc99005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;
import com.symetor.fintech.app.commons.ga.ui.authrize.beans.AuthBean;
import com.symetor.fintech.app.commons.ga.ui.authrize.beans.MatterListBean;
import com.symetor.fintech.app.commons.base.widget.dialog.ItemsDialog;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Authorising other persons for a company: "my authorisations" opens the person list, which gsp/uc99005 fills
 * (its company row opens the company choice); a chosen person goes on to the page of that person's authorised matters.
 * The authorisation query page's company row opens the company choice too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AuthorisePersonTest {

    private static final String PATH = "/gsp/uc99005";

    @AfterClass
    public static void stopServer() {
        ScreenStandIn.stop();
    }

    @Test
    public void personListComesFromTheServerAndAChosenPersonShowsTheirMatters() throws Exception {
        BackendStandInServer server = ScreenStandIn.server();
        ScreenStandIn.logIn();
        server.answer(PATH, BackendStandInServer.gaEnvelope("00", "0", "ok", "{\"list1\":["
                + "{\"userId\":\"u-21\",\"realName\":\"Li Lei\",\"mobile\":\"13900000021\",\"idcard\":\"370102199202020021\","
                + "\"usco\":\"91370100MA3C\",\"path\":\"p1,u-21\",\"lv\":\"2\",\"parentName\":\"Acme Ltd\","
                + "\"list11\":[{\"matterIdTitle\":\"Tax filing\",\"matterIdTimeStart\":\"2021-01-01\","
                + "\"matterIdTimeEnd\":\"2021-12-31\",\"matterIdAuth\":\"1\",\"matterIdStatus\":\"1\"}]},"
                + "{\"userId\":\"u-22\",\"realName\":\"Han Mei\",\"mobile\":\"13900000022\",\"lv\":\"2\"}],"
                + "\"txnCommCom\":{\"totalRec\":\"2\"}}"));

        GspUc99005ResponseBean.List3Bean company = new GspUc99005ResponseBean.List3Bean();
        company.setEnterpriseName("Acme Ltd");
        company.setUsco("91370100MA3C");
        company.setPath("p1");
        company.setLv("1");
        MyAuthrizeActivity mine = Robolectric.buildActivity(MyAuthrizeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAuthrizeActivity.class)
                        .putExtra("selectCompany", company)
                        .putExtra("listBeans", new ArrayList<>(Collections.singletonList(company)))
                        .putExtra("companyList", new ArrayList<>(Collections.singletonList("Acme Ltd")))).setup().get();
        ScreenStandIn.await("the setting row laid out", () -> mine.findViewById(R.id.authrize_setting).getHeight() > 0);
        mine.findViewById(R.id.authrize_setting).performClick();
        Intent toList = shadowOf(mine).getNextStartedActivity();
        assertEquals(AuthPersonListActivity.class.getName(), toList.getComponent().getClassName());

        AuthPersonListActivity list = Robolectric.buildActivity(AuthPersonListActivity.class, toList).setup().get();
        final RecyclerView persons = list.findViewById(R.id.recyclerview);
        ScreenStandIn.await("the two persons", () -> persons.getChildCount() == 2);
        assertEquals("Li Lei", text(persons.getChildAt(0), R.id.tv_name));
        assertEquals("Han Mei", text(persons.getChildAt(1), R.id.tv_name));
        JSONObject asked = only(server).json().getJSONObject("txnBodyCom");
        assertEquals("01", asked.getString("queryLv"));
        assertEquals("91370100MA3C", asked.getString("usco"));
        assertEquals("user-1", asked.getString("userId"));
        View companyRow = list.findViewById(R.id.select_company);
        assertTrue("the company row can be tapped", companyRow.getHeight() > 0);
        companyRow.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ItemsDialog);

        server.clearReceived();
        persons.getChildAt(0).findViewById(R.id.layout_content).performClick();
        Intent toMatters = shadowOf(list).getNextStartedActivity();
        assertEquals(PersonDetailsActivity.class.getName(), toMatters.getComponent().getClassName());
        PersonDetailsActivity details = Robolectric.buildActivity(PersonDetailsActivity.class, toMatters).setup().get();
        final RecyclerView matters = details.findViewById(R.id.recyclerview);
        ScreenStandIn.await("the person's matters", () -> matters.getChildCount() == 1);
        assertEquals("Li Lei", ((TextView) details.findViewById(R.id.current_person)).getText().toString());
        assertEquals("Tax filing", text(matters.getChildAt(0), R.id.name));
        JSONObject detail = only(server).json().getJSONObject("txnBodyCom");
        assertEquals("u-21", detail.getString("userId"));
        assertEquals("p1,u-21", detail.getString("path"));
        assertEquals("00", detail.getString("queryLv"));

        mine.findViewById(R.id.authrize_query).performClick();
        AuthMatterListActivity query = Robolectric.buildActivity(AuthMatterListActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        ScreenStandIn.await("the query page's company row laid out", () -> query.findViewById(R.id.select_company).getHeight() > 0);
        int shown = ShadowDialog.getShownDialogs().size();
        query.findViewById(R.id.select_company).performClick();
        assertTrue(ShadowDialog.getShownDialogs().size() > shown && ShadowDialog.getLatestDialog() instanceof ItemsDialog);
    }

    @Test
    public void aPersonWithoutAnyMatterEntryLeavesTheMatterPageOpenAndEmpty() throws Exception {
        BackendStandInServer server = ScreenStandIn.server();
        ScreenStandIn.logIn();
        server.answer(PATH, BackendStandInServer.gaEnvelope("00", "0", "ok",
                "{\"list1\":[],\"txnCommCom\":{\"totalRec\":\"0\"}}"));
        MatterListBean person = new MatterListBean();
        person.setUserId("u-23");
        person.setRealName("Wei Wu");
        person.setPath("p1,u-23");
        person.setLv("2");
        GspUc99005ResponseBean.List3Bean company = new GspUc99005ResponseBean.List3Bean();
        company.setEnterpriseName("Acme Ltd");
        company.setUsco("91370100MA3C");
        PersonDetailsActivity details = Robolectric.buildActivity(PersonDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonDetailsActivity.class)
                        .putExtra("listItem", person).putExtra("selectCompany", company)).setup().get();
        ScreenStandIn.await("the reply handled", () -> details.findViewById(R.id.empty).getVisibility() == View.GONE);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(details.isFinishing());
        assertEquals(0, ((RecyclerView) details.findViewById(R.id.recyclerview)).getChildCount());
    }

    @Test
    public void aMattersDetailListAsksForItsFirstPageOfTen() throws Exception {
        BackendStandInServer server = ScreenStandIn.server();
        ScreenStandIn.logIn();
        GspUc99005ResponseBean.List3Bean company = new GspUc99005ResponseBean.List3Bean();
        company.setEnterpriseName("Acme Ltd");
        company.setUsco("91370100MA3C");
        AuthBean matter = new AuthBean();
        matter.setMatterId("m-1");
        matter.setMatterIdTitle("Tax filing");
        Robolectric.buildActivity(MatterDatailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatterDatailsActivity.class)
                        .putExtra("selectCompany", company).putExtra("selectItem", matter)).setup();
        ScreenStandIn.await("the detail request", () -> server.received(PATH).size() == 1);
        JSONObject asked = only(server).json().getJSONObject("txnBodyCom");
        assertEquals(1, asked.getIntValue("pageNum"));
        assertEquals(10, asked.getIntValue("pageSize"));
    }

    private static BackendStandInServer.Received only(BackendStandInServer server) {
        List<BackendStandInServer.Received> received = server.received(PATH);
        assertEquals(received.toString(), 1, received.size());
        return received.get(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
