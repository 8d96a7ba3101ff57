package com.symetor.fintech.app.productions.sdga.ui.home.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.symetor.fintech.app.productions.sdga.http.bean.response.MyMultipleitem;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.HomeListAdapter2;

import java.util.ArrayList;
import java.util.List;

/**
 * Page 3 of the home page's news tabs, as {@link HomeListFragment}: the news of its heading (entry 2 of
 * the given titles).
 */
public class HomeListFragment3 extends HomeListFragment {

    public static HomeListFragment3 instance(ArrayList<String> titles) {
        return withTitles(new HomeListFragment3(), titles);
    }

    @Override
    protected String getNewsType() {
        // The news type of this page's heading.
        return "2";
    }

    @Override
    protected int getTitleIndex() {
        // Needs at least three titles; with fewer the heading is empty.
        return 2;
    }

    @Override
    protected BaseQuickAdapter createAdapter(List<MyMultipleitem> datas) {
        return new HomeListAdapter2(datas);
    }
}
