package cn.galtatix.contrarywind.timer;

import cn.galtatix.contrarywind.view.WheelView;

import com.tfd.sdk.LHMtKR5jA;

import java.util.TimerTask;

/**
 * Timer step for inertial scrolling after a fling; velocity is fixed at construction.
 */
public final class InertiaTask extends TimerTask {

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(67);
    }

    /**
     * Integer.MAX_VALUE means no previous value yet, so the first run has nothing to compare
     * against.
     */
    private float lastY = Integer.MAX_VALUE;
    private final float velocity;

    private final WheelView wheelView;

    public InertiaTask(WheelView wheelView, float velocityY) {
        this.wheelView = wheelView;
        this.velocity = velocityY;
    }

    @Override
    public final native void run();
}
