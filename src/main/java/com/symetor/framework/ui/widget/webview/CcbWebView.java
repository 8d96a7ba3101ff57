/*
 * A WebView that reports scroll offsets to an optional OnScrollListener and turns a quick tap into
 * a click. onTouchEvent times each press from ACTION_DOWN to ACTION_UP. For a short press it calls
 * the listener set by setClickListener instead of letting WebView handle the release.
 */
package com.symetor.framework.ui.widget.webview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class CcbWebView extends WebView {
	private OnScrollListener mScrollListener;
	private View.OnClickListener listener;
	private long lastClickTime;
	private static final long CLICK_SPACING_TIME = 300;
	
	public CcbWebView(Context context) {
		super(context);
	}

	public CcbWebView(Context context, AttributeSet attrs, int defStyle,
			boolean privateBrowsing) {
		super(context, attrs, defStyle, privateBrowsing);
	}

	public CcbWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CcbWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 滚动状态改变事件
	 */
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		if (null != mScrollListener) {
			// 回调滚动方法
			mScrollListener.onScroll(l, t);
		}
	}

	/**
	 * 获取滚动监听器
	 * @return
	 */
	public OnScrollListener getScrollListener() {
		return mScrollListener;
	}

	/**
	 * 设置滚动监听
	 * @param l
	 */
	public void setOnScrollListener(OnScrollListener l) {
		mScrollListener = l;
	}

	/**
	 * 滚动返回l,t
	 *
	 */
	public interface OnScrollListener {
		public void onScroll(int scollX, int scollY);
	}

	public void setClickListener(View.OnClickListener l){
		listener = l;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastClickTime = SystemClock.elapsedRealtime();
				break;
			case MotionEvent.ACTION_UP:
				// Presses shorter than 300 ms count as clicks; e.g. down at 1000 ms and up at 1250
				// ms gives 250, so the listener fires.
				if(SystemClock.elapsedRealtime() - lastClickTime < CLICK_SPACING_TIME){
					if(listener != null) {
						listener.onClick(this);
						// Consuming the release keeps WebView from also handling it; with no
						// listener set, the event falls through to super.
						return true;
					}
				}
				break;
			default:
				break;
		}
		return super.onTouchEvent(event);
	}
}
