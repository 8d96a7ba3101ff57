/*
 * A vlayout sub-adapter with exactly one item that inflates a ViewPager and a YNSlidingTabLayout
 * and wires them together on bind. Each bind clears the fragment list, reuses or creates one
 * GoodsAdapter over that list, resets the pager to page 0 and labels the tabs from titles. flesh
 * swaps in new titles and rebinds through notifyDataSetChanged.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.licences;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.BaseRecyclerHolder;
import com.symetor.fintech.app.productions.sdga.widget.YNSlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HnMyLicenceHomeAdapter extends DelegateAdapter.Adapter<BaseRecyclerHolder> {
    private BaseActivity mContext;

    protected LayoutInflater mInflater;

    private LayoutHelper mLayoutHelper; //布局辅助类

    private GoodsAdapter adapter;

    private List<YnBaseFragment> fragments = new ArrayList<>();

    private FragmentManager manager;

    private ArrayList<String> data;

    private List<String> titles;

    /**
     * The layout helper passed in is returned from onCreateLayoutHelper, so it decides where this
     * single row is placed.
     */
    public HnMyLicenceHomeAdapter(BaseActivity mContext,SingleLayoutHelper mLayoutHelper,List<String> titles,ArrayList<String> data,FragmentManager manager) {
        this.mContext = mContext;
        this.mLayoutHelper = mLayoutHelper;
        this.titles = titles;
        this.data = data;
        mInflater = LayoutInflater.from(mContext);
        this.manager = manager;
    }

    /**
     * Replaces the title list by reference and redraws the one row, which rebuilds the tab labels.
     */
    public void flesh(List<String> bean) {
        this.titles = bean;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(mInflater.inflate(R.layout.licence_home_layout_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        ViewPager vp=holder.getView(R.id.vp_home);
        YNSlidingTabLayout tab=holder.getView(R.id.tab_home);

        // GoodsAdapter holds this same list object, so clearing it here also empties what the
        // pager reports as pages.
        if(fragments.size()>0){
            fragments.clear();
        }

        for (int i = 0; i < titles.size(); i++) {

        }

        // Created on the first bind and reattached on later binds, so it keeps serving the
        // fragments list it was built with.
        if(adapter==null){
            adapter = new GoodsAdapter(manager, fragments);
        }
        vp.setAdapter(adapter);
        vp.setCurrentItem(0, false);
        tab.setViewPager(vp, titles.toArray(new String[titles.size()]));

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Pages are read straight from the shared list, so getItem needs a position below that list's
     * current size.
     */
    static class GoodsAdapter extends FragmentPagerAdapter {
        List<YnBaseFragment> list;
        public GoodsAdapter(FragmentManager fm, List<YnBaseFragment> ivGoodsList) {
            super(fm);
            list = ivGoodsList;
        }
        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }
        @Override
        public int getCount() {
            return list.size();
        }
    }
}
