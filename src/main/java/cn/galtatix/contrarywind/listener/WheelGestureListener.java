package cn.galtatix.contrarywind.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.galtatix.contrarywind.view.WheelView;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Passes fling gestures on to the wheel it was built with.
 */
public final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {

    static {
        // The library load must come before interfaceV, or the native onFling cannot be bound.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(65);
    }

    private final WheelView wheelView;

    public WheelGestureListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final native boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
