/*
 * Fades a view in or out with an alpha animation. Visibility is set before the fade starts, and an
 * optional callback runs when the fade ends.
 */
package com.symetor.fintech.app.commons.base.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

@Deprecated
public class AnimationUtils {

    /**
     * Same fade, but with no end callback.
     */
    public static void showAndHiddenAnimation(final View view, AnimationState state, long time) {
        showAndHiddenAnimation(view, state,time,null);
    }
    public static void showAndHiddenAnimation(final View view, AnimationState state, long time, final OnAnimationEnd onAnimationEnd){
        // STATE_SHOW fades from 0 to 1, while STATE_HIDDEN and STATE_INVISIBLE fade from 1 to 0. A
        // null state leaves both values at 0 and does not change visibility.
        float start = 0.0F;
        float end = 0.0F;
        if ( state == AnimationState.STATE_SHOW ) {
            end = 1.0F;
            view.setVisibility(View.VISIBLE);
        } else if( state == AnimationState.STATE_HIDDEN ) {
            start = 1.0F;
            view.setVisibility(View.GONE);
        } else if( state == AnimationState.STATE_INVISIBLE ) {
            start = 1.0F;
            view.setVisibility(View.INVISIBLE);
        }

        AlphaAnimation animation = new AlphaAnimation(start, end);
        animation.setDuration(time);
        // Holds the end alpha after the fade instead of letting the view snap back.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(onAnimationEnd!=null){
                    onAnimationEnd.onAnimationEnded();
                }
                // Runs after the callback and drops the held fill-after alpha from the view.
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.setAnimation(animation);
        animation.start();
    }
    public enum AnimationState {
        STATE_SHOW, STATE_HIDDEN, STATE_INVISIBLE
    }

    public interface OnAnimationEnd {
        void onAnimationEnded();
    }

}
