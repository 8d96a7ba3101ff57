package com.symetor.fintech.app.productions.sdga.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * A float value animation with an update and an end listener: setValueAnimator(from, to, duration), then the
 * listeners, then startAnimator(). Setting a new animation drops the listeners of the one before.
 */
public class AnimUtil {

    private ValueAnimator valueAnimator;
    private UpdateListener updateListener;
    private EndListener endListener;

    public interface UpdateListener {
        void progress(float progress);
    }

    public interface EndListener {
        void endUpdate(Animator animator);
    }

    public AnimUtil setValueAnimator(float from, float to, long duration) {
        if (valueAnimator != null) {
            // cancel() fires the old animator's end callback at once. At this point endListener
            // still holds the previous caller's listener, so that listener runs once more.
            valueAnimator.cancel();
        }
        // The listeners are cleared after the cancel, so callbacks set for the old animation never
        // fire for the new one.
        updateListener = null;
        endListener = null;
        valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (updateListener != null) {
                    // ofFloat animates Float values, so the cast holds.
                    updateListener.progress((Float) animation.getAnimatedValue());
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (endListener != null) {
                    endListener.endUpdate(animation);
                }
            }
        });
        return this;
    }

    public void addUpdateListener(UpdateListener listener) {
        updateListener = listener;
    }

    /**
     * This replaces any end listener set before. Only one is kept.
     */
    public void addEndListner(EndListener listener) {
        endListener = listener;
    }

    public void startAnimator() {
        // This does nothing until setValueAnimator has been called.
        if (valueAnimator != null) {
            valueAnimator.start();
        }
    }
}
