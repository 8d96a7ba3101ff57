package com.symetor.fintech.app.commons.ga.http;

import com.symetor.fintech.app.commons.ga.http.bean.request.AppsBrushFaceLoginNpResquestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.CtidRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx01033RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.YpJgLoginRequestBen;
import com.symetor.fintech.app.commons.ga.http.bean.request.YpXtPersonInfoUpdateRequestBen;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterSightseerResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01033ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.YpJgLoginResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.YpXtCommonResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.ContactUpdatePresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.CtidPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.FaceLoginPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.ImageClassifyPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.NewPersonaliseQueryPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.RejectOrderPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.YpJgLoginPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.YpXtPersonInfoUpdatePresenter;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IContactUpdateView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICtidView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IFaceLoginView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IImageClassifyView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.INewPersonaliseQueryView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IRejectOrderView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IYpJgLoginView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IYpXtPersonInfoUpdateView;
import com.symetor.fintech.app.commons.ga.storage.sp.SharedPreferencesData;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Each reply envelope through the real presenter, helper, Retrofit/OkHttp and the backend
 * stand-in on 127.0.0.1: GA (C-API-Status), YpJg (code), YpXt (resultStatus) and CTID
 * (Res_Rtn_Code). The views are recording proxies of the view interfaces.
 */
@RunWith(RobolectricTestRunner.class)
public class GaEnvelopesTest {

    /** One server for the class: the API interfaces read their base URL once, when they load. */
    private static BackendStandInServer server;

    /** Calls the presenter made on its view: {method name, first argument, second argument}. */
    private final List<Object[]> calls = new CopyOnWriteArrayList<>();

    /** Frees the port for the next class that serves the app's hosts. */
    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            // at the address MyApplication set from the app's settings (assets/sdga.properties)
            server = new BackendStandInServer().start(java.net.URI.create(Hosts.getInstance().getBaseIp()).getPort());
        }
        server.clearAnswers();
        server.clearReceived();
        CCBRouter.init(RuntimeEnvironment.getApplication());
        SharedPreferencesData.init(RuntimeEnvironment.getApplication());
        MemoryData.getInstance().setAppId("APP_TEST");
        MemoryData.getInstance().setTenancyId("000000000000");
        // Logged in, so a failure does not send the presenters to the login screen.
        UserInfoUtil.saveUser("token-1", new UserInfoResponseBean());
    }

    @Test
    public void gaSuccessReachesTheViewWithItsBean() {
        server.answer("/gsp/fsx01033", BackendStandInServer.gaEnvelope("00", "0", "ok", "{}"));
        GspFsx01033RequestBean request = new GspFsx01033RequestBean();
        request.setPersonal_name("Li Lei");

        new ContactUpdatePresenter(view(IContactUpdateView.class)).contactUpdate(request);

        assertTrue(await("contactUpdateSuccess")[1] instanceof GspFsx01033ResponseBean);
        List<BackendStandInServer.Received> received = server.received("/gsp/fsx01033");
        assertEquals(1, received.size());
        assertEquals("POST", received.get(0).method);
        assertEquals("Li Lei", received.get(0).json().getJSONObject("txnBodyCom").getString("personal_name"));
        assertNotNull(received.get(0).json().getJSONObject("txnCommCom"));
        assertEquals("APP_TEST", received.get(0).headers.get("C-app-id"));
    }

    @Test
    public void gaSuccessWithoutABodyStillReachesTheView() {
        server.answer("/gsp/fsx01033", BackendStandInServer.gaEnvelope("00", "0", "ok", null));

        new ContactUpdatePresenter(view(IContactUpdateView.class)).contactUpdate(new GspFsx01033RequestBean());

        await("contactUpdateSuccess");
    }

    @Test
    public void failedAttachmentUploadReachesTheView() {
        // no answer for /image-service/uploadImage: the stand-in replies 404
        new RejectOrderPresenter(view(IRejectOrderView.class)).uploadAccessories(new ArrayList<>());

        assertTrue(((String) await("onUploadAccessoryFail")[1]).contains("404"));
    }

    @Test
    public void gaStatusOtherThan00ReachesTheFailurePath() {
        server.answer("/gsp/fsx01033", BackendStandInServer.gaEnvelope("01", "E01", "contact not found", null));

        new ContactUpdatePresenter(view(IContactUpdateView.class)).contactUpdate(new GspFsx01033RequestBean());

        await("contactUpdateFailure");
        assertEquals("contact not found", await("showToast")[1]);
        assertTrue(UserInfoUtil.isLogin());
    }

    @Test
    public void gaExpiredSessionClearsTheUser() {
        server.answer("/APPS/member/brushFaceLoginNP", BackendStandInServer.gaEnvelope("01", "E",
                "AuthFilter occur Exception : dynamic password for user incorrect or expired", null));
        assertTrue(UserInfoUtil.isLogin());

        new FaceLoginPresenter(view(IFaceLoginView.class)).faceLogin(
                new AppsBrushFaceLoginNpResquestBean("user", "face-token", "AU03", "20"));

        assertEquals("登录已过期，请重新登录！", await("showToast")[1]);
        assertFalse(UserInfoUtil.isLogin());
    }

    @Test
    public void aMatterForPersonsWithoutAnAuthGradeStillReachesTheView() {
        // the body as JSON text, which the helper parses as it stands, explicit null included
        server.answer("/APPS/matter/sightseer", BackendStandInServer.gaEnvelope("00", "0", "ok", new StringBuilder(
                "{\"List\":[{\"serviceObject\":\"1\",\"authGrade\":null,\"matterName\":\"Tax filing\"}]}")));

        new NewPersonaliseQueryPresenter(view(INewPersonaliseQueryView.class)).personaliseQuery();

        AppsMatterSightseerResponseBean body = (AppsMatterSightseerResponseBean) await("personaliseQuerySuccess")[1];
        assertEquals("Tax filing", body.getList().get(0).getMatterName());
    }

    @Test
    public void ypJgCode200IsSuccessAndOtherCodesFail() {
        server.answer("/api/login", BackendStandInServer.ypJgEnvelope(200, "ok", "{}"));
        new YpJgLoginPresenter(view(IYpJgLoginView.class)).login(new YpJgLoginRequestBen());
        assertTrue(await("jgLoginHttpSuccess")[1] instanceof YpJgLoginResponseBean);

        calls.clear();
        server.answer("/api/login", BackendStandInServer.ypJgEnvelope(500, "login refused", null));
        new YpJgLoginPresenter(view(IYpJgLoginView.class)).login(new YpJgLoginRequestBen());
        assertEquals("login refused", await("jgLoginHttpError")[1]);
    }

    @Test
    public void ypXtSuccessStatusIsSuccessAndOtherStatusesFail() {
        server.answer("/ccbrs/auth/personInfoUpdate", BackendStandInServer.ypXtEnvelope("SYS000001", "saved", null));
        new YpXtPersonInfoUpdatePresenter(view(IYpXtPersonInfoUpdateView.class))
                .personInfoUpdate(new YpXtPersonInfoUpdateRequestBen());
        YpXtCommonResponseBean bean = (YpXtCommonResponseBean) await("XtPersonInfoUpdateHttpSuccess")[1];
        assertEquals("SYS000001", bean.getResultStatus());
        assertEquals("saved", bean.getResultMessage());

        calls.clear();
        server.answer("/ccbrs/auth/personInfoUpdate", BackendStandInServer.ypXtEnvelope("SYS000002", "not saved", null));
        new YpXtPersonInfoUpdatePresenter(view(IYpXtPersonInfoUpdateView.class))
                .personInfoUpdate(new YpXtPersonInfoUpdateRequestBen());
        assertEquals("not saved", await("XtPersonInfoUpdateHttpError")[1]);
    }

    @Test
    public void ctidRouteCodeDecidesSuccessOrFailure() {
        server.answer("/NCCB/CCBCommonTXRoute", BackendStandInServer.ctidEnvelope("000000", "ok", "ENCRYPTED"));
        new CtidPresenter(view(ICtidView.class)).DownCtid(1, new CtidRequestBean());
        Object[] success = await("onCtidSuccess");
        assertEquals(1, success[1]);
        assertEquals("ENCRYPTED", success[2]);

        calls.clear();
        server.answer("/NCCB/CCBCommonTXRoute", BackendStandInServer.ctidEnvelope("100001", "busy", null));
        new CtidPresenter(view(ICtidView.class)).DownCtid(2, new CtidRequestBean());
        Object[] failure = await("onCtidFailure");
        assertEquals(2, failure[1]);
        assertEquals("100001busy", failure[2]);
    }

    @Test
    public void imageClassifyPostsTheRequestGivenAsJsonText() {
        server.answer("/aip/UploadImgObjClassify", BackendStandInServer.gaEnvelope("00", "000000000000", "success", "{}"));
        String request = "{\"imgUrls\":\"http://127.0.0.1/a.jpg\"}";

        new ImageClassifyPresenter(view(IImageClassifyView.class)).classifyImage(request);

        await("classifyImageSuccess");
        assertEquals(request, server.received("/aip/UploadImgObjClassify").get(0).body);
    }

    @SuppressWarnings("unchecked")
    private <V> V view(Class<V> type) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class) {
                    if ("equals".equals(method.getName())) {
                        return proxy == args[0];
                    }
                    return "hashCode".equals(method.getName()) ? (Object) System.identityHashCode(proxy) : type.getName();
                }
                calls.add(new Object[]{method.getName(),
                        args == null || args.length < 1 ? null : args[0],
                        args == null || args.length < 2 ? null : args[1]});
                return null;
            }
        });
    }

    /** Waits up to five seconds for the view call, running the main looper meanwhile. */
    private Object[] await(String name) {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            for (Object[] call : calls) {
                if (call[0].equals(name)) {
                    return call;
                }
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        StringBuilder seen = new StringBuilder();
        for (Object[] call : calls) {
            seen.append(call[0]).append('(').append(call[1]).append(") ");
        }
        fail("the view got no " + name + "; it got " + seen);
        return null;
    }
}
