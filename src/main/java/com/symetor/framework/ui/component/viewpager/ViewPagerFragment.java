/*
 * Shows a list of fragments in a ViewPager with a dot indicator kept on the selected page.
 * onActivityCreated calls initViewPager, which does nothing when no list was given; otherwise it
 * sets up the indicator, the adapter and a page listener that keeps the indicator in sync and
 * fires the OnEventListener when the user keeps swiping at the last page. With ready false the
 * pager starts hidden and the first page's background is drawn on this fragment's view until
 * ready() shows the pager. The setBackground overloads decode images the same way as
 * ViewPagerContentFragment.
 */
package com.symetor.framework.ui.component.viewpager;

import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.symetor.cloudauthentication.R;
import com.symetor.common.param.LogUtil;
import com.symetor.framework.app.CcbFragment;
import com.symetor.framework.ui.component.xcircleindicator.XCircleIndicator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ViewPagerFragment extends CcbFragment {
    private XCircleIndicator indicator;
    private ViewPager view_pager;
    /**
     * Set through setMoveLeftInLastPagerListener; when null, the last-page swipe does nothing.
     */
    private OnEventListener onEventListener;
    private String TAG = ViewPagerFragment.class.getSimpleName();

    /**
     * Null after system recreation, which leaves the fragment empty.
     */
    protected List<Fragment> fragmentList;
    /**
     * False hides the dot indicator.
     */
    private boolean showDian = true;
    /**
     * Read once in initViewPager; false there hides the pager until ready() is called.
     */
    private boolean ready = true;

    /**
     * 供系统重建时使用，此时没有页面列表
     */
    public ViewPagerFragment() {
    }

    /**
     * 构造方法
     *
     * @param fragmentList
     */
    public ViewPagerFragment(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    /**
     * 构造方法,控制是否展示显示点的区域的参数
     *
     * @param showDian true 显示底部点的区域 false 不显示
     */
    public ViewPagerFragment(List<Fragment> fragmentList, boolean showDian) {
        this.fragmentList = fragmentList;
        this.showDian = showDian;
    }

    /**
     * 构造方法,控制是否展示显示点的区域的参数
     *
     * @param showDian true 显示底部点的区域 false 不显示
     * @param ready    默认true，自动ready;false:会将viewpacger的容器隐藏，
     *                 然后显示ViewPagerContentFragment中的背景图片，这种情况下必须手动调用ready方法才能显示viewpager
     */
    public ViewPagerFragment(List<Fragment> fragmentList, boolean showDian, boolean ready) {
        this.fragmentList = fragmentList;
        this.showDian = showDian;
        this.ready = ready;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_pager_fragment, container,
                false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewPager();
    }

    private void initViewPager() {
        if (fragmentList != null) {
            indicator = (XCircleIndicator) getView().findViewById(R.id.view_pager_fragment_xCircleIndicator);
            // The indicator gets one dot per page and starts on the first.
            indicator.initData(fragmentList.size(), 0);
            indicator.setCurrentPage(0);

            if (!showDian) {
                indicator.setVisibility(View.GONE);

            }

            // Looked up through the activity's views, not through this fragment's own view.
            view_pager = (ViewPager) getActivity().findViewById(
                    R.id.view_pager);
            // android.app.Fragment has getChildFragmentManager only from API 17, so older releases
            // host the pages in this fragment's own FragmentManager.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                view_pager.setAdapter(new MyFragmentPagerAdapter(
                        getChildFragmentManager(), fragmentList));
            } else {
                view_pager.setAdapter(new MyFragmentPagerAdapter(
                        getFragmentManager(), fragmentList));
            }

            view_pager.setCurrentItem(0);
            view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // Last selected page; starts at 0, matching the item set above.
                private int position;
                // Starts at -1 so the first callback can never count as a repeated zero offset.
                private float lastPositionOffset = -1;
                private boolean canMove = true;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    // canMove turns false only after two calls in a row report offset 0, meaning
                    // the pager did not move between them, as can happen when the user drags
                    // against the end of the list.
                    if (positionOffset == 0 && lastPositionOffset == 0) {
                        canMove = false;
                    } else
                        canMove = true;
                    lastPositionOffset = positionOffset;
                }

                @Override
                public void onPageSelected(int position) {
                    this.position = position;
                    indicator.setCurrentPage(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                    // 在最后一页继续左滑时触发事件
                    if (position == fragmentList.size() - 1 && !canMove && state == ViewPager.SCROLL_STATE_IDLE) {
                        if (onEventListener != null) {
                            onEventListener.onEvent();
                        }

                    }

                }
            });

            // Not ready: the pager is hidden and the first page, which must be a
            // ViewPagerContentFragment, lends its background to this fragment's view.
            if (!ready) {
                view_pager.setVisibility(View.GONE);
                try {
                    // A different page type throws ClassCastException and an empty list throws
                    // IndexOutOfBoundsException; both are caught below and leave only the hidden
                    // pager.
                    ViewPagerContentFragment viewPagerContentFragment = (ViewPagerContentFragment) fragmentList
                            .get(0);
                    // An InputStream background is closed after decoding here, so the first page
                    // can't decode it again.
                    Object background = viewPagerContentFragment.background;

                    if (background != null) {
                        if (background instanceof Integer) {
                            setBackground(getView(), (Integer) background);
                        } else if (background instanceof String) {
                            setBackground(getView(), (String) background);

                        } else if (background instanceof File) {
                            setBackground(getView(), (File) background);

                        } else if (background instanceof InputStream) {
                            setBackground(getView(), (InputStream) background);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    }

    /**
     * Calling before onActivityCreated only sets the flag, which then keeps initViewPager from
     * hiding the pager.
     */
    public void ready() {
        LogUtil.i(TAG, "first line of ready()");

        ready = true;
        if (view_pager != null) {
            view_pager.setVisibility(View.VISIBLE);
        }

        LogUtil.i(TAG, "last line of ready()");
    }

    /**
     * Serves pages straight from the given list; the page count is its size.
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        public MyFragmentPagerAdapter(FragmentManager fm,
                                      List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;

        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }


    }

    /**
     * Read at the moment of the event, so it can be set before or after setup.
     */
    public void setMoveLeftInLastPagerListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }

    protected void setBackground(View view, int backgroundResource) {
        // The resource is read as a raw stream and decoded like any other stream.
        InputStream is = getResources().openRawResource(backgroundResource);
        setBackground(view, is);
    }

    protected void setBackground(View view, String filePath) throws FileNotFoundException {
        File file = new File(filePath);
        setBackground(view, file);
    }

    protected void setBackground(View view, File file) throws FileNotFoundException {
        // FileNotFoundException propagates to initViewPager's catch.
        setBackground(view, new FileInputStream(file));
    }

    /**
     * Same decoding as ViewPagerContentFragment: RGB_565 at 2 bytes per pixel, and the stream is
     * closed afterwards.
     */
    protected void setBackground(View view, InputStream inputStream) {
        BitmapFactory.Options opt = new BitmapFactory.Options();

        opt.inPreferredConfig = Bitmap.Config.RGB_565;

        opt.inPurgeable = true;
        opt.inInputShareable = true;

        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, opt);
        BitmapDrawable bd = new BitmapDrawable(this.getResources(), bitmap);

        view.setBackgroundDrawable(bd);
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
