/*
 * Animates the bar toward a target value one unit at a time. setProgressTarget clamps the target
 * to mTargetMax and, if no animation is running, starts a java.util.Timer. Every
 * mIntervalTimerUpdate milliseconds its task moves progress one unit toward the integer part of
 * the target and cancels itself when they match. The target, the timer reference and the task body
 * share the instance lock, and a task whose timer was replaced or stopped cancels itself.
 */
package com.symetor.framework.ui.widget.voiceprint;

import android.content.Context;
import android.util.AttributeSet;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.ui.widget.CcbProgressBar;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Voiceprint progress bar
 */

public class VoiceprintProgressBar extends CcbProgressBar {

    private static final String TAG = VoiceprintProgressBar.class.getSimpleName();

    /**
     * 动态设置time 的进度的时间间隔。时间间隔越短，动画过渡越快。
     */
    private long mIntervalTimerUpdate = 50;

    /**
     * 动态设置时间，需要达到的进度。当前进度与此值不同时，每隔mIntervalTimerUpdate的时间，
     * 自动调整进度至此值。
     */
    private double mProgressTarget;

    /**
     * 最大的可达到的进度
     */
    private int mTargetMax;

    /**
     * 每隔mIntervalTimerUpdate的时间，这个timer自动运行，更新进度。更新完成后，timer会自动
     * 停止掉当前的任务。
     */
    private Timer mUpdateTimer;

    /**
     * init runs after the super constructor, so the target and its maximum copy the bar's progress
     * and max as they stand then.
     */
    public VoiceprintProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        getFromAttributesAndPreInit(context, attrs);
    }

    public VoiceprintProgressBar(Context context) {
        this(context, null);
    }

    public VoiceprintProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 自定义属性获取的预留位置，当前不做任何操作。
     *
     * @param context context
     * @param attrs   attrs
     */
    private void getFromAttributesAndPreInit(Context context, AttributeSet attrs) {
    }

    private void init() {
        mProgressTarget = getProgress();
        mTargetMax = getMax();
    }

    /**
     * 设置动态时间的目标进度值,超过目标时，设置到 TargetMax.
     *
     * @param progressTarget 目标进度值
     */
    public synchronized void setProgressTarget(double progressTarget) {
        if (this.mProgressTarget != progressTarget) {
            // Only the upper bound is clamped; for example, with targetMax 100 a target of 130
            // becomes 100.
            this.mProgressTarget = progressTarget > getTargetMax() ? getTargetMax() : progressTarget;
            updateProgressToTarget();
        }
    }

    /**
     * 递增动态时间
     *
     * @param diff 在当前增量上，再增加或减少的量
     */
    public synchronized void incrementProgressTargetBy(double diff) {
        // Adds to the current target, not to the shown progress: a target of 40.5 plus 2 becomes
        // 42.5 and animates to 42.
        setProgressTarget(mProgressTarget + diff);
    }

    /**
     * 返回当前动态时间的进度
     *
     * @return 返回当前进度的值
     */
    public synchronized double getProgressTarget() {
        return mProgressTarget;
    }

    /**
     * 设置最大进度，不能超过 getMax()
     *
     * @param targetMax 最大进度
     */
    public void setTargetMax(int targetMax) {
        // Clamped against getMax() at call time; a target already set is not lowered.
        this.mTargetMax = targetMax > getMax() ? getMax() : targetMax;
    }

    /**
     * 获取最大进度
     *
     * @return 返回最大进度
     */
    public int getTargetMax() {
        return mTargetMax;
    }

    /**
     * Read only when a new timer is scheduled, so a running animation keeps its old interval.
     */
    public void setIntervalTimerUpdate(long intervalTimerUpdate) {
        this.mIntervalTimerUpdate = intervalTimerUpdate;
    }

    public long getIntervalTimerUpdate() {
        return mIntervalTimerUpdate;
    }

    /**
     * 开启进度条更新动画
     */
    private synchronized void updateProgressToTarget() {
        // NOTE: if update timer is already defined, do nothing
        if (mUpdateTimer == null) {
            // NOTE: create and schedule new timer
            final Timer timer = new Timer();
            mUpdateTimer = timer;
            timer.schedule(new TimerTask() {
                public void run() {
                    synchronized (VoiceprintProgressBar.this) {
                        // A task left over after stopUpdateProgressTimer or a newer timer cancels
                        // its own timer and does nothing.
                        if (mUpdateTimer != timer) {
                            timer.cancel();
                            return;
                        }
                        // Truncates the target, so 42.9 stops the animation at 42.
                        int progressTargetInt = (int) mProgressTarget;
                        // NOTE: stop timer if no increment is necessary
                        int currentProgress = getProgress();
                        if (currentProgress == progressTargetInt) {
                            mUpdateTimer.cancel();
                            mUpdateTimer = null;
                            // NOTE: else increment the necessary item progress
                        } else {
                            // One unit per tick: moving from 10 to 15 at 50 ms takes five ticks,
                            // and a sixth tick sees the match and stops.
                            incrementProgressBy(
                                    (progressTargetInt > currentProgress) ? 1 : -1);
                        }
                    }
                }
            }, 0, mIntervalTimerUpdate);
        }
    }

    /**
     * 停止动画
     */
    public synchronized void stopUpdateProgressTimer() {
        // Progress stays where it stopped; the next setProgressTarget with a changed value starts
        // a new timer.
        if (mUpdateTimer != null) {
            mUpdateTimer.cancel();
            mUpdateTimer = null;
        }
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        MbsLogManager.logD(" progress = " + progress + ".");
    }
}
