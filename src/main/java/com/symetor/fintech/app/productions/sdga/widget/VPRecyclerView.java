/*
 * A RecyclerView that decides whether its ancestors may take over touches. ACTION_DOWN records the
 * starting x. Each ACTION_MOVE compares the horizontal distance with the platform touch slop and
 * tells the ancestor six levels up to stop or resume intercepting. ACTION_UP and ACTION_CANCEL
 * tell the grandparent to stop intercepting. Every event still goes to RecyclerView's own
 * handling, so scrolling continues whatever is decided.
 */
package com.symetor.fintech.app.productions.sdga.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class VPRecyclerView extends RecyclerView {
    /**
     * Evaluated during construction; onTouchEvent re-reads the layout manager on every event, so
     * this first value is replaced before it is used.
     */
    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
    int startX;
    private int mTouchSlop;
    public VPRecyclerView(@NonNull Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public VPRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public VPRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // getAction is not masked, so secondary-pointer down and up events carry pointer-index
        // bits and match none of the cases below.
        int action = ev.getAction();
        // The layout manager must be a LinearLayoutManager, otherwise this cast throws; the
        // visible positions read on move come from it.
        linearLayoutManager = (LinearLayoutManager) getLayoutManager();
        linearLayoutManager.getItemCount();
        switch(action){
            case MotionEvent.ACTION_DOWN:
                startX = (int) ev.getX();


                break;
            case MotionEvent.ACTION_UP:
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int lastView = linearLayoutManager.findLastVisibleItemPosition();
                int firstView = linearLayoutManager.findFirstVisibleItemPosition();
                Log.e("long",startX+"=="+endX+"=="+lastView+"=="+firstView);
                // A horizontal drag past the touch slop keeps the outer container from intercepting
                if (Math.abs(endX-startX) > mTouchSlop) {
                    // Example: with startX 100, endX 120 and a slop of 16, the 20-pixel distance
                    // exceeds the slop, so the sixth ancestor may not intercept; at endX 110 the
                    // 10-pixel distance takes the else branch and interception is allowed again.
                    getParent().getParent().getParent().getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().getParent().getParent().getParent().getParent().getParent().requestDisallowInterceptTouchEvent(false);

                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
