/*
 * Arranges the views an adapter supplies on a circle around the background's centre and lets the
 * user turn them by dragging. Each adapter change rebuilds every child through the observer, and
 * reset() spaces the children at equal angles and starts a background thread that turns the plate
 * half a circle. Touches within maxRadius of the centre go first to the topmost child under the
 * finger; otherwise moves turn the change in angle around (xRef, yRef) into rAngle. On release, a
 * flick starts an inertia thread that slows down over time. The background threads change rAngle
 * and post to rotateHandler, which calls reLayoutChild on the handler's thread.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.symetor.mobile.platform.utils.MbsLogManager;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * @title 对Android的ViewGroup类进行个性化定制
 * @describe 转盘控件，子元素由setAdapter提供
 */
public class CcbTurnPlate extends ViewGroup implements Runnable {
    /**
     * Smallest sum of the x and y distances between down and up, in pixels, for which
     * handleInertiaFling starts a fling.
     */
    private final int min_fling_distance = 48;
    /**
     * Tolerance below which fieldAngleToPoint treats an offset from the centre as zero.
     */
    private final double ZERO = 1e-5;
    private final float RadianToDegree = 57.295780181884766f;
    private final float angle2Radian = 0.017453292f;
    private final int CIRCLE_ANGLE = 360;
    /**
     * Total degrees run() turns the plate after reset(); its negative is also the starting rAngle
     * for more than three children.
     */
    private final int AUTO_ROTATE_ANGLE = 180;
    private final int BASE_ANGLE = 90;
    /**
     * MIN_D_ANGLE and MAX_D_ANGLE clamp the spacing between children that reset() computes.
     */
    private final int MIN_D_ANGLE = 60;
    private final int MAX_D_ANGLE = 90;
    /**
     * run() sleeps SLEEP_TIME ms between steps of STEP_SIZE degrees, so the 180 degree turn takes
     * 18 steps, about 900 ms.
     */
    private final int SLEEP_TIME = 50;
    private final int STEP_SIZE = 10;
    private final int ANGLE_JUMP_START = 45;

    /**
     * 惯性转速最大值
     */
    private final float ANIM_MAX_ROTATE_RATE = 500.0f;
    /**
     * 惯性转速减速度
     */
    private final float ANIM_ROTATE_ACC = 0.2f;
    /**
     * 惯性转时间间隔（毫秒）
     */
    private final int ANIM_FARME_INTERVAL = 33;
    /**
     * 惯性转每个时间间隔的最大转动角度
     */
    private final float ANIM_MAX_ANGLE_PER_FRAME = 20.0f;

    /**
     * Created once and reused for every adapter; setAdapter unregisters it from the previous
     * adapter before switching.
     */
    private CcbTurnPlateDataSetObserver mDataSetObserver;
    private BaseAdapter mAdapter;

    /**
     * Auto-rotate thread started by reset(); it is interrupted when a new reset() runs or a touch
     * lands inside the circle.
     */
    private Thread lastThread = null;
    /**
     * 各子元素相对的起始角度
     */
    private int[] allAngleRec;
    /**
     * 子元素分布的角度范围
     */
    private int angleScope = 0;
    /**
     * 子元素之间的角度差
     */
    private int dAngle = 0;
    /**
     * 转盘当前旋转角度，初始值设为负数
     * 子元素角度 = rAngle + n * dAngle
     */
    private int rAngle = -AUTO_ROTATE_ANGLE;
    /**
     * 转盘中心X坐标
     */
    private int xRef = 0;
    /**
     * 转盘中心Y坐标
     */
    private int yRef = 0;

    /**
     * Child that accepted ACTION_DOWN; while set, moves go to it instead of turning the plate.
     */
    private View eventTargetView = null; //保存接收事件的view
    /**
     * Previous point of a plate drag; null means the next move only records a start point and
     * turns nothing.
     */
    private Event lastEvent;
    /**
     * Fraction of a degree left over from earlier moves, carried because rAngle holds whole
     * degrees.
     */
    private double pendingAngle = 0;
    /**
     * Endpoints of the gesture used for fling detection; they are cleared only after a fling
     * starts.
     */
    private Event lastDown = null;
    private Event lastUp = null;
    /**
     * Setting this to true ends the inertia thread's loop; a touch down and resetAllViews both set
     * it.
     */
    private boolean isTouchStop = false;
    /**
     * Most recent and second most recent move; last2Move is the starting sample for the fling
     * rate.
     */
    private Event last1Move = null;
    private Event last2Move = null;
    /**
     * 半径, 像素
     */
    private int rRef = 0;
    /**
     * 子元素所占据的最大半径（有一定的冗余）
     */
    private int maxRadius;
    /**
     * X轴偏移量
     */
    private int dxRef = 0;
    /**
     * Y轴偏移量
     */
    private int dyRef = 0;

    /**
     * Asks the adapter for a fresh view at every position with no convertView, so every change
     * rebuilds all children. A null adapter still gives a non-null empty list, which clears the
     * plate.
     */
    private void dataSetChanged() {
        List<View> viewList = Collections
                .synchronizedList(new LinkedList<View>());
        int childCount = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < childCount; i++) {
            viewList.add(mAdapter.getView(i, null, CcbTurnPlate.this));
        }
        resetAllViews(viewList);
    }

    /**
     * 注意使用setAdapter后，不要再使用addView添加子元素
     */
    public void setAdapter(BaseAdapter adapter) {
        // The old adapter must be unregistered before mAdapter is replaced, or its changes would
        // keep rebuilding children from the new adapter.
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        this.mAdapter = adapter;
        if (mDataSetObserver == null) {
            mDataSetObserver = new CcbTurnPlateDataSetObserver();
        }

        // 注册adapter观察者，观察者的作用是：当adapter中数据发生改变时，出发观察者
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        // Builds the children at once, so they appear without waiting for a notifyDataSetChanged.
        dataSetChanged();
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The background must be a BitmapDrawable, since the cast fails otherwise; it must also be
        // non-null when either spec is AT_MOST.
        BitmapDrawable bg = (BitmapDrawable) getBackground();

        int wAll = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.AT_MOST == MeasureSpec.getMode(widthMeasureSpec)) {
            wAll = bg.getIntrinsicWidth();
        }
        int hAll = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.AT_MOST == MeasureSpec.getMode(heightMeasureSpec)) {
            hAll = bg.getIntrinsicHeight();
        }
        setMeasuredDimension(wAll, hAll);

        int wChild;
        int hChild;
        int wMax = 0;
        int hMax = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            wChild = child.getMeasuredWidth();
            if (wChild > wMax)
                wMax = wChild;
            hChild = child.getMeasuredHeight();
            if (hChild > hMax)
                hMax = hChild;
        }

        // The largest child diagonal plus the radius gives the touch radius; for example, a 60x80
        // child and rRef 200 give 100 + 200 = 300 px.
        int diagonal = (int) Math.sqrt(wMax * wMax + hMax * hMax);
        maxRadius = diagonal + rRef;

        // 圆心位置为背景中心
        xRef = (getPaddingLeft() + wAll - getPaddingRight()) / 2;
        yRef = (getPaddingTop() + hAll - getPaddingBottom()) / 2;

        //x-y轴偏移量
        xRef += dxRef;
        yRef += dyRef;
    }

    public CcbTurnPlate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置半径
     */
    public void setRc2c(int pxValue) {
        this.rRef = pxValue;
    }

    /**
     * 设置X轴偏移量
     */
    public void setDxRef(int pxValue) {
        this.dxRef = pxValue;
    }

    /**
     * 设置Y轴偏移量
     */
    public void setDyRef(int pxValue) {
        this.dyRef = pxValue;
    }


    /**
     * Example: 5 children give 72 degree spacing, angles 0, 72, 144, 216 and 288, scope 360 and
     * rAngle -180. With 8 children, 45 is raised to 60, giving scope 480. With 2, 180 is lowered
     * to 90 and the scope is raised from 180 to 360, with rAngle 0.
     */
    private void reset() {
        int cnt = getChildCount();
        // With three or fewer children there is no starting offset.
        if (cnt <= 3) {
            rAngle = 0;
        } else {
            rAngle = -AUTO_ROTATE_ANGLE;
        }
        if (cnt != 0) {
            dAngle = CIRCLE_ANGLE / cnt;
            dAngle = dAngle > MIN_D_ANGLE ? dAngle : MIN_D_ANGLE;
            dAngle = dAngle > MAX_D_ANGLE ? MAX_D_ANGLE : dAngle;
            // angleScope至少为360
            angleScope = dAngle * cnt;
            angleScope = angleScope < CIRCLE_ANGLE ? CIRCLE_ANGLE : angleScope;

            allAngleRec = new int[cnt];
            for (int i = 0; i < cnt; i++) {
                allAngleRec[i] = dAngle * i;
            }

            // The previous thread is stopped first so that two threads never step rAngle at once;
            // the interrupt ends its sleep and run() returns.
            if (lastThread != null && lastThread.isAlive()) {
                lastThread.interrupt();
            }
            lastThread = new Thread(this);
            lastThread.start();
        }
    }

    /**
     * allAngleRec needs one entry per child, which reset() provides after resetAllViews adds the
     * views. With fewer than 7 children every child is placed. With more, theta is folded into [0,
     * angleScope] and only [90, 450) is shown. Example: with 8 children, scope 480 and rAngle 0,
     * slot 0 gives 390 (shown), slot 1 gives 450 (hidden) and slot 3 gives 90 (shown).
     */
    private void reLayoutChild() {
        int cnt = getChildCount();
        int theta;
        View child;
        if (cnt != 0) {
            if (cnt < 7) {
                for (int i = 0; i < cnt; i++) {
                    theta = rAngle + allAngleRec[i] - BASE_ANGLE;
                    // Only one wrap is done, and a theta equal to angleScope is left as it is.
                    theta = theta <= angleScope ? theta : theta - angleScope;
                    child = getChildAt(i);
                    setChildPosition(child, theta);
                }
            } else {
                for (int i = 0; i < cnt; i++) {
                    theta = rAngle + allAngleRec[i] - 90;
                    theta = theta <= angleScope ? theta : theta - angleScope;
                    if (theta < 0)
                        theta += angleScope;
                    child = getChildAt(i);
                    if (BASE_ANGLE <= theta && theta < BASE_ANGLE + CIRCLE_ANGLE) {
                        child.setVisibility(View.VISIBLE);
                        setChildPosition(child, theta);
                    } else {
                        child.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The bounds passed in are ignored; every layout pass places the children again from the
        // current rAngle.
        reLayoutChild();
    }

    public void resetAllViews(List<View> viewList) {
        // Stops any running inertia thread before the children are replaced. A null list leaves
        // the plate empty and keeps the old angle state.
        isTouchStop = true;
        removeAllViews();
        if (viewList != null) {
            for (View view : viewList) {
                addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down outside maxRadius returns false so that others can take the gesture;
                // every other event is consumed.
                if (!isEventInCircle(event)) {
                    return false;
                }
                if (lastThread != null && lastThread.isAlive()) {
                    lastThread.interrupt();
                    lastThread = null;
                }
                handleEventDown(event);
                break;
            case MotionEvent.ACTION_UP:
                handleEventUp(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleEventMove(event);
                break;
            default:
                break;
        }
        // Stops the parent from intercepting later events, so it can't take over a drag that is
        // under way.
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    /**
     * 按下时从最上层开始查找接收事件的子元素
     */
    private void handleEventDown(MotionEvent event) {
        eventTargetView = null;
        // Also ends any inertia fling that is running.
        isTouchStop = true;
        lastEvent = null;
        lastDown = new Event(event);
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();

        View child;
        int cnt = getChildCount();
        for (int i = cnt - 1; i >= 0; --i) {
            child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE
                    && isEventOnView(eventX, eventY, child)) {
                event.setLocation(eventX - child.getLeft(), eventY
                        - child.getTop());
                if (child.dispatchTouchEvent(event)) {
                    eventTargetView = child;
                    return;
                }
            }
        }
    }

    /**
     * While the finger stays on the target, the event is forwarded in child coordinates. Once it
     * leaves, the child gets this move in parent coordinates, loses the target role, and the plate
     * begins dragging from that point.
     */
    private void handleEventMove(MotionEvent event) {
        last2Move = last1Move;
        last1Move = new Event(event);
        if (eventTargetView == null) {
            handleActionMove(event);
        } else {
            int eventX = (int) event.getX();
            int eventY = (int) event.getY();
            if (isEventOnView(eventX, eventY, eventTargetView)) {
                event.setLocation(event.getX() - eventTargetView.getLeft(),
                        event.getY() - eventTargetView.getTop());
                eventTargetView.dispatchTouchEvent(event);
            } else {
                eventTargetView.dispatchTouchEvent(event);
                eventTargetView = null;
                handleActionMove(event);
            }
        }
    }

    private void handleEventUp(MotionEvent event) {
        lastUp = new Event(event);
        // The fling is checked even when a child took the down; eventTargetView is only cleared at
        // the next down.
        handleInertiaFling();
        //通知被点的view，这次点击事件到此结束
        if (eventTargetView == null) {
            lastEvent = null;
        } else {
            event.setLocation(event.getX() - eventTargetView.getLeft(),
                    event.getY() - eventTargetView.getTop());
            eventTargetView.dispatchTouchEvent(event);
        }
    }

    /**
     * Example of the wrap: theta0 170 and theta1 -175 give -345, which becomes +15. Example of the
     * carry: two moves of 0.6 give a step of 0 with 0.6 pending, then 1.2, a step of 1 with 0.2
     * pending. A cast of -1.4 gives a step of -1 with -0.4 pending. Angles grow clockwise on
     * screen, so a clockwise drag increases rAngle.
     */
    private void handleActionMove(MotionEvent event) {
        if (lastEvent == null) {
            lastEvent = new Event(event);
            pendingAngle = 0;
        } else {
            PointF point = new PointF(xRef, yRef);
            float theta0 = fieldAngleToPoint(point, lastEvent.x, lastEvent.y);
            float theta1 = fieldAngleToPoint(point, event.getX(), event.getY());
            lastEvent = new Event(event);
            double dtheta = theta1 - theta0;
            if (dtheta > 280.0) {
                dtheta -= 360.0;
            } else if (dtheta < -280.0) {
                dtheta += 360.0;
            }
            // rAngle is an int, so the fractional part of each move is carried into the next one.
            dtheta += pendingAngle;
            int step = (int) dtheta;
            pendingAngle = dtheta - step;
            rAngle += step;
            // Keeps rAngle in [0, angleScope), provided one step is smaller than angleScope.
            if (rAngle < 0)
                rAngle += angleScope;
            if (rAngle >= angleScope)
                rAngle -= angleScope;
            reLayoutChild();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:
                handleActionMove(event);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Bounds are inclusive on every edge and given in this view's coordinates.
     */
    private boolean isEventOnView(int x, int y, View view) {
        return x >= view.getLeft() && x <= view.getRight()
                && y >= view.getTop() && y <= view.getBottom();
    }

    /**
     * Returns degrees in (-180, 180], measured from +x toward +y, which is clockwise on screen
     * because y grows downward. acos gives 0 to 180, and the sign comes from dy; for example, dx =
     * -1 and dy = -1 give acos(-0.707) = 135, so the result is -135. Near-axis cases avoid
     * dividing by a tiny radius, and a point at the centre gives 180.
     */
    private float fieldAngleToPoint(PointF center, float x, float y) {
        double dx = x - center.x;
        double dy = y - center.y;
        float theta;
        if (Math.abs(dy) < ZERO) {
            theta = dx > 0.00001 ? 0.0f : 180.0f;
        } else if (Math.abs(dx) < ZERO) {
            theta = dy > 0.00001 ? 90.0f : -90.0f;
        } else {
            double r = Math.sqrt(dx * dx + dy * dy);
            dx /= r;
            theta = (float) (RadianToDegree * Math.acos(dx));
            if (dy < 1e-5) {
                theta = -theta;
            }
        }
        return theta;
    }

    private boolean isEventInCircle(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Distance from the centre, compared with maxRadius inclusively; both are 0 until the
        // first onMeasure.
        double r = (double) (x - xRef) * (x - xRef) + (y - yRef) * (y - yRef);
        r = Math.sqrt(r);
        return (!(r > maxRadius));
    }

    /**
     * Theta 0 is straight above the centre and theta 90 is to the right, increasing clockwise; the
     * child's centre is placed on the circle of radius rRef. Example: rRef 100 and theta 90 put
     * the centre at (xRef + 100, yRef). Measured sizes are needed, so this runs only after
     * measure.
     */
    private void setChildPosition(View child, int theta) {
        float rad = theta * angle2Radian;
        int l = xRef + (int) (rRef * Math.sin(rad));
        int t = yRef - (int) (rRef * Math.cos(rad));
        l = l - (child.getMeasuredWidth() >> 1);
        t = t - (child.getMeasuredHeight() >> 1);

        int width = child.getMeasuredWidth();
        int height = child.getMeasuredHeight();
        child.layout(l, t, l + width, t + height);

    }

    @Override
    public void run() {
        int phiSum = 0;
        int thetaStep;
        while (phiSum < AUTO_ROTATE_ANGLE) {
            try {
                Thread.sleep(SLEEP_TIME);
            } catch (InterruptedException e) {
                MbsLogManager.logE(e.toString());
                return;
            }
            thetaStep = STEP_SIZE;
            phiSum += thetaStep;
            rAngle -= thetaStep;
            if (rAngle < 0)
                rAngle += angleScope;
            if (rAngle >= angleScope)
                rAngle -= angleScope;
            rotateHandler.sendEmptyMessage(0);
        }
        lastThread = null;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the view; each message
     * just lays the children out again from the current rAngle, and its contents are ignored.
     */
    private Handler rotateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            reLayoutChild();
        }
    };

    /**
     * Copies the coordinates and time so that later setLocation calls on the same MotionEvent
     * leave the saved values unchanged.
     */
    private static class Event {
        float x;
        float y;
        long t;

        Event(MotionEvent event) {
            x = event.getX();
            y = event.getY();
            t = event.getEventTime();
        }

        @Override
        public String toString() {
            return "Event [x=" + x + ", y=" + y + ", t=" + t + "]";
        }
    }

    /**
     * 手动检测惯性转动
     */
    private void handleInertiaFling() {
        if (lastDown != null && lastUp != null) {
            PointF center = new PointF(xRef, yRef);
            /* 如果按住不动，不算惯性转动 */
            if (Math.abs(lastDown.x - lastUp.x) + Math.abs(lastDown.y - lastUp.y) < min_fling_distance
                    || last2Move == null)
                return;
            float dt = lastUp.t - last2Move.t;
            float theta0 = fieldAngleToPoint(center, last2Move.x, last2Move.y);
            float theta1 = fieldAngleToPoint(center, lastUp.x, lastUp.y);
            float dtheta = theta1 - theta0;
            // 角度跨越±180度时修正差值
            if (dtheta > 280.0f) {
                dtheta -= 360.0f;
            }
            if (dtheta < -280.0f) {
                dtheta += 360.0f;
            }
            // 惯性转速
            float rate = 1000 * dtheta / dt * 2.0f;
            if (rate > ANIM_MAX_ROTATE_RATE) {
                rate = ANIM_MAX_ROTATE_RATE;
            } else if (rate < -ANIM_MAX_ROTATE_RATE) {
                rate = -ANIM_MAX_ROTATE_RATE;
            }
            isTouchStop = false;
            final float initRate = rate;
            Thread animThread = new Thread() {
                @Override
                public void run() {
                    int dt = ANIM_FARME_INTERVAL;
                    float currRate = initRate;
                    // Runs until updateRate brings the rate to zero or a new down or resetAllViews
                    // sets isTouchStop; an interrupted sleep is logged and the loop goes on.
                    while (Math.abs(currRate) > 0.00001 && (!isTouchStop)) {
                        float dtheta = currRate * dt / 1000;
                        if (dtheta > ANIM_MAX_ANGLE_PER_FRAME) {
                            dtheta = ANIM_MAX_ANGLE_PER_FRAME;
                        } else if (dtheta < -ANIM_MAX_ANGLE_PER_FRAME) {
                            dtheta = -ANIM_MAX_ANGLE_PER_FRAME;
                        }
                        rAngle += dtheta;
                        if (rAngle < 0)
                            rAngle += angleScope;
                        if (rAngle >= angleScope)
                            rAngle -= angleScope;
                        rotateHandler.sendEmptyMessage(0);
                        currRate = updateRate(currRate, dt);
                        try {
                            Thread.sleep(dt);
                        } catch (InterruptedException e) {
                            MbsLogManager.logE(e.toString());
                        }
                    }

                }
            };
            animThread.start();
            lastDown = lastUp = null;
        }
    }

    /**
     * 更新转速
     *
     * @param dt   单位（毫秒）
     */
    private float updateRate(float rate, int dt) {
        // The sign is kept separately and the magnitude is floored at zero, so the rate never
        // changes direction; reaching zero ends the fling loop.
        int sign = rate > 0.00001 ? 1 : -1;
        float absValue = Math.abs(rate);
        float acc = getAcc(rate);
        absValue -= acc * dt;
        if (absValue < 0.00001) {
            absValue = 0.0f;
        }
        return sign * absValue;
    }

    /**
     * 获取惯性减速度
     */
    private float getAcc(float rate) {
        // Example at rate 500: the ratio is 1, so acc is 0.4 and each frame removes 13.2. Once the
        // rate drops below about 454.5 the ratio passes 1.1, so only 6.6 is removed per frame. At
        // or below about 166.7 the ratio reaches 3 and the doubled value applies again.
        float acc = ANIM_ROTATE_ACC;
        // 最大转速与当前转速之比不在(1.1, 3)区间内时减速度加倍
        float ratio = ANIM_MAX_ROTATE_RATE / rate;
        if (ratio <= 1.1f || Math.abs(ratio) >= 3.0f) {
            acc *= 2;
        }
        return acc;
    }


    /**
     * Both a change and an invalidation rebuild every child from the adapter.
     */
    private class CcbTurnPlateDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            dataSetChanged();
        }

        @Override
        public void onInvalidated() {
            dataSetChanged();
        }
    }
}
