/*
 * Renders the hot-search part of the page as one vlayout block holding a three-column grid of
 * keywords and an image with the id other. flesh replaces the contents of the shared list without
 * reordering them, then rebinds. Tapping other calls MyProt.getNewData, and tapping a keyword
 * calls searchHotOrHostoryKey with that keyword. Unlike the history block, the grid is built even
 * when the list is empty.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.search;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.BaseRecyclerAdapter;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

public class HotSearchAdapter extends DelegateAdapter.Adapter<BaseRecyclerHolder> {

    protected LayoutInflater mInflater;
    private LayoutHelper mLayoutHelper;
    public Activity mContext;
    private List<String> mData = new ArrayList<>();
    private MyProt myPort;

    public HotSearchAdapter(Activity context, SingleLayoutHelper mLayoutHelper, List<String> mData, MyProt prot) {
        myPort = prot;
        this.mLayoutHelper = mLayoutHelper;
        this.mInflater = LayoutInflater.from(context);
        mContext = context;
        // The caller's list is shared, so flesh's clear and addAll change it in place.
        this.mData = mData;
    }

    public void flesh(List<String> mServersList) {
        if (!mData.isEmpty()) {
            mData.clear();
        }
        mData.addAll(mServersList);
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerHolder holder = new BaseRecyclerHolder(mInflater.inflate(R.layout.search_layout_1, parent,
                false));
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        // Only a null list skips the grid; an empty list still gets an adapter with no cells.
        if (mData != null) {
            // Passing null is enough here, because the other branch only checks that myPort is
            // set.
            holder.getImageView(R.id.other).setOnClickListener(new MyListener(null));
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.mRecycleView);
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            HorizontalAdapter adapter = new HorizontalAdapter(mContext, mData);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }


    class MyListener implements View.OnClickListener {
        private String key;

        public MyListener(String s) {
            key = s;
        }

        @Override
        public void onClick(View v) {
            // Logs the tap time at error level before dispatching, for every click this listener
            // handles.
            LogUtils.e("dev開始點擊："+System.currentTimeMillis());
            switch (v.getId()) {
                case R.id.other:
                    if (myPort != null) {
                        myPort.getNewData();
                    }
                    break;

                case R.id.tv_title:
                    // A tap on a cell with an empty keyword does nothing.
                    if (myPort != null && !TextUtils.isEmpty(key)) {
                        myPort.searchHotOrHostoryKey(key);
                    }
                    break;
            }
        }
    }


    /**
     * Grid adapter that shows one hot keyword per cell and makes its text view start a search.
     */
    class HorizontalAdapter extends BaseRecyclerAdapter<String> {
        public HorizontalAdapter(Activity ctx, List<String> list) {
            super(ctx, list);
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.search_layout_1_itme_1;
        }

        @Override
        protected void bindData(BaseRecyclerHolder holder, int position, String item) {
            if (item != null) {
                ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title), item);
                // Each cell's listener carries its own keyword, so the tv_title branch in
                // MyListener can pass it to the host.
                holder.getTextView(R.id.tv_title).setOnClickListener(new MyListener(item));
            }
        }
    }
}
