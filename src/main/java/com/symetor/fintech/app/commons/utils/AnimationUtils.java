/*
 * Fades a view in or out with an AlphaAnimation and reports the end through an optional callback.
 * The view's visibility is set first from the chosen state, then the fade runs. When it ends, the
 * callback fires and only then is the animation removed from the view.
 */
package com.symetor.fintech.app.commons.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class AnimationUtils {

    /**
     * 动画状态
     */
    public enum AnimationState{
        //控件显示
        STATE_SHOW,
        //控件隐藏
        STATE_HIDDEN,
        //控件不可见
        STATE_INVISIBLE
    }

    /**
     * 渐变展示启动屏
     * @param view 做动画的view
     * @param animationState 动画状态
     * @param durationMillis 动画时长
     */
    public static void showAndHiddenAnimation(final View view,final AnimationState animationState,long durationMillis) {
        // Same fade with no end callback.
        showAndHiddenAnimation(view,animationState,durationMillis,null);
    }

    /**
     * 渐变展示启动屏
     * @param view 做动画的view
     * @param animationState 动画状态
     * @param durationMillis 动画时长
     * @param onAnimationEnd 动画结束后回调
     */
    public static void showAndHiddenAnimation(final View view,final AnimationState animationState,long durationMillis, final OnAnimationEnd onAnimationEnd) {

        // Alpha runs from 0 to 1 for STATE_SHOW and from 1 to 0 for STATE_HIDDEN and
        // STATE_INVISIBLE. A null state matches no branch, leaving 0 to 0 and the visibility
        // unchanged.
        float animationFrom=0,animationTo=0;
        if(animationState==AnimationState.STATE_SHOW){
            animationTo=1;
            view.setVisibility(View.VISIBLE);
        }else if(animationState==AnimationState.STATE_HIDDEN){
            animationFrom=1;
            view.setVisibility(View.GONE);
        }else if(animationState==AnimationState.STATE_INVISIBLE){
            animationFrom=1;
            view.setVisibility(View.INVISIBLE);
        }

        //定义渐变动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(animationFrom, animationTo);
        //设置动画时间
        alphaAnimation.setDuration(durationMillis);
        //设置动画播放之后的状态
        alphaAnimation.setFillAfter(true);
        //设置动画监听
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            // The callback runs first; clearAnimation then detaches the animation, which also
            // drops the alpha kept by setFillAfter.
            @Override
            public void onAnimationEnd(Animation animation) {
                if(onAnimationEnd!=null)
                    onAnimationEnd.onAnimationEnded();
                //清除启动图片上面的动画
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        //给启动图片设置动画
        view.setAnimation(alphaAnimation);
        //开始动画
        alphaAnimation.start();
    }

    /**
     * 动画结束回调接口
     */
    public interface OnAnimationEnd{
        /**
         * Invoked when the fade ends, before the animation is cleared from the view.
         */
        void onAnimationEnded();
    }
}
