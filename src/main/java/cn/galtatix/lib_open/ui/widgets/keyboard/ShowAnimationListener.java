/*
 * Follows the show slide: it marks the keyboard as animating at the start and, at the end, clears
 * that mark and records the container's height and screen position, the height the scroll task
 * keeps clear below the field.
 */
package cn.galtatix.lib_open.ui.widgets.keyboard;

import android.view.animation.Animation;


class ShowAnimationListener implements Animation.AnimationListener {
    final NumericKeyboard manager;


    ShowAnimationListener(NumericKeyboard manager) {
        this.manager = manager;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        NumericKeyboard.setAnimating(manager, false);
        NumericKeyboard.measureKeyboard(manager);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        NumericKeyboard.setAnimating(manager, true);
    }
}
