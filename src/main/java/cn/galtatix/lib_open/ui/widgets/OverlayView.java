package cn.galtatix.lib_open.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Layer laid over a page that shows one view (a loading indicator) and takes the touches meant
 * for the page below while it is shown.
 */
public class OverlayView extends FrameLayout {

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable so touches stop here and never reach the page below; hidden until show is
        // called.
        setClickable(true);
        setVisibility(GONE);
    }

    public void show(View content) {
        removeAllViews();
        // With null content the overlay still shows, empty but blocking touches.
        if (content != null) {
            // A view can have only one parent, so it is detached first or addView would throw.
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.CENTER));
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        removeAllViews();
        setVisibility(GONE);
    }
}
