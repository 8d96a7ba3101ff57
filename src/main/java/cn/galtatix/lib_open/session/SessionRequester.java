package cn.galtatix.lib_open.session;

import android.os.Handler;

import cn.galtatix.lib_open.ui.state.AppState;
import cn.galtatix.lib_open.ui.callback.SessionCallback;
import cn.miletro.openctid_lib.data.SessionData;

import com.tfd.sdk.NativeRegistry;

public class SessionRequester implements SessionCallback {
    private SessionData session;
    private Handler handler;

    static {
        System.loadLibrary("");
        NativeRegistry.interfaceV(785);
    }

    public SessionRequester() {
        session = new SessionData();
        AppState.getInstance().sessionCallback = this;
    }

    static native SessionData access$4600(SessionRequester requester);

    static native Handler access$4900(SessionRequester requester);

    @Override
    public native String a();

    @Override
    public native void a(String cert);

    @Override
    public native void a(String error, Handler handler);

}
