/*
 * Supplies a single vlayout section holding a two-page ViewPager of personalised content plus
 * three indicator bars. On each bind with a response present, it builds PersonaliseOneFragment and
 * PersonaliseTwoFragment from the same AppsMatterVistorResponseBean. It wraps them in a fresh
 * MyViewPager adapter on the supplied FragmentManager and recolours the bars as pages are
 * selected. flesh swaps the response and triggers that rebuild.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterVistorResponseBean;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.home.fragment.PersonaliseOneFragment;
import com.symetor.fintech.app.productions.sdga.ui.home.fragment.PersonaliseTwoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑动banner
 */
public class PersonalisetemAdapter extends DelegateAdapter.Adapter<BaseRecyclerHolder> {
    private Activity mContext;
    private LayoutHelper mLayoutHelper;
    private AppsMatterVistorResponseBean homePageDataResponse;
    protected LayoutInflater mInflater;
    /**
     * Manager that owns the page fragments; each MyViewPager built here is constructed on it.
     */
    private FragmentManager fragmentManager;

    public PersonalisetemAdapter(FragmentManager fragmentManager, Activity mContext, SingleLayoutHelper mLayoutHelper, AppsMatterVistorResponseBean list) {
        this.mContext = mContext;
        this.fragmentManager = fragmentManager;
        this.mLayoutHelper = mLayoutHelper;
        this.homePageDataResponse = list;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the response and rebinds, which creates new fragments and a new pager adapter for
     * the new data.
     */
    public void flesh(AppsMatterVistorResponseBean homePageDataResponse) {
        this.homePageDataResponse = homePageDataResponse;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }


    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(mInflater.inflate(R.layout.etc_home_layout_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        ViewPager viewPager = (ViewPager) holder.getView(R.id.viewpager);
        View view_one = holder.getView(R.id.view_one);
        View view_two = holder.getView(R.id.view_two);
        View view_three = holder.getView(R.id.view_three);
        // With a null response the pager keeps whatever adapter it had and no listener is added.
        if (homePageDataResponse != null) {
            List<Fragment> fragments = new ArrayList<>();

            fragments.add(PersonaliseOneFragment.newInstance(homePageDataResponse));
            fragments.add(PersonaliseTwoFragment.newInstance(homePageDataResponse));
            // A new MyViewPager on each bind gets fresh item ids, so its fragments are not
            // confused with those of an earlier adapter.
            viewPager.setAdapter(new MyViewPager(fragmentManager, fragments));
            viewPager.setCurrentItem(0);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // The selected page's bar gets c_6172A2 and the other two get c_CBD6EA; for
                    // example, selecting page 1 highlights view_two. Any other position changes
                    // nothing.
                    switch (i) {
                        case 0:
                            view_one.setBackgroundColor(mContext.getResources().getColor(R.color.c_6172A2));
                            view_two.setBackgroundColor(mContext.getResources().getColor(R.color.c_CBD6EA));
                            view_three.setBackgroundColor(mContext.getResources().getColor(R.color.c_CBD6EA));
                            break;
                        case 1:
                            view_one.setBackgroundColor(mContext.getResources().getColor(R.color.c_CBD6EA));
                            view_two.setBackgroundColor(mContext.getResources().getColor(R.color.c_6172A2));
                            view_three.setBackgroundColor(mContext.getResources().getColor(R.color.c_CBD6EA));
                            break;
                        case 2:
                            view_one.setBackgroundColor(mContext.getResources().getColor(R.color.c_CBD6EA));
                            view_two.setBackgroundColor(mContext.getResources().getColor(R.color.c_CBD6EA));
                            view_three.setBackgroundColor(mContext.getResources().getColor(R.color.c_6172A2));
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * FragmentPagerAdapter over a fixed fragment list whose item ids are unique across instances.
     */
    public static class MyViewPager extends FragmentPagerAdapter {
        /**
         * Shared counter holding the next unused id; each new adapter advances it by its page
         * count.
         */
        private static long sNextId;
        List<Fragment> fragments;
        /**
         * First id of this adapter's block: the first instance with two fragments gets ids 0 and
         * 1, and the next instance gets 2 and 3.
         */
        private final long baseId;

        public MyViewPager(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
            this.baseId = sNextId;
            sNextId += fragments.size();
        }

        /**
         * FragmentPagerAdapter looks up an existing fragment by a tag built from this id. Distinct
         * ids therefore make each adapter add its own fragments instead of reusing ones an earlier
         * adapter left in the FragmentManager at the same position.
         */
        @Override
        public long getItemId(int position) {
            return baseId + position;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
