/*
 * Pairs a caller-supplied Handler with a freshly created InPara for one session.
 */
package cn.galtatix.lib_open.session;

import android.os.Handler;

import cn.galtatix.lib_open.teeregctid.bean.InPara;

public class SessionState {
    public final Handler handler;
    public final InPara inPara;

    public SessionState(Handler handler) {
        this.handler = handler;
        inPara = new InPara();
    }
}
