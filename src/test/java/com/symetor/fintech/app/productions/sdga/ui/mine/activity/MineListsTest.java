package com.symetor.fintech.app.productions.sdga.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01031ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng60036ResponseBean;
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

/**
 * Two lists of the Mine tab as a logged-in user opens them: the contacts the server sent, one row each, and
 * the favourites, listed once (a further page too), with the delete bar only in edit mode, where deleting all
 * sends their ids; an appointment row asks for its details. A contact without company or birth place and an
 * appointment without detail rows open their detail screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {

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
    public void contactsAreListedOneRowEach() {
        server.answer("/gsp/fsx01031", BackendStandInServer.gaEnvelope("00", "0", "ok", "{\"fsx01031MsgOutVo\":["
                + "{\"personal_name\":\"张三\",\"mobile\":\"13812345678\",\"id_card\":\"110101199003077777\"},"
                + "{\"personal_name\":\"李四\",\"mobile\":\"13987654321\",\"id_card\":\"110101199104088888\"}]}"));

        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class).setup().get();

        RecyclerView list = contacts.findViewById(R.id.contacts_recyclerView);
        // the adapter adds its load-more footer after the rows
        ScreenStandIn.await("two contacts shown", () -> list.getChildCount() >= 2
                && list.getChildAt(1).findViewById(R.id.contact_name) != null);
        assertEquals("138****5678", text(list.getChildAt(0), R.id.contact_name));
        assertEquals("**************8888", text(list.getChildAt(1), R.id.contact_idno));
        assertTrue("a row takes the whole list", list.getChildAt(0).getHeight() < list.getHeight() / 2);
        assertTrue(list.getChildAt(1).findViewById(R.id.contact_del).isShown());
    }

    @Test
    public void favouritesShowOnceAndDeletingAllSendsTheirIds() {
        server.answer("/gsp/fsx04005", BackendStandInServer.gaEnvelope("00", "0", "ok", "{\"txnCommCom\":{\"totalPage\":1},"
                + "\"list\":[{\"collectName\":\"身份证办理\",\"businessId\":\"B1\"},{\"collectName\":\"户口迁移\",\"businessId\":\"B2\"}]}"));
        server.answer("/gsp/fsx04007", BackendStandInServer.gaEnvelope("00", "0", "ok", "{}"));

        HnCollectionActivity collection = Robolectric.buildActivity(HnCollectionActivity.class).setup().get();

        RecyclerView favourites = collection.findViewById(R.id.collection_rv);
        ScreenStandIn.await("two favourites shown", () -> favourites.getChildCount() == 2);
        assertEquals("户口迁移", text(favourites.getChildAt(1), R.id.tv_title_item_rv_collection));
        assertTrue(favourites.isShown());
        assertTrue(!collection.findViewById(R.id.rv_delete).isShown());
        assertTrue(!collection.findViewById(R.id.layout_delete).isShown());

        collection.findViewById(R.id.txt_compile).performClick();
        RecyclerView deletable = collection.findViewById(R.id.rv_delete);
        ScreenStandIn.await("the delete list shown", () -> deletable.isShown() && deletable.getChildCount() == 2);
        assertTrue(!favourites.isShown());
        collection.findViewById(R.id.layout_check).performClick();
        collection.findViewById(R.id.view_delete).performClick();

        ScreenStandIn.await("the delete request", () -> !server.received("/gsp/fsx04007").isEmpty());
        assertEquals("B1,B2", server.received("/gsp/fsx04007").get(0).json().getJSONObject("txnBodyCom")
                .getString("business_id"));
    }

    @Test
    public void tappingAnAppointmentAsksForItsDetails() {
        server.answer("/gsp/mng60033", BackendStandInServer.gaEnvelope("00", "0", "ok", "{\"txnCommCom\":{\"totalPage\":1},"
                + "\"list\":[{\"ID\":\"A1\",\"MATTER_NAME\":\"婚姻登记\",\"RSRVTN_TYPE\":\"2\",\"ADD_TIME\":1765670400000}]}"));
        server.answer("/gsp/mng60036", BackendStandInServer.gaEnvelope("00", "0", "ok", "{}"));

        MyAppointmentListActivity appointments = Robolectric.buildActivity(MyAppointmentListActivity.class).setup().get();

        RecyclerView list = appointments.findViewById(R.id.rcy_my_appointment_list);
        ScreenStandIn.await("the appointment listed", () -> list.getChildCount() >= 1
                && list.getChildAt(0).findViewById(R.id.rl_adapter_my_appoin_list) != null);
        View row = list.getChildAt(0).findViewById(R.id.rl_adapter_my_appoin_list);
        assertEquals("预约成功", text(row, R.id.tv_adapter_my_appoin_list_type));
        assertTrue("the row can be tapped", row.getHeight() > 0);
        row.performClick();

        ScreenStandIn.await("the detail request", () -> !server.received("/gsp/mng60036").isEmpty());
        assertEquals("A1", server.received("/gsp/mng60036").get(0).json().getJSONObject("txnBodyCom").getString("id"));
    }

    @Test
    public void aSecondPageOfFavouritesIsListedOnce() {
        server.answer("/gsp/fsx04005", BackendStandInServer.gaEnvelope("00", "0", "ok", "{\"txnCommCom\":{\"totalPage\":2},"
                + "\"list\":[{\"collectName\":\"身份证办理\",\"businessId\":\"B1\"},{\"collectName\":\"户口迁移\",\"businessId\":\"B2\"}]}"));
        HnCollectionActivity collection = Robolectric.buildActivity(HnCollectionActivity.class).setup().get();
        BaseQuickAdapter<?, ?> favourites = (BaseQuickAdapter<?, ?>) ((RecyclerView) collection.findViewById(R.id.collection_rv)).getAdapter();
        ScreenStandIn.await("the first page", () -> favourites.getData().size() == 2);

        server.answer("/gsp/fsx04005", BackendStandInServer.gaEnvelope("00", "0", "ok", "{\"txnCommCom\":{\"totalPage\":2},"
                + "\"list\":[{\"collectName\":\"婚姻登记\",\"businessId\":\"B3\"}]}"));
        collection.loadData();

        ScreenStandIn.await("the second page", () -> favourites.getData().size() > 2);
        assertEquals(3, favourites.getData().size());
    }

    @Test
    public void aContactWithoutCompanyOrBirthPlaceOpensItsDetails() {
        GspFsx01031ResponseBean.Fsx01031MsgOutVoBean contact = JSON.parseObject("{\"personal_name\":\"张三\",\"sex\":\"0\","
                + "\"mobile\":\"13812345678\",\"id_card\":\"110101199003077777\",\"birth_place\":\"\","
                + "\"add_ress\":\"北京市东城区\",\"com_pany\":\"\"}", GspFsx01031ResponseBean.Fsx01031MsgOutVoBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactDetailActivity.class).putExtra("itemDetail", contact);

        ContactDetailActivity detail = Robolectric.buildActivity(ContactDetailActivity.class, intent).setup().get();

        assertEquals("北京市东**", ((TextView) detail.findViewById(R.id.contact_add_06)).getText().toString());
        assertEquals("", ((TextView) detail.findViewById(R.id.contact_add_08)).getText().toString());
    }

    @Test
    public void anInvestmentAppointmentWithoutDetailRowsOpensWithItsCancelButton() {
        GspMng60036ResponseBean appointment = JSON.parseObject("{\"ID\":\"A1\",\"MATTER_NAME\":\"投资项目审批\","
                + "\"RSRVTN_TYPE\":\"4\",\"RSRVTN_STATUS\":\"2\",\"RSRVTN_DETAIL\":\"\"}", GspMng60036ResponseBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAppointmentDetailsActivity.class)
                .putExtra("result", appointment).putExtra("rsrvtn_type", MyAppointmentDetailsActivity.INVESTMENT_APPOINT);

        MyAppointmentDetailsActivity detail = Robolectric.buildActivity(MyAppointmentDetailsActivity.class, intent).setup().get();

        assertTrue(detail.findViewById(R.id.cancleBtn).isShown());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
