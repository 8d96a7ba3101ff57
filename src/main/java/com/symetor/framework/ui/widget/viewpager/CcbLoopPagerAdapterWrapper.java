package com.symetor.framework.ui.widget.viewpager;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * 把普通PagerAdapter包装成首尾相接的循环适配器：内部页数为实际页数加2，
 * 内部第0页显示最后一页，内部最后一页显示第一页。
 * 边界缓存开启时，边界页移除后先留着，再次出现时复用。
 */
public class CcbLoopPagerAdapterWrapper extends PagerAdapter {

    private final PagerAdapter mAdapter;
    /**
     * Held-back pages are keyed by inner position. The map is replaced on notifyDataSetChanged, so
     * pages from old data are never returned.
     */
    private SparseArray<Object> mToDestroy = new SparseArray<Object>();
    private boolean mBoundaryCaching;

    public CcbLoopPagerAdapterWrapper(PagerAdapter adapter) {
        this.mAdapter = adapter;
    }

    public void setBoundaryCaching(boolean flag) {
        mBoundaryCaching = flag;
    }

    @Override
    public void notifyDataSetChanged() {
        mToDestroy = new SparseArray<Object>();
        super.notifyDataSetChanged();
    }

    /** 内部位置转为实际位置 */
    public int toRealPosition(int position) {
        int realCount = getRealCount();
        // With no real pages, every inner position maps to 0 and the shared converter is never
        // called with a zero count.
        if (realCount == 0) {
            return 0;
        }
        return CcbLoopViewPager.toRealPosition(position, realCount);
    }

    /** 实际位置转为内部位置 */
    public int toInnerPosition(int realPosition) {
        // Example: real page 0 is inner page 1. Inner pages 0 and realCount + 1 are the wrapping
        // copies.
        return realPosition + 1;
    }

    private int getRealFirstPosition() {
        return 1;
    }

    private int getRealLastPosition() {
        return getRealFirstPosition() + getRealCount() - 1;
    }

    @Override
    public int getCount() {
        // Example: 3 real pages give 5 inner pages. Inner 0 shows real 2, inner 4 shows real 0,
        // and an empty adapter still gives 2.
        return mAdapter.getCount() + 2;
    }

    public int getRealCount() {
        return mAdapter.getCount();
    }

    public PagerAdapter getRealAdapter() {
        return mAdapter;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int realPosition = toRealPosition(position);
        if (mBoundaryCaching) {
            Object toDestroy = mToDestroy.get(position);
            // A held-back page is returned as is and leaves the map, instead of being created
            // again by the real adapter.
            if (toDestroy != null) {
                mToDestroy.remove(position);
                return toDestroy;
            }
        }
        return mAdapter.instantiateItem(container, realPosition);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int realFirst = getRealFirstPosition();
        int realLast = getRealLastPosition();
        int realPosition = toRealPosition(position);
        // Only inner positions 1 and realCount are held back. These are the real first and last
        // pages, which the wrapping ends also show.
        if (mBoundaryCaching && (position == realFirst || position == realLast)) {
            mToDestroy.put(position, object);
        } else {
            mAdapter.destroyItem(container, realPosition, object);
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        mAdapter.finishUpdate(container);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return mAdapter.isViewFromObject(view, object);
    }

    @Override
    public void restoreState(Parcelable bundle, ClassLoader classLoader) {
        mAdapter.restoreState(bundle, classLoader);
    }

    @Override
    public Parcelable saveState() {
        return mAdapter.saveState();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        mAdapter.startUpdate(container);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        mAdapter.setPrimaryItem(container, position, object);
    }
}
