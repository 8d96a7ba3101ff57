package com.eldero.android.expection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shown over a Weex page that could not be rendered; a tap asks the page to render again.
 */
public class LimitExpection extends FrameLayout {

    private OnRefreshListener onRefreshListener;

    public LimitExpection(Context context) {
        this(context, null);
    }

    public LimitExpection(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView text = new TextView(context);
        text.setText("页面加载失败，点击重试");
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The whole view takes the tap, not only the text. With no listener set, a tap does
        // nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
