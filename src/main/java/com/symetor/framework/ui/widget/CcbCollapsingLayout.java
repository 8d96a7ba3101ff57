/*
 * A linear layout that fades and shifts a header area as a CcbScrollView inside it scrolls. When
 * scrolling ends partway, it snaps the scroll to the top or to the header height. Four child view
 * ids come from the Ccb_Custom attributes, and the views are looked up in onAttachedToWindow. The
 * listener it installs on the scroll view forwards each event to any listener already stored
 * there, records the offset and header height, and calls animateView. animateView maps offset
 * divided by height to alpha values: the translation and head views fade out while the sub-head
 * fades in. onScrollCancel posts a snap decision to the main thread based on scroll direction and
 * how far the header has scrolled.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;

import java.lang.reflect.Field;

public class CcbCollapsingLayout extends CcbLinearLayout{

    private View scrollView,translationView,headView,subHeadView;
    private int scrollViewId,translationViewId,headViewId,subHeadViewId;
    /**
     * isCancel stays true from onScrollCancel until the posted snap runs, so reaching the scroll
     * end again does not post a second snap in the meantime.
     */
    private boolean isMoveUp,isCancel = false;
    private int scrollH,headH;

    /**
     * Reads no attributes, so the four ids keep their field default of zero.
     */
    public CcbCollapsingLayout(Context context) {
        super(context);
    }

    public CcbCollapsingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public CcbCollapsingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Ccb_Custom);

        // A missing attribute gives -1, the id value findViewById treats as no view.
        scrollViewId = ta.getResourceId(R.styleable.Ccb_Custom_collapsing_scroller, -1);
        translationViewId = ta.getResourceId(R.styleable.Ccb_Custom_collapsing_translation_view, -1);
        headViewId = ta.getResourceId(R.styleable.Ccb_Custom_collapsing_head, -1);
        subHeadViewId = ta.getResourceId(R.styleable.Ccb_Custom_collapsing_sub_head, -1);

        ta.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The lookups happen at attach time, not in the constructor, because children from XML are
        // added after the constructor returns. An id that matches nothing leaves its field null.
        scrollView = findViewById(scrollViewId);
        translationView = findViewById(translationViewId);
        headView = findViewById(headViewId);
        subHeadView = findViewById(subHeadViewId);

        // The sub-head starts hidden; animateView shows it once the offset is above zero.
        if (subHeadView != null)
            subHeadView.setVisibility(View.GONE);

        setScrollListener();
    }

    private void setScrollListener() {

        // For any other scroll view type, no listener is installed and the header never animates
        // or snaps.
        if (scrollView instanceof CcbScrollView) {
            CcbScrollView.OnScrollChangeListener orgScrollChangeListener = null;
            try {
                // Captures the listener already held in the scroll view's private field so the new
                // listener can forward every event to it; on failure the error is logged and
                // nothing is forwarded.
                Field mScrollChangeListenerField = CcbScrollView.class.getDeclaredField("mScrollChangeListener");
                mScrollChangeListenerField.setAccessible(true);
                orgScrollChangeListener = (CcbScrollView.OnScrollChangeListener) mScrollChangeListenerField.get(scrollView);
            } catch (Exception e) {
                MbsLogManager.logE(e.toString());
            }

            final CcbScrollView.OnScrollChangeListener finalOrgScrollChangeListener = orgScrollChangeListener;

            ((CcbScrollView) scrollView).setOnScrollChangeListener(new CcbScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChanged(int l, int t, int oldl, int oldt) {

                    scrollH = t;

                    // Reads translationView's height only when both the head and the translation
                    // view are present.
                    if (headView != null && translationView != null)
                        headH = translationView.getHeight();

                    // Forwarding happens before the zero-height check, so the captured listener
                    // sees every event, including those that arrive before layout.
                    if (finalOrgScrollChangeListener != null)
                        finalOrgScrollChangeListener.onScrollChanged(l, t, oldl, oldt);

                    // Before layout the height is 0. Returning early avoids dividing by zero in
                    // animateView.
                    if (headH == 0)
                        return;

                    animateView();

                    // An offset larger than the previous one means the header is being pushed up;
                    // the posted snap reads this flag.
                    isMoveUp = t > oldt;

                    // Snaps when the offset reaches the OverScroller's final target, which is
                    // where the current scroll or fling stops.
                    if (t == ((CcbScrollView) scrollView).getOverScroller().getFinalY() && !isCancel)
                        onScrollCancel();

                }

                @Override
                public void onScrollCancel() {

                    // Locks on the anonymous listener instance; the snap itself runs later on the
                    // main thread.
                    synchronized (this) {

                        isCancel = true;

                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {

                                MbsLogManager.logD("=========================scrollH========================"+ scrollH);
                                MbsLogManager.logD("=========================i========================"+ isMoveUp);

                                // Example with headH 400. Moving up: an offset below 400/4 = 100
                                // snaps to 0, and 100 to 399 snaps to 400. Moving down: an offset
                                // up to 400*3/4 = 300 snaps to 0, and 301 to 399 snaps to 400. An
                                // offset of 400 or more is left where it is. The quarter and
                                // three-quarter splits use integer division.
                                if (isMoveUp) {

                                    if (scrollH < headH / 4)
                                        ((CcbScrollView) scrollView).smoothScrollTo(0, 0);

                                    else if (scrollH < headH)
                                        ((CcbScrollView) scrollView).smoothScrollTo(0, headH);

                                } else {

                                    if (scrollH <= headH *3/4)
                                        ((CcbScrollView) scrollView).smoothScrollTo(0, 0);

                                    else if (scrollH < headH)
                                        ((CcbScrollView) scrollView).smoothScrollTo(0, headH);

                                }

                                // Clearing the flag lets the next scroll end post a snap again.
                                isCancel = false;

                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Called only when headH is not zero. Example: headH 400 and scrollH 100 give headAlpha 0.25,
     * so the translation and head views get alpha 0.75 and the translation view moves down 30 px.
     * From scrollH 400 on, translationAlpha is 0 or less and the head view goes GONE.
     */
    private void animateView() {
        float headAlpha = (float) scrollH / (float) headH;
        float translationAlpha = 1 - headAlpha;
        if (translationView != null) {
            translationView.setAlpha(translationAlpha);
            // The translation view moves down by 30 percent of the scroll offset.
            ViewCompat.setTranslationY(translationView,(float) (scrollH * 0.3));
        }

        if (headView != null) {
            headView.setAlpha(translationAlpha);
            if (translationAlpha <= 0)
                headView.setVisibility(GONE);
            else
                headView.setVisibility(VISIBLE);
        }

        // At scrollH 0 headAlpha is 0, so the sub-head stays GONE until the first positive offset.
        if (subHeadView != null) {
            subHeadView.setAlpha(headAlpha);
            if (headAlpha <= 0)
                subHeadView.setVisibility(GONE);
            else
                subHeadView.setVisibility(VISIBLE);
        }
    }
}
