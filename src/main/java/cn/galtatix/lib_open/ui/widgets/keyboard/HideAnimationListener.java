/*
 * Follows the keyboard's hide slide: it marks the keyboard as animating when the slide starts and,
 * when it ends, clears that mark and hides the container, which also clears any pending hide.
 */
package cn.galtatix.lib_open.ui.widgets.keyboard;

import android.view.animation.Animation;


class HideAnimationListener implements Animation.AnimationListener {
    final NumericKeyboard manager;


    HideAnimationListener(NumericKeyboard manager) {
        this.manager = manager;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        NumericKeyboard.setAnimating(manager, false);
        // A TranslateAnimation does not change visibility, so without setting the container GONE
        // here it would jump back into place after sliding out.
        NumericKeyboard.hideContainer(manager);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        NumericKeyboard.setAnimating(manager, true);
    }
}
