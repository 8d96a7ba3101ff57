package com.symetor.fintech.app.commons.ga.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 描述：获取验证码倒计时。计时中按钮不可点并显示剩余秒数，结束后恢复为“重新获取”。
 */
public class TimeCountUtil extends CountDownTimer {

    private final TextView mTextView;
    private final Context mContext;

    /**
     * @param millisInFuture    总时长（毫秒）
     * @param countDownInterval 间隔（毫秒）
     * @param textView          获取验证码的按钮
     */
    public TimeCountUtil(long millisInFuture, long countDownInterval, TextView textView, Context context) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.mContext = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The button is disabled on every tick and only re-enabled in onFinish.
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
        // Rounds up to whole seconds: 59001 ms shows "60s" and 1 ms shows "1s", so "0s" never
        // appears before onFinish.
        mTextView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
        mTextView.setEnabled(true);
    }
}
