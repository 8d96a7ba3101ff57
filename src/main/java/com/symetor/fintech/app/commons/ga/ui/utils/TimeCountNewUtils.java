/*
 * A `CountDownTimer` that runs a timed "wait for SMS" message and then offers a retry. On each
 * tick it hides `tips` and shows the countdown `TextView`, whose text carries the remaining
 * seconds in a colored span. When the timer finishes, the countdown is hidden and `tips` is shown
 * again with its retry text. The span color comes from the optional constructor color resource,
 * falling back to `R.color.area_color`.
 */
package com.symetor.fintech.app.commons.ga.ui.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.ui.R;

public class TimeCountNewUtils extends CountDownTimer {

    private TextView textView;
    private TextView tips;
    private Context context;
    /**
     * Color resource id for the seconds; the first constructor leaves it at 0, which selects
     * `area_color`.
     */
    private int color_2;

    public TimeCountNewUtils(long millisInFuture, long countDownInterval, TextView countDown, TextView tips, Context context) {
        super(millisInFuture, countDownInterval);
        textView = countDown;
        this.tips = tips;
        this.context = context;
    }

    public TimeCountNewUtils(long millisInFuture, long countDownInterval, TextView countDown, TextView tips, Context context, int color) {
        super(millisInFuture, countDownInterval);
        textView = countDown;
        this.tips = tips;
        this.context = context;
        this.color_2 = color;
    }

    @Override
    public void onFinish() {
        textView.setVisibility(View.GONE);
        // Only changes `tips` when ticks have hidden it, so a timer finishing without any tick
        // leaves its current text alone.
        if (tips.getVisibility() == View.GONE) {
            tips.setVisibility(View.VISIBLE);
            tips.setText("重新发送");
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tips.setVisibility(View.GONE);
        if (textView.getVisibility() == View.GONE) {
            textView.setVisibility(View.VISIBLE);
        }
        // The countdown is made non-clickable on every tick and is not made clickable again by
        // this class.
        textView.setClickable(false);
        // Integer division truncates, so 9999 ms shows as 9 and is padded to "09"; values of 10 or
        // more print as they are, keeping at least two digits.
        int s = (int) (millisUntilFinished / 1000);
        String time = "";
        if (s < 10) {
            time = "0" + s;
        } else if (s >= 10)
            time = String.valueOf(s);
        String content = "接收短信大约需要 " + time + " 秒";
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan span;
        if (color_2 != 0) {
            span = new ForegroundColorSpan(context.getResources().getColor(color_2));
        } else {
            span = new ForegroundColorSpan(context.getResources().getColor(R.color.area_color));
        }
        // the seconds start right after the 9-character prefix
        spannableString.setSpan(span, 9, 9 + time.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

}
