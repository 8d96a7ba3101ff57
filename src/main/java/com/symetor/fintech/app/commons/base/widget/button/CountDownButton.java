package com.symetor.fintech.app.commons.base.widget.button;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 描述：获取验证码的倒计时按钮。start() 后按钮不可点，每秒显示剩余秒数；
 * 倒计时结束或 stop() 时恢复可点，并通知 OnCountDownFinishListener（通常在那里恢复按钮文字）。
 */
public class CountDownButton extends Button {

    private static final long INTERVAL = 1000L;

    private long secondInFuture = 60;
    private CountDownTimer mTimer;
    private OnCountDownFinishListener onCountDownFinishListener;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 倒计时总秒数，默认 60
     */
    public void setSecondInFuture(long secondInFuture) {
        this.secondInFuture = secondInFuture;
    }

    public void setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        this.onCountDownFinishListener = listener;
    }

    /**
     * 开始倒计时
     */
    public void start() {
        cancelTimer();
        setEnabled(false);
        // Total time is seconds times 1000 ms: the default 60 gives 60000 ms, with a tick every
        // 1000 ms.
        mTimer = new CountDownTimer(secondInFuture * INTERVAL, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds: 59400 ms shows (59400 + 999) /
                // 1000 = 60, and 1 ms still shows 1.
                setText((millisUntilFinished + INTERVAL - 1) / INTERVAL + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // Cleared first so a later stop() sees no running timer and does not fire the
                // finish listener a second time.
                mTimer = null;
                finishCountDown();
            }
        };
        mTimer.start();
    }

    /**
     * 提前结束倒计时
     */
    public void stop() {
        // Only a running countdown is ended, so calling stop() when idle neither enables the
        // button nor notifies the listener.
        if (mTimer != null) {
            cancelTimer();
            finishCountDown();
        }
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void finishCountDown() {
        setEnabled(true);
        if (onCountDownFinishListener != null) {
            onCountDownFinishListener.onFinish();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticks reaching a view that has left the window; the button is not re-enabled and
        // the listener is not called.
        cancelTimer();
        super.onDetachedFromWindow();
    }

    public interface OnCountDownFinishListener {
        void onFinish();
    }
}
