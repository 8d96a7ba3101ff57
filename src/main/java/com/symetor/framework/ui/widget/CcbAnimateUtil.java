/*
 * Holds one static helper that plays the ccb_anim_shock animation on a given view, loading the
 * animation again from the context on each call.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.symetor.cloudauthentication.R;

/**
 * 公用动画
 */
public class CcbAnimateUtil {

    /**
     * shock动画
     *
     * @param context Context
     * @param shock   需要晃动执行动画的Widget
     */
    public static void startShockAnimeToX(Context context, View shock) {
        shock.startAnimation(AnimationUtils.loadAnimation(context, R.anim.ccb_anim_shock));
    }
}
