package renvevex.ccb.llbt.ccbpaylibrary.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * 可拖动的悬浮按钮：手指移动超过触摸阈值时跟随拖动（限制在父布局内），松手后贴到较近的左右边缘；
 * 未超过阈值的触摸按点击处理。
 */
public class DragFloatActionButton extends ImageView {

    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float lastRawX;
    private float lastRawY;
    private boolean dragging;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Movement up to this many pixels from the down point still counts as a click.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down point decides drag or click; the last point gives the per-event move.
                downRawX = lastRawX = event.getRawX();
                downRawY = lastRawY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once either axis passes the slop, the gesture stays a drag until up or cancel.
                if (!dragging && (Math.abs(event.getRawX() - downRawX) > touchSlop
                        || Math.abs(event.getRawY() - downRawY) > touchSlop)) {
                    dragging = true;
                }
                if (dragging) {
                    // This moves by the change since the previous event, so the distance covered
                    // before the drag began is never applied.
                    moveBy(event.getRawX() - lastRawX, event.getRawY() - lastRawY);
                }
                // This is updated while not dragging too, so the first drag move doesn't jump by
                // the slop.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Clearing pressed and returning before super keeps the release of a drag from
                    // firing a click.
                    setPressed(false);
                    snapToEdge();
                    return true;
                }
                break;
            default:
                break;
        }
        // While dragging, super never sees the events, so no click or long press comes from them.
        return dragging || super.onTouchEvent(event);
    }

    private void moveBy(float dx, float dy) {
        float x = getX() + dx;
        float y = getY() + dy;
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            // The button is kept inside the parent; if it is wider than the parent, max wins and x
            // is 0.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }

    private void snapToEdge() {
        if (!(getParent() instanceof View)) {
            return;
        }
        View parent = (View) getParent();
        float center = getX() + getWidth() / 2f;
        // Example: parent 1080 wide, button 100 wide at x 600: centre 650 is at least 540, so
        // target is 980.
        float target = center < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        // Only x is animated; y stays where the drag left it.
        animate().x(target).setDuration(200).start();
    }
}
