/*
 * Base screen that shows a paged view under the shared title bar. Creation sets the layout, finds
 * the pager and its indicator, then builds pages through showView, which subclasses may extend.
 * The subclass only supplies the adapter, built from the platform fragment manager.
 */
package com.symetor.framework.security.base;

import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.widget.SimpleViewPagerIndicator;

/**
 * 用于显示ViewPager的Activity
 */

public abstract class ViewPagerActivity extends SimpleTitleActivity {
    /**
     * ViewPager控件**/
    protected ViewPager mViewPager;
    /**
     * ViewPager适配器** */
    protected PagerAdapter mViewPagerAdapter;
    /**
     * ViewPager指示器** */
    protected SimpleViewPagerIndicator mViewPagerIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up after this call, because the layout is only inflated into the titled
        // frame here.
        setContentView(R.layout.view_pager_activity);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mViewPagerIndicator = (SimpleViewPagerIndicator) findViewById(
                R.id.view_pager_indicator);
        showView();
    }

    /**
     * 显示视图* */
    protected void showView() {
        initViewPager();
    }

    /**
     *
     * 初始化ViewPager*/
    protected void initViewPager() {
        // The platform android.app FragmentManager is passed, so the adapter must work with
        // platform fragments, not support ones.
        mViewPagerAdapter = generatePagerAdapter(getFragmentManager());
        mViewPager.setAdapter(mViewPagerAdapter);
        // Bound after the adapter is set, so the pager already holds its pages when the indicator
        // receives it.
        mViewPagerIndicator.setViewPager(mViewPager);
    }

    /**
     * 获取ViewPager的适配器** * @param fm fragment管理器
     *
     * @return viewpager适配器
     */
    @NonNull
    protected abstract PagerAdapter generatePagerAdapter(FragmentManager fm);

}
