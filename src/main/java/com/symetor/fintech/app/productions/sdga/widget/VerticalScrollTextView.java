package com.symetor.fintech.app.productions.sdga.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line notice that shows its texts in turn, each sliding up out as the next slides in (every
 * {@link #STILL_TIME} ms once startAutoScroll() is called). A tap tells the listener the index of the text
 * shown.
 */
public class VerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private static final long STILL_TIME = 3000;
    private static final long ANIM_TIME = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> textList = new ArrayList<>();
    /**
     * -1 means no text has been shown yet, and taps are ignored until one has.
     */
    private int currentId = -1;
    private float mTextSize = 14;
    private int mPadding = 0;
    private int textColor = Color.BLACK;
    private boolean scrolling;
    private OnItemClickListener itemClickListener;

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (textList.size() > 0) {
                currentId++;
                // The counter only grows. Taking it modulo the list size loops the texts: with 3
                // texts, the 4th tick shows the first again.
                setText(textList.get(currentId % textList.size()));
            }
            // The runnable reschedules itself even with an empty list, so a list set later starts
            // showing on the next tick.
            handler.postDelayed(this, STILL_TIME);
        }
    };

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public VerticalScrollTextView(Context context) {
        this(context, null);
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        setAnimation();
    }

    private void setAnimation() {
        // The new text slides up from one own height below into place.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_TIME);
        // The old text slides up from its place to one own height above.
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_TIME);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Text size (sp), padding (px) and colour of the shown texts.
     */
    public void setTextStyle(float textSize, int padding, int textColor) {
        mTextSize = textSize;
        mPadding = padding;
        this.textColor = textColor;
        for (int i = 0; i < getChildCount(); i++) {
            // The children already made take the new style too, not only later ones.
            styleText((TextView) getChildAt(i));
        }
    }

    private void styleText(TextView t) {
        t.setTextColor(textColor);
        // The single-argument setTextSize reads the value as sp.
        t.setTextSize(mTextSize);
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        styleText(t);
        t.setClickable(true);
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && textList.size() > 0 && currentId != -1) {
                    // This is the index of the text on screen, which lines up with setTextList's
                    // list.
                    itemClickListener.onItemClick(currentId % textList.size());
                }
            }
        });
        return t;
    }

    public void setTextList(List<String> titles) {
        textList.clear();
        textList.addAll(titles);
        // The next tick shows the first text again. The running timer is not restarted.
        currentId = -1;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void startAutoScroll() {
        // Stopping first ensures only one scroll runnable is ever queued.
        stopAutoScroll();
        scrolling = true;
        handler.post(scrollRunnable);
    }

    public void stopAutoScroll() {
        scrolling = false;
        handler.removeCallbacks(scrollRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Callbacks stop while the view is detached, but the scrolling flag stays set so
        // reattaching resumes.
        handler.removeCallbacks(scrollRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) {
            // Any pending post is dropped first, so reattaching never queues a second runnable.
            handler.removeCallbacks(scrollRunnable);
            // the first text shows at once; later ones after their still time
            handler.postDelayed(scrollRunnable, currentId == -1 ? 0 : STILL_TIME);
        }
    }
}
