package cn.galtatix.contrarywind.timer;

import cn.galtatix.contrarywind.view.WheelView;

import com.tfd.sdk.LHMtKR5jA;

import java.util.TimerTask;

/**
 * Timer step that moves the wheel by offset in stages, with count tracking the steps done.
 */
public final class SmoothScrollTask extends TimerTask {

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(69);
    }

    private int lastOffset;
    private int count = 0;

    private int offset;
    private final WheelView wheelView;

    public SmoothScrollTask(WheelView wheelView, int offset) {
        this.wheelView = wheelView;
        this.offset = offset;
        // Integer.MAX_VALUE means no previous offset yet, before the first run.
        lastOffset = Integer.MAX_VALUE;
    }

    @Override
    public final native void run();
}
