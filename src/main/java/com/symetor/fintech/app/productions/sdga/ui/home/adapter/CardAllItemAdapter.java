/*
 * A home page block that wraps the whole card list in one vlayout item. Its single view holds a
 * vertical RecyclerView, and each bind gives that inner list a fresh CardVitaleChildItemAdapter
 * over the current CardBean list. flesh swaps the list and triggers a rebind.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.symetor.fintech.app.commons.ga.http.bean.response.CardBean;
import com.symetor.fintech.app.productions.sdga.R;

import java.util.List;

public class CardAllItemAdapter extends DelegateAdapter.Adapter<BaseRecyclerHolder> {
    protected LayoutInflater mInflater;
    private Activity mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Handed by reference to the inner adapter at bind time; it may be null.
     */
    private List<CardBean> data;

    public CardAllItemAdapter(Activity context, SingleLayoutHelper homeLayoutHelper,
                              List<CardBean> data) {
        mContext = context;
        mLayoutHelper = homeLayoutHelper;
        this.data = data;
        mInflater = LayoutInflater.from(mContext);

    }

    /**
     * Replaces the reference. notifyDataSetChanged then rebinds the single item, which builds a
     * new inner adapter instead of updating the old one.
     */
    public void flesh(List<CardBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(mInflater.inflate(R.layout.card_all_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        // With null or empty data, the inner RecyclerView is left as it was.
        if (data != null && data.size() > 0) {
            RecyclerView mRecycleView = holder.getRecyclerView(R.id.mRecycleView);
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            mRecycleView.setLayoutManager(manager);
            // The inner adapter receives this same list object, so appends made through its flesh
            // also change this list.
            CardVitaleChildItemAdapter adapter = new CardVitaleChildItemAdapter(mContext, data);
            mRecycleView.setAdapter(adapter);
            // Any focus change in the view tree halts the inner list's scrolling, so a fling in
            // progress stops when focus moves. A listener is added on each bind.
            mRecycleView.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
                @Override
                public void onGlobalFocusChanged(View view, View view1) {
                    mRecycleView.stopScroll();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Always one item: the whole card list sits inside it.
        return 1;
    }

}
