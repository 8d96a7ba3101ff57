/*
 * Turns any PagerAdapter into an endless loop by wrapping it in CcbLoopPagerAdapterWrapper, where
 * inner index 1 is the first real page. The two-argument setAdapter picks looping or plain mode
 * and sets the start page. init then registers either the internal listener or the caller's
 * listener on the pager. While looping, the internal listener turns inner positions into real ones
 * before forwarding them. When scrolling settles on the first or last inner page, it jumps without
 * animation to the matching real page. Touch can be blocked by canTouch or isLocked, and onMeasure
 * sizes a non-exact height to the tallest child.
 */
package com.symetor.framework.ui.widget.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.symetor.mobile.platform.utils.MbsLogManager;

@SuppressWarnings("deprecation")
public class CcbLoopViewPager extends CcbViewpager {
	private static final boolean DEFAULT_BOUNDARY_CASHING = false;
	
	/**
	 * Helper variable to store if it should enable the boundary caching of the
	 * fragments
	 */
	private boolean mBoundaryCaching = DEFAULT_BOUNDARY_CASHING;
	/**
	 * Decides which listener init registers and whether setCurrentItem converts positions; only
	 * setLooping changes it.
	 */
	private boolean isLooping = false;

	/**
	 * Wrapper
	 */
	public CcbLoopPagerAdapterWrapper mAdapter;

	/**
	 * An outer OnPageChangeListener when it is registered
	 */
	OnPageChangeListener mOuterPageChangeListener;

	/**
	 * The wrapped listener for looping
	 */
	private OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {

		// Starting at -1 means the first scroll callback can never count as a second zero offset,
		// and the first selection is always forwarded.
		private float mPreviousOffset = -1;
		private float mPreviousPosition = -1;

		@Override
		public void onPageSelected(int position) {
			int realPosition = mAdapter.toRealPosition(position);
			// Only a change of real position is forwarded, so the silent jump from an edge inner
			// page to its matching real page does not report the same page twice.
			if (mPreviousPosition != realPosition) {
				mPreviousPosition = realPosition;

				if (mOuterPageChangeListener != null) {
					mOuterPageChangeListener.onPageSelected(realPosition);
				}
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			int realPosition = position;
			if (mAdapter != null) {
				realPosition = mAdapter.toRealPosition(position);
				// Two zero offsets in a row on inner page 0 or the last inner page mean the scroll
				// has come to rest at an edge.
				if (positionOffset == 0 && mPreviousOffset == 0
						&& (position == 0 || position == mAdapter.getCount() - 1)) {
					// Goes through this class's setCurrentItem, which turns the real position back
					// into an inner one.
					setCurrentItem(realPosition, false);
				}
			}
			mPreviousOffset = positionOffset;
			if (mOuterPageChangeListener != null) {
				// On the last real page the offset is flattened, so the outer listener never sees
				// a scroll from last to first: with 3 pages, position 2 at offset 0.7 is reported
				// as (0, 0, 0) and at 0.3 as (2, 0, 0).
				if (realPosition != mAdapter.getRealCount() - 1) {
					mOuterPageChangeListener.onPageScrolled(realPosition,
							positionOffset, positionOffsetPixels);
				} else {
					if (positionOffset > .5) {
						mOuterPageChangeListener.onPageScrolled(0, 0, 0);
					} else {
						mOuterPageChangeListener.onPageScrolled(realPosition,
								0, 0);
					}
				}
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (mAdapter != null) {
				// super.getCurrentItem is the raw inner index; this class's getCurrentItem would
				// already be real.
				int position = CcbLoopViewPager.super.getCurrentItem();
				int realPosition = mAdapter.toRealPosition(position);

				if (state == ViewPager.SCROLL_STATE_IDLE
						&& (position == 0 || position == mAdapter.getCount() - 1)) {
					setCurrentItem(realPosition, false);
				}
			}
			if (mOuterPageChangeListener != null) {
				mOuterPageChangeListener.onPageScrollStateChanged(state);
			}
		}
	};

	/**
	 * Helper method to convert an inner position to real position
	 */
	public static int toRealPosition(int position, int realCount) {
		position = position - 1;
		if (position < 0) {
			position += realCount;
		} else {
			position = position % realCount;
		}
		return position;
	}
	
	/**
	 * Toggle the Boundary Caching for the fragments. Default is FALSE.
	 * 
	 * @param flag
	 */
	public void setBoundaryCaching(boolean flag) {
		// Stored so that a wrapper created later by setAdapter picks up the same setting.
		mBoundaryCaching = flag;
		if (mAdapter != null) {
			mAdapter.setBoundaryCaching(flag);
		}
	}
	
	@Override
	public void setAdapter(PagerAdapter adapter) {
		super.setAdapter(adapter);
		super.setOnPageChangeListener(mOuterPageChangeListener);
	}
	
	public void setAdapter(PagerAdapter adapter, boolean isLooping) {
        if (isLooping) { // construct
            mAdapter = new CcbLoopPagerAdapterWrapper(adapter);
            mAdapter.setBoundaryCaching(mBoundaryCaching);
            super.setAdapter(mAdapter);
            // Inner index 1 is the first real page, whether or not the pager was looping before.
            super.setCurrentItem(1, false);
        } else {
        	// Clearing the wrapper makes getCurrentItem and the listeners fall back to raw
        	// positions.
        	mAdapter = null;
        	super.setAdapter(adapter);
        	super.setCurrentItem(0, false);
        }
        // Must come before init, which reads isLooping to choose the listener to register.
        setLooping(isLooping);
        init();
    }
	
	@Override
	public PagerAdapter getAdapter() {
		return super.getAdapter();
	}
	
	@Override
	public int getCurrentItem() {
		return (mAdapter != null)?mAdapter.toRealPosition(super
				.getCurrentItem()):super.getCurrentItem();
	}
	
	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		// Any exception is logged and swallowed, so a bad index leaves the page unchanged.
		try {
            if (isLooping()) {
            	int realItem = mAdapter.toInnerPosition(item);
            	super.setCurrentItem(realItem, smoothScroll);
            } else {
            	super.setCurrentItem(item, smoothScroll);
            }
		} catch (Exception e) {
			String str = "Exception==" + e.toString();
			MbsLogManager.logE(str);
		}
	}
	
	@Override
	public void setCurrentItem(int item) {
		try {
			// Compares real positions and skips a request for the page already shown.
			if (getCurrentItem() != item) {
				setCurrentItem(item, true);
			}            
		} catch (Exception e) {
			String str = "Exception==" + e.toString();
			MbsLogManager.logE(str);
		}
	}
	
	@Override
	public void setOnPageChangeListener(OnPageChangeListener listener) {
		// While looping, the wrapped listener forwards to it at once; otherwise it is
		// registered on the pager directly.
		mOuterPageChangeListener = listener;
		if (!isLooping()) {
			super.setOnPageChangeListener(listener);
		}
	}
	
	public CcbLoopViewPager(Context context) {
		super(context);
		
		init();
	}
	
	public CcbLoopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init();
	}
	
	/**
	 * In the constructors isLooping is still false, so the outer listener is registered there;
	 * init also clears the lock.
	 */
	private void init() {
		if (isLooping()) {
			super.setOnPageChangeListener(onPageChangeListener);
		} else {
			super.setOnPageChangeListener(mOuterPageChangeListener);
		}
		isLocked = false;  
	}
	
	private boolean canTouch = true;

	public boolean isCanTouch() {
		return canTouch;
	}

	public void setCanTouch(boolean canTouch) {
		this.canTouch = canTouch;
	}
	
	@Override
    public boolean onTouchEvent(MotionEvent arg0) {  
        // With touch disabled this returns false, so the event is not consumed.
        if(!isLocked)
            return isCanTouch()?super.onTouchEvent(arg0):isCanTouch();  
        else
        	return false;
    }
	
	private boolean isLocked;  
    public void toggleLock()  
    {  
        isLocked = !isLocked;  
    }  
    boolean isLocked() {  
        return isLocked;  
    }  
    void setLocked(boolean isLocked) {  
        this.isLocked = isLocked;  
    }  
    @Override  
    public boolean onInterceptTouchEvent(MotionEvent ev) {  
        if (isLocked) {
            return false;
        }
        try {
            return isCanTouch()?super.onInterceptTouchEvent(ev):false;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    } 
	
	@Override  
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
            // For example, children measuring 120 and 200 give an exact height of 200.
            int height=0;  
            int heightSpec = MeasureSpec.getMode(heightMeasureSpec);  
            // match_parent or an exact size keeps the given spec
            if (MeasureSpec.EXACTLY != heightSpec){  
                for(int i=0;i<getChildCount();++i){  
                    final View child = this.getChildAt(i);  
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));  
                    int h=child.getMeasuredHeight();  
                    if(h>height)  
                        height=h;  
                }  
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height,MeasureSpec.EXACTLY);  
            }  
          super.onMeasure(widthMeasureSpec, heightMeasureSpec);  
    }

	public boolean isLooping() {
		return isLooping;
	}

	/**
	 * Changes only the flag; the listener is re-registered and the adapter wrapped only by the
	 * two-argument setAdapter.
	 */
	public void setLooping(boolean isLooping) {
		this.isLooping = isLooping;
	}
}
