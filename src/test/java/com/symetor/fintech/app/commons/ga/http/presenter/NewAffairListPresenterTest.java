package com.symetor.fintech.app.commons.ga.http.presenter;

import android.os.Looper;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.RequestCacheData;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.http.viewinterface.INewAffairListView;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The affair categories of a type (gsp/yypthl10001), kept 20 minutes per type. */
@RunWith(RobolectricTestRunner.class)
public class NewAffairListPresenterTest {

    @AfterClass
    public static void stopServer() {
        ScreenStandIn.stop();
    }

    @Test
    public void aReplyToTheFirstTypeIsNotKeptForASecondTypeAskedMeanwhile() throws Exception {
        BackendStandInServer server = ScreenStandIn.server();
        RequestCacheData.getInstance().clear();
        List<String> shown = new ArrayList<>();
        NewAffairListPresenter presenter = new NewAffairListPresenter((INewAffairListView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{INewAffairListView.class}, (proxy, method, args) -> {
                    shown.add(method.getName().equals("onLoadSuccess")
                            ? ((List<GspYypthl10001ResponseBean.Children>) args[0]).get(0).getClassiName() : method.getName());
                    return null;
                }));
        server.answer("/gsp/yypthl10001", BackendStandInServer.gaEnvelope("00", "0", "ok",
                "[{\"children\":[{\"classiName\":\"personal\"}]}]"));
        presenter.start("0");
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10); // until the reply to "0" waits on the main thread
        }
        server.clearAnswers(); // the request for "1" fails
        presenter.start("1");
        ScreenStandIn.await("both replies", () -> shown.contains("personal") && shown.contains("showToast"));

        shown.clear();
        presenter.start("1");
        assertFalse(shown.toString(), shown.contains("personal"));
    }
}
