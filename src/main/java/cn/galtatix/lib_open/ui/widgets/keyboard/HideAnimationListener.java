package cn.galtatix.lib_open.ui.widgets.keyboard;

import android.view.animation.Animation;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Receives the start, repeat and end events of the hide animation on behalf of its keyboard.
 */
class HideAnimationListener implements Animation.AnimationListener {
    final NumericKeyboard manager;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(503);
    }

    /**
     * Holds its keyboard for as long as the animation keeps this listener.
     */
    HideAnimationListener(NumericKeyboard manager) {
        this.manager = manager;
    }

    @Override
    public native void onAnimationEnd(Animation animation);

    @Override
    public native void onAnimationRepeat(Animation animation);

    @Override
    public native void onAnimationStart(Animation animation);
}
