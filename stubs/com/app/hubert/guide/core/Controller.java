package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.List;

/**
 * Shows the pages of a guide one after another over the activity's content; a tap on the dimmed area goes
 * to the next page, {@link #remove()} ends the guide and remembers its label as shown.
 */
public class Controller {
    private static final String PREFS = "NewbieGuide";

    private final Activity activity;
    private final String label;
    private final List<GuidePage> pages;
    private final SharedPreferences prefs;
    private GuideLayout current;
    private int index = -1;

    public Controller(Activity activity, String label, List<GuidePage> pages) {
        this.activity = activity;
        this.label = label;
        this.pages = pages;
        this.prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void show() {
        // A flag per label is set only in remove(). The library instead counts shows per label and
        // records each one as the guide is shown.
        if (prefs.getBoolean(label, false) || pages.isEmpty()) {
            return;
        }
        final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.post(new Runnable() {
            @Override
            public void run() {
                showPage(0);
            }
        });
    }

    private void showPage(int position) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (current != null) {
            GuidePage old = pages.get(index);
            // The page view is removed at once, so an exit animation is never seen. The library
            // removes it when the animation ends.
            if (old.getExitAnimation() != null) {
                current.startAnimation(old.getExitAnimation());
            }
            content.removeView(current);
            current = null;
        }
        index = position;
        if (position >= pages.size()) {
            remove();
            return;
        }
        GuidePage page = pages.get(position);
        current = new GuideLayout(activity, page, content);
        content.addView(current, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (page.getLayoutResId() != 0) {
            View layout = LayoutInflater.from(activity).inflate(page.getLayoutResId(), current, false);
            current.addView(layout);
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(layout, this);
            }
        }
        if (page.getEnterAnimation() != null) {
            current.startAnimation(page.getEnterAnimation());
        }
        current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(index + 1);
            }
        });
    }

    /** Ends the guide and remembers that it was shown. */
    public void remove() {
        if (current != null) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(current);
            current = null;
        }
        index = pages.size();
        prefs.edit().putBoolean(label, true).apply();
    }

    /** The dimmed layer with holes at the highlighted views. */
    private static class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final View anchor;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page, View anchor) {
            super(context);
            this.page = page;
            this.anchor = anchor;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xb2000000);
            for (HighLight highLight : page.getHighLights()) {
                RectF rect = highLight.getRectF(anchor);
                switch (highLight.getShape()) {
                    case CIRCLE:
                        canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, clearPaint);
                        break;
                    case OVAL:
                        canvas.drawOval(rect, clearPaint);
                        break;
                    case ROUND_RECTANGLE:
                        // Corner radius fixed at 10 px, while the library takes it from the
                        // highlight.
                        canvas.drawRoundRect(rect, 10, 10, clearPaint);
                        break;
                    default:
                        canvas.drawRect(rect, clearPaint);
                        break;
                }
            }
        }
    }
}
