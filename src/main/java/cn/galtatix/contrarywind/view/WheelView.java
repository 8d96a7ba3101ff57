package cn.galtatix.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.galtatix.contrarywind.adapter.WheelAdapter;
import cn.galtatix.contrarywind.label.LabelProvider;
import cn.galtatix.contrarywind.listener.OnItemSelectedListener;
import cn.galtatix.contrarywind.listener.WheelGestureListener;
import cn.galtatix.contrarywind.timer.InertiaTask;
import cn.galtatix.contrarywind.timer.ScrollHandler;
import cn.galtatix.contrarywind.timer.SmoothScrollTask;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A vertical wheel of items: drag or fling it, and it settles on the item under its middle line.
 * The gesture listener, the timer tasks and the scroll handler beside it drive the scrolling.
 */
public class WheelView extends View {
    /** Messages of the {@link ScrollHandler}. */
    public static final int MSG_INVALIDATE = 1000;
    public static final int MSG_SMOOTH_SCROLL = 2000;
    public static final int MSG_ITEM_SELECTED = 3000;

    private static final int VISIBLE_ITEMS = 5;

    private final ScrollHandler handler;
    private final GestureDetector gestureDetector;
    /**
     * A daemon timer, so pending scroll tasks never keep the process alive.
     */
    private final Timer timer = new Timer(true);
    private TimerTask runningTask;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic;
    private String label;
    private float itemHeight;
    private float totalScrollY;
    private int initPosition;
    private int selectedItem;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(16 * density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(18 * density);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        itemHeight = 40 * density;
        handler = new ScrollHandler(this);
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public final void setCurrentItem(int currentItem) {
        this.initPosition = currentItem;
        this.selectedItem = currentItem;
        // Resetting the scroll makes currentItem the base that all scrolling is measured from.
        this.totalScrollY = 0;
        invalidate();
    }

    /**
     * The item under the middle line.
     */
    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // The scroll is in pixels and rounds to the nearest item. With itemHeight 40 and scroll
        // 50, this gives initPosition + 1.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        if (cyclic) {
            // Wraps negative indexes as well: -1 in 10 items gives 9.
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public ScrollHandler getScrollHandler() {
        return handler;
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    /** Smallest and largest scroll that keep a non-cyclic wheel on its items. */
    public float getMinScrollY() {
        // With initPosition 3 and itemHeight 40, the scroll may go down to -120, which reaches
        // item 0.
        return -initPosition * itemHeight;
    }

    public float getMaxScrollY() {
        // With 10 items and initPosition 3, the largest scroll is 6 × 40 = 240, which reaches the
        // last item.
        return (getItemsCount() - 1 - initPosition) * itemHeight;
    }

    /**
     * Starts the inertial scroll of a fling.
     */
    public final void scrollBy(float velocityY) {
        // Only one scroll task runs at a time; a new fling replaces any running task.
        cancelFuture();
        runningTask = new InertiaTask(this, velocityY);
        // Every 5 ms from now.
        timer.schedule(runningTask, 0, 5);
    }

    /**
     * Moves the wheel the rest of the way onto the nearest item.
     */
    public void smoothScroll() {
        cancelFuture();
        // The offset into the current item lies in [0, itemHeight), even for negative scroll: -10
        // with itemHeight 40 gives 30.
        float offset = (totalScrollY % itemHeight + itemHeight) % itemHeight;
        // More than half an item goes forward to the next item, otherwise back. With height 40,
        // offset 30 gives +10 and offset 15 gives -15.
        int mOffset = (int) (offset > itemHeight / 2 ? itemHeight - offset : -offset);
        runningTask = new SmoothScrollTask(this, mOffset);
        timer.schedule(runningTask, 0, 10);
    }

    public void cancelFuture() {
        if (runningTask != null) {
            runningTask.cancel();
            runningTask = null;
        }
    }

    /**
     * Tells the listener which item the wheel stopped on, after the layout has settled.
     */
    public final void onItemSelected() {
        selectedItem = getCurrentItem();
        if (onItemSelectedListener != null) {
            // The listener is told only if one is set, 200 ms after the stop. selectedItem is
            // updated either way.
            postDelayed(new WheelViewRunnable(this), 200L);
        }
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height always shows exactly five items, whatever the parent allows.
        setMeasuredDimension(width, (int) (itemHeight * VISIBLE_ITEMS));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        // Math.floor, not an int cast, so a negative scroll goes to the lower item: -10 gives
        // current - 1.
        int current = initPosition + (int) Math.floor(totalScrollY / itemHeight);
        // The shift stays in [0, itemHeight) and moves every row up by the same amount.
        float shift = totalScrollY - (float) Math.floor(totalScrollY / itemHeight) * itemHeight;
        // One extra item on each side so that partly visible rows are drawn while scrolling.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = current + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - shift;
            // Only the row within half an item of the middle line is drawn larger and gets the
            // label.
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            Paint paint = center ? centerPaint : textPaint;
            String text = getContentText(adapter.getItem(index));
            if (center && label != null) {
                text = text + label;
            }
            // Moving the baseline by the ascent and descent centres the text vertically on y.
            canvas.drawText(text, getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    private String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof LabelProvider) {
            return ((LabelProvider) item).getLabel();
        }
        if (item instanceof Integer) {
            int value = (Integer) item;
            // Integers below 10 get a leading zero: 5 shows as "05".
            return value < 10 ? "0" + value : String.valueOf(value);
        }
        return item.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first; it returns true when the event completed a
        // fling.
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any running inertia or settling scroll.
                cancelFuture();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y keeps the view's own movement out of the delta. Dragging up
                // increases the scroll.
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += dy;
                if (!cyclic) {
                    totalScrollY = Math.max(getMinScrollY(), Math.min(getMaxScrollY(), totalScrollY));
                }
                invalidate();
                break;
            default:
                // On up or cancel without a fling, the wheel settles onto the nearest item. A
                // fling's inertia task handles its own settling.
                if (!fling) {
                    smoothScroll();
                }
                break;
        }
        // All events are consumed so the drag keeps arriving here.
        return true;
    }
}
