package com.symetor.fintech.app.productions.sdga.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterVistorResponseBean;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.PersonaliseChildAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Page 2 of the home page's "visited services" pager: the second half of the visited matters, in a grid.
 */
public class PersonaliseTwoFragment extends YnBaseFragment {

    private static final String KEY_DATA = "data";
    private static final int SPAN_COUNT = 2;

    private RecyclerView recyclerView;

    public static PersonaliseTwoFragment newInstance(AppsMatterVistorResponseBean bean) {
        PersonaliseTwoFragment fragment = new PersonaliseTwoFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_DATA, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The page is a plain grid, so its view is made here rather than from a layout.
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), SPAN_COUNT));
        mRootView = recyclerView;
        initView(mRootView);
        init();
        return mRootView;
    }

    @Override
    protected void initView(View view) {
        AppsMatterVistorResponseBean bean = getArguments() == null ? null
                : (AppsMatterVistorResponseBean) getArguments().getSerializable(KEY_DATA);
        // A missing bean or list gives an empty grid.
        List<AppsMatterVistorResponseBean.ListBean> all = bean == null || bean.getList() == null
                ? new ArrayList<AppsMatterVistorResponseBean.ListBean>() : bean.getList();
        // Same rounding as PersonaliseOneFragment, so this page starts where page 1 ends: 5
        // matters give items 3 and 4 here.
        int half = (all.size() + 1) / 2;
        // Copied because subList is a view backed by the bean's list.
        List<AppsMatterVistorResponseBean.ListBean> part = new ArrayList<>(all.subList(half, all.size()));
        recyclerView.setAdapter(new PersonaliseChildAdapter(getActivity(), part));
    }
}
