package cn.galtatix.contrarywind.timer;

import android.os.Handler;
import android.os.Message;

import cn.galtatix.contrarywind.view.WheelView;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Runs wheel scroll messages on the thread of this Handler's Looper.
 */
public final class ScrollHandler extends Handler {

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(68);
    }

    private final WheelView wheelView;

    public ScrollHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final native void handleMessage(Message msg);
}
