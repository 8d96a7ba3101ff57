package com.symetor.fintech.app.productions.sdga.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.eldero.android.weexlib.intent.WXPageActivity;
import com.eldero.android.weexlib.jislogin.JisLoginModule;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;
import com.symetor.fintech.app.commons.ga.ui.mine.CallphoneModifierActivity;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.productions.sdga.ui.MainActivity;
import com.symetor.fintech.app.productions.sdga.ui.mine.activity.SettingActivity;
import com.symetor.fintech.app.productions.sdga.util.SDSharedPreferencesData;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The Mine tab of MainActivity: the Weex login page's jislogin module logs the user in (gsp/uc10006) and out, the
 * league-member label follows qcsd/lom/A0865G20015, and the daily sign-in sends gsp/uc70032; the settings screen
 * shows its rows and, back from the personal-info page, queries the user (gsp/uc10003) and keeps its access token;
 * the corporation info page's phone row opens the phone change.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private static final String LOGIN = "/gsp/uc10006";
    private static final String MEMBER = "/qcsd/lom/A0865G20015";
    private static final String SIGN_IN = "/gsp/uc70032";
    private static final String USER_QUERY = "/gsp/uc10003";

    private BackendStandInServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = ScreenStandIn.server();
    }

    /** The tab's page listens for logins app-wide until its activity is gone. */
    @After
    public void closeMain() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @AfterClass
    public static void stopServer() {
        ScreenStandIn.stop();
    }

    @Test
    public void weexLoginFetchesTheUserKeepsTheTokenAndShowsTheNameLogoutClearsIt() {
        server.answer(LOGIN, BackendStandInServer.gaEnvelope("00", "0", "ok", "{\"token\":\"token-5\","
                + "\"shandongNaturalUserInfo\":{\"loginname\":\"zhangsan\",\"papersnumber\":\"370102199001011234\","
                + "\"uuid\":\"member-5\"}}"));
        server.answer(MEMBER, BackendStandInServer.gaEnvelope("00", "0", "ok", "{}"));
        openMineTab();

        // the name asks a guest to log in: the Weex login page opens, and its script hands the login on
        main.findViewById(R.id.txt_mine_name).performClick();
        Intent loginPage = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(WXPageActivity.class.getName(), loginPage.getComponent().getClassName());
        WXPageActivity page = Robolectric.buildActivity(WXPageActivity.class, loginPage).setup().get();
        JisLoginModule jislogin = (JisLoginModule) page.getWXSDKInstance().getModule("jislogin");
        jislogin.loginWithInfo("{\"token\":\"ticket-1\",\"usertype\":1}", null);

        ScreenStandIn.await("the user's name", () -> "zhangsan".equals(text(R.id.txt_mine_name)));
        assertEquals("ticket-1", only(LOGIN).json().getJSONObject("txnBodyCom").getString("ticketSNO"));
        assertTrue(UserInfoUtil.isLogin());
        ScreenStandIn.await("the member check", () -> !server.received(MEMBER).isEmpty());
        BackendStandInServer.Received check = server.received(MEMBER).get(0);
        assertEquals("token-5", check.headers.get("C-dynamic-password-foruser"));
        assertEquals("370102199001011234", check.json().getJSONObject("txnBodyCom").getString("leagueMemberSfzh"));

        jislogin.logout(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserInfoUtil.isLogin());
        assertEquals("", SDSharedPreferencesData.getToken(RuntimeEnvironment.getApplication()));
        assertEquals("请登录", text(R.id.txt_mine_name));
        assertEquals("退出登录成功", toast());
    }

    @Test
    public void loggedInUserSeesTheirNameAndTheMemberLabelAsTheServerAnswers() {
        logIn();
        server.answer(MEMBER, BackendStandInServer.gaEnvelope("00", "0", "ok", "{\"content\":{\"reviewStatus\":\"1\"}}"));
        openMineTab();
        assertEquals("zhangsan", text(R.id.txt_mine_name));
        ScreenStandIn.await("member", () -> "已认证".equals(text(R.id.txt_mine_auth_status)));
        assertEquals("370102199001011234",
                server.received(MEMBER).get(0).json().getJSONObject("txnBodyCom").getString("leagueMemberSfzh"));

        server.answer(MEMBER, BackendStandInServer.gaEnvelope("00", "0", "ok", "{\"content\":{\"reviewStatus\":\"0\"}}"));
        controller.pause().resume();
        ScreenStandIn.await("under review", () -> "审核中".equals(text(R.id.txt_mine_auth_status)));
        assertFalse(main.findViewById(R.id.txt_mine_auth_status).isEnabled());

        server.answer(MEMBER, BackendStandInServer.gaEnvelope("00", "0", "ok", "{\"content\":{\"reviewStatus\":\"2\"}}"));
        controller.pause().resume();
        ScreenStandIn.await("non-member", () -> "去认证团员".equals(text(R.id.txt_mine_auth_status)));
        assertTrue(main.findViewById(R.id.txt_mine_auth_status).isEnabled());
    }

    @Test
    public void dailySignInSendsTheTokenAndShowsTheServersAnswer() {
        logIn();
        server.answer(MEMBER, BackendStandInServer.gaEnvelope("00", "0", "ok", "{}"));
        server.answer(SIGN_IN, BackendStandInServer.gaEnvelope("00", "0", "ok", "{\"integral_score\":\"2\",\"totalscore\":\"12\"}"));
        openMineTab();

        main.findViewById(R.id.txt_jf).performClick();
        ScreenStandIn.await("the sign-in answer", () -> "签到成功".equals(toast()));
        BackendStandInServer.Received sent = only(SIGN_IN);
        assertEquals("token-1", sent.headers.get("C-dynamic-password-foruser"));
        JSONObject body = sent.json().getJSONObject("txnBodyCom");
        assertEquals("member-5", body.getString("memberid"));
        assertEquals("sign", body.getString("integral_code"));

        server.answer(SIGN_IN, BackendStandInServer.gaEnvelope("01", "E7003", "今日已签到", null));
        main.findViewById(R.id.txt_jf).performClick();
        ScreenStandIn.await("the refusal", () -> "今日已签到".equals(toast()));
    }

    @Test
    public void settingsShowTheUserAndRefreshItWithItsAccessTokenAfterThePersonalInfoPage() {
        ScreenStandIn.logIn();
        UserInfoResponseBean user = new UserInfoResponseBean();
        user.setLoginAccountId("user-1");
        user.setAcctType("10");
        user.setLoginNo("13812345678");
        user.setUserMobile("13812345678");
        UserInfoUtil.saveUser("token-1", user);
        server.answer(USER_QUERY, BackendStandInServer.gaEnvelope("00", "0", "ok", "{\"accessToken\":\"access-9\","
                + "\"userInfo\":{\"acctType\":\"10\",\"loginNo\":\"13812345678\",\"userMobile\":\"13900001111\"}}"));

        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity screen = settings.get();
        assertEquals("138****5678", text(screen, R.id.tv_mobile));
        assertEquals("138****5678", text(screen, R.id.tv_user));
        assertTrue(screen.findViewById(R.id.layout06).isShown());

        // the personal-info row opens the page; back from it, the user is asked for again
        screen.findViewById(R.id.layout00).performClick();
        ShadowActivity.IntentForResult info = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(HnPersonalInfoActivity.class.getName(), info.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(info.intent, 1, null);
        ScreenStandIn.await("the refreshed mobile", () -> "139****1111".equals(text(screen, R.id.tv_mobile)));
        assertEquals("token-1", only(USER_QUERY).json().getJSONObject("txnBodyCom").getString("loginNo"));
        assertEquals("access-9", CCBRouter.getInstance().build("/GASPD/getAccessToken").value());
        assertEquals(1004, shadowOf(screen).getResultCode());
        settings.pause().stop().destroy();
    }

    @Test
    public void portraitPreviewWithoutAPortraitAsksTheImageServerOfTheSettings() {
        ScreenStandIn.logIn();
        HnPersonalInfoActivity page = Robolectric.buildActivity(HnPersonalInfoActivity.class).setup().get();

        page.findViewById(R.id.img_portrait).performClick();
        ScreenStandIn.await("the preview's picture", () -> !server.received("/image-service/downloadImage").isEmpty());
        assertTrue(server.received("/image-service/downloadImage").get(0).query.endsWith("&C-Dynamic-Password-Foruser=token-1"));
    }

    @Test
    public void theCorporationPagesPhoneRowOpensThePhoneChangeAndShowsTheNewNumber() {
        ScreenStandIn.logIn();
        MemoryData.getInstance().getUserInfo().setUserMobile("13812345678");
        MemoryData.getInstance().getUserInfo().setLegalName("Zhang San");
        HnCorporationInfoActivity page = Robolectric.buildActivity(HnCorporationInfoActivity.class).setup().get();

        page.findViewById(R.id.rl_phone_num).performClick();
        ShadowActivity.IntentForResult change = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CallphoneModifierActivity.class.getName(), change.intent.getComponent().getClassName());
        // the change page keeps the new number as the contact's and closes with 111
        MemoryData.getInstance().getUserInfo().setContactMobile("13900001111");
        shadowOf(page).receiveResult(change.intent, 111, null);
        assertEquals("139****1111", text(page, R.id.txt_phone));
    }

    /** A user logged in before (GA token and the league profile the Weex login keeps). */
    private static void logIn() {
        ScreenStandIn.logIn();
        SDSharedPreferencesData.setLoginName(RuntimeEnvironment.getApplication(), "zhangsan");
        SDSharedPreferencesData.setPapersNumb(RuntimeEnvironment.getApplication(), "370102199001011234");
        SDSharedPreferencesData.setUUID(RuntimeEnvironment.getApplication(), "member-5");
    }

    private void openMineTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ViewGroup tabViews = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0);
        tabViews.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private BackendStandInServer.Received only(String path) {
        List<BackendStandInServer.Received> received = server.received(path);
        assertEquals(received.toString(), 1, received.size());
        return received.get(0);
    }

    private String text(int id) {
        return text(main, id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }
}
