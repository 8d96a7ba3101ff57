package com.symetor.fintech.app.commons.ga.ui;

import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.fail;

/**
 * What the screen tests share: the backend stand-in at the address MyApplication gave the app
 * (assets/sdga.properties), a logged-in user, and waiting for the answer while the main looper runs.
 */
public final class ScreenStandIn {

    /**
     * await polls this on the test thread, after each looper idle.
     */
    public interface Condition {
        boolean holds();
    }

    private ScreenStandIn() {
    }

    /**
     * One server is shared by the screen tests of a class. stop() resets it to null, so the next
     * class starts its own.
     */
    private static BackendStandInServer server;

    /**
     * The stand-in on the port of the GA host, started on first use (once the Application has set
     * the hosts) with no answers and nothing received; {@link #stop()} it after the class.
     */
    public static BackendStandInServer server() throws IOException {
        if (server == null) {
            server = new BackendStandInServer().start(URI.create(Hosts.getInstance().getBaseIp()).getPort());
        }
        // Clearing happens on every call, not just the first. Each caller starts with no answers
        // and no recorded requests.
        server.clearAnswers();
        server.clearReceived();
        return server;
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** A logged-in user of tenancy/app "TEST", so the screens stay open and the headers are filled. */
    public static void logIn() {
        MemoryData.getInstance().setAppId("APP_TEST");
        MemoryData.getInstance().setTenancyId("000000000000");
        UserInfoResponseBean user = new UserInfoResponseBean();
        user.setLoginAccountId("user-1");
        UserInfoUtil.saveUser("token-1", user);
    }

    /**
     * Waits up to five seconds for the condition, running the main looper meanwhile (its clock
     * moves on a frame each time, so layout passes are drawn too).
     */
    public static void await(String what, Condition condition) {
        for (int i = 0; i < 200; i++) {
            // This idle also moves the clock by 16 ms, so work posted with a short delay runs as
            // well.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            if (condition.holds()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("waited in vain for " + what);
    }
}
