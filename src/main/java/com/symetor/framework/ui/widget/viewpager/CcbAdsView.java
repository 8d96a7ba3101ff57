/*
 * Shows a row of images in a looping ViewPager that advances by itself on a timer, with one
 * RadioButton indicator per image. Construction inflates the pager and indicator group and reads
 * indicator and timing attributes; setAdsUrl then builds the page adapter and the indicators from
 * a list of http URLs or other strings that CcbUtils.readBitMap reads. A Handler posts one delayed
 * message per step that moves mCurrentItem forward, while the page change listener writes the
 * shown page back into mCurrentItem, checks its indicator and informs IAdsSelectListener. Touching
 * the pager pauses the timer and lifting the finger resumes it; once the hosting Activity is
 * finishing, the handler tears the pager down.
 */
package com.symetor.framework.ui.widget.viewpager;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.download.CcbDownloadManager;
import com.symetor.framework.download.ICcbBitmapLoadListener;
import com.symetor.framework.ui.widget.CcbLinearLayout;
import com.symetor.framework.util.CcbUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 图片轮播广告 描述：首页顶部广或启动页等等图片轮播
 */
public class CcbAdsView extends CcbLinearLayout {

    /**
     * Delay between automatic page steps, in milliseconds as passed to sendEmptyMessageDelayed.
     */
    private static final long DEFAULT_LOOP_TIME = 3000;
    private static final int DEFAULT_INDICATOR_GRAVITY = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    /**
     * Gap used as the left margin of each indicator button; this fallback is used as raw pixels.
     */
    private static final float DEFAULT_INDICATOR_PADDING = 10;

    private CcbLoopViewPager mPager;
    /**
     * Page index the loop steps from; it starts at -1 so that a step taken before any page is
     * selected moves to 0.
     */
    private int mCurrentItem = -1;
    private int mIndicatorDrawable; //圆点状态选择器
    private int mIndicatorGravity;  //对齐方式
    private float mIndicatorDrawablePadding;  //圆点间隔
    private long mLoopTime;  //轮播时间

    private IAdsSelectListener mSelectLisenter;

    public IAdsSelectListener getSelectLisenter() {
        return mSelectLisenter;
    }

    public void setOnSelectLisenter(IAdsSelectListener mSelectLisenter) {
        this.mSelectLisenter = mSelectLisenter;
    }

    /**
     * 选中回调
     */
    public interface IAdsSelectListener {
        void onSelect(int index);

        void onClick(ImageView imageView, int index);
    }

    public CcbAdsView(Context context) {
        super(context);
        // With null attrs, initAttrs uses the default indicator drawable, padding and loop time.
        initAttrs(context, null);
    }

    public CcbAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public CcbAdsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // When the parent gives a positive height that differs from the pager's layout height,
        // that height is written into the pager's layout params so the pager fills it.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (height > 0) {
            ViewGroup.LayoutParams lp = mPager.getLayoutParams();
            if (height != lp.height) {
                mPager.measure(widthMeasureSpec, MeasureSpec.EXACTLY);
                lp.height = height;
                mPager.setLayoutParams(lp);
            }
        }
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ccb_widget_adsview, null);
        mPager = (CcbLoopViewPager) view.findViewById(R.id.ccb_widget_pager);
        mPager.setLooping(true);
        mPager.setOnPageChangeListener(mPageChangeListener);
        mPager.setOnTouchListener(mTouchListener);
        mIndicatorContainer = (RadioGroup) view.findViewById(R.id.ccb_widget_ads_indicator);
        // Without attrs the gravity stays 0 and setIndicatorGravity is not called, so the
        // indicator keeps the gravity set in the layout.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Ccb_Custom);
            // Read with getResourceId, so the attribute value is taken as a drawable resource id.
            mIndicatorDrawable = a.getResourceId(R.styleable.Ccb_Custom_adsIndicator, R.drawable.ccb_indicator_blue);
            mIndicatorGravity = a.getInt(R.styleable.Ccb_Custom_adsIndicatorGravity, DEFAULT_INDICATOR_GRAVITY);
            mIndicatorDrawablePadding = a.getDimension(R.styleable.Ccb_Custom_adsIndicatorPadding, DEFAULT_INDICATOR_PADDING);
            setIndicatorGravity(mIndicatorGravity);
            // adsLoopTime is read as an int and widened to long milliseconds.
            mLoopTime = a.getInt(R.styleable.Ccb_Custom_adsLoopTime, (int) DEFAULT_LOOP_TIME);
            a.recycle();
        } else {
            mIndicatorDrawable = R.drawable.ccb_indicator_blue;
            mIndicatorDrawablePadding = DEFAULT_INDICATOR_PADDING;
            mLoopTime = DEFAULT_LOOP_TIME;
        }
        // Drops any existing children so the inflated view is the only child of this layout.
        removeAllViews();
        addView(view);
    }

    /**
     * Copies the varargs into a synchronized list and goes through the list overload; for example,
     * setAdsUrl(a, b) shows two pages.
     */
    public void setAdsUrl(String... ids) {
        List<String> data = Collections.synchronizedList(new LinkedList<String>());
        for (String s : ids) {
            data.add(s);
        }
        setAdsUrl(data);
    }

    /**
     * Replaces the adapter and rebuilds the indicators from scratch, one per URL, using the
     * drawable and padding held at this moment.
     */
    public void setAdsUrl(List<String> urls) {
        AdsAdapter adapter = new AdsAdapter(urls);
        mPager.setAdapter(adapter, true);
        if (mIndicatorContainer != null) {
            mIndicatorContainer.removeAllViews();
        }
        for (String str : urls) {
            RadioButton ci = new RadioButton(getContext());
            // A transparent background leaves only the button drawable showing.
            ci.setBackgroundColor(Color.TRANSPARENT);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The float gap is truncated; for example, 10.6 becomes a 10 pixel margin.
            lp.leftMargin = (int) mIndicatorDrawablePadding;
            ci.setLayoutParams(lp);
            ci.setButtonDrawable(mIndicatorDrawable);
            mIndicatorContainer.addView(ci);
        }
        //默认滚动到第一个位置
        mPager.setCurrentItem(0);
    }

    /**
     * Only stored: the indicator buttons take the new drawable the next time setAdsUrl builds
     * them, and the padding setter below works the same way.
     */
    public void setIndicatorDrawable(int res) {
        this.mIndicatorDrawable = res;
        requestLayout();
    }

    /**
     * The new delay applies from the next message the handler posts; a message already queued
     * keeps its old delay.
     */
    public void setLoopTime(long time) {
        this.mLoopTime = time;
        requestLayout();
    }

    public void setIndicatorDrawablePadding(float padding) {
        this.mIndicatorDrawablePadding = padding;
        requestLayout();
    }

    public void setIndicatorGravity(int gravity) {
        this.mIndicatorGravity = gravity;
        // The cast requires the indicator group's parent in the layout to be a FrameLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mIndicatorContainer.getLayoutParams();
        lp.gravity = mIndicatorGravity;
        mIndicatorContainer.setLayoutParams(lp);
    }

    /**
     * 设置选中法
     * @param index RadioButton
     */
    private void setChecked(int index) {
        // Negative indexes are ignored and a null child is skipped, so a page without an indicator
        // changes nothing.
        if (index >= 0) {
            if (index > mIndicatorContainer.getChildCount()) {
                index = mIndicatorContainer.getChildCount() - 1;
            }
            RadioButton child = (RadioButton) mIndicatorContainer.getChildAt(index);
            if (child != null) {
                child.setChecked(true);
            }
        }
    }

    public void startLoop() {
        // Posts one delayed message; each handled message then posts the next, which keeps the
        // loop running until stopLoop.
        mLoopHandler.sendEmptyMessageDelayed(mCurrentItem, mLoopTime);
    }

    public void stopLoop() {
        // Removes every queued message and callback on the handler, ending the chain.
        mLoopHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Reached only from the handler once the Activity is finishing; after it, the handler and
     * pager fields are null.
     */
    private void recycle() {
        stopLoop();
        mLoopHandler = null;
        mPager.removeAllViews();
        mPager = null;
    }

    /**
     * 轮播适配器
     */
    private class AdsAdapter extends PagerAdapter {

        private List<String> mUrls;

        public AdsAdapter(List<String> urls) {
            this.mUrls = urls;
        }

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a page matches only
            // its own view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView imageView = new ImageView(getContext());
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(lp);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the adapter position of this page, captured when the page was
                    // created.
                    if (mSelectLisenter != null) {
                        mSelectLisenter.onClick(imageView, position);
                    }
                }
            });

            // 网络地址下载图片，否则本地读取
            String url = mUrls.get(position);
            // URLs starting with http load asynchronously and set the bitmap in the callback; any
            // other string is read at once through CcbUtils.readBitMap.
            if (url.startsWith("http")) {
                CcbDownloadManager.getInstance().loadImage(url, new ICcbBitmapLoadListener() {
                    @Override
                    public void onSuccess(Bitmap response) {
                        imageView.setImageBitmap(response);
                    }
                });
            } else {
                imageView.setImageBitmap(CcbUtils.readBitMap(getContext(), url));
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * touch事件 手指按住图片暂停滑动
     */
    private View.OnTouchListener mTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                // Down and move pause the loop and up or cancel resumes it.
                case MotionEvent.ACTION_MOVE:
                    MbsLogManager.logD("---------ACTION_DOWN or ACTION_MOVE stop looping ---------------");
                    stopLoop();
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    MbsLogManager.logD("---------ACTION_UP  go on looping ---------------");
                    startLoop();
                    break;

                default:
                    break;
            }
            // Returning false leaves the event to the pager, so dragging still swipes pages.
            return false;
        }
    };

    /**
     * 轮播监听
     */
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        public void onPageSelected(int position) {
            // Keeps the loop's position in step with swipes, so the next automatic step starts
            // from the page the user chose.
            mCurrentItem = position;
            setChecked(position);
            if (mSelectLisenter != null) {
                mSelectLisenter.onSelect(position);
            }
        }

        public void onPageScrollStateChanged(int state) {

        }
    };

    private RadioGroup mIndicatorContainer;

    private Handler mLoopHandler = new Handler() {
        @SuppressWarnings("deprecation")
        @Override
        public void handleMessage(Message msg) {
            Context context = getContext();
            Activity act = CcbUtils.getActFromContext(context);
            // Checked before each step, so a finished Activity stops the chain instead of posting
            // again.
            if (act == null || act.isFinishing()) {
                MbsLogManager.logE("Current activity is destroyed");
                recycle();
                return;
            }
            // The current item is incremented and then used. For example, if mCurrentItem is 2,
            // this posts page 3 and leaves mCurrentItem at 3.
            int tempCurrItem = ++mCurrentItem;
            // The two bounds differ by one: with 4 pages, a looping pager wraps to 0 only past 4,
            // so index 4 is still passed on, while a non-looping pager wraps past 3.
            if (mPager.isLooping()) {
                if (tempCurrItem > mPager.getAdapter().getCount() || tempCurrItem < 0) {
                    tempCurrItem = 0;
                }
            } else {
                if (tempCurrItem > mPager.getAdapter().getCount() - 1 || tempCurrItem < 0) {
                    tempCurrItem = 0;
                }
            }
            mPager.setCurrentItem(tempCurrItem, true);
            // Schedules the next step, continuing the chain started by startLoop.
            this.sendEmptyMessageDelayed(tempCurrItem, mLoopTime);
        }
    };
}
