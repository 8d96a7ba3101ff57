/*
 * Renders the search-history part of the page as one vlayout block: a three-column grid of past
 * keywords plus a clear button. flesh refills the shared list and reverses it, so entries appear
 * in the opposite order to the supplied list. Taps go back to the host through MyProt: the clear
 * button calls clearData and a keyword calls searchHotOrHostoryKey with that keyword.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.search;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.BaseRecyclerAdapter;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistorySearchItemAdapter extends DelegateAdapter.Adapter<BaseRecyclerHolder> {

    protected LayoutInflater mInflater;
    private LayoutHelper mLayoutHelper;
    public Activity mContext;
    private MyProt myProt;

    private List<String> mData = new ArrayList<>();

    public HistorySearchItemAdapter(Activity context, SingleLayoutHelper mLayoutHelper, List<String> mData, MyProt prot) {
        this.mLayoutHelper = mLayoutHelper;
        this.mInflater = LayoutInflater.from(context);
        mContext = context;
        myProt = prot;
        // The caller's list is kept as is, so the clearing, refilling and reversing in flesh
        // change the caller's list as well.
        this.mData = mData;
    }

    public void flesh(List<String> mServersList) {
        if (!mData.isEmpty()) {
            mData.clear();
        }
        // Example: given ["a","b","c"], mData ends up as ["c","b","a"], and the grid shows "c"
        // first.
        mData.addAll(mServersList);
        if(!mServersList.isEmpty()){
            Collections.reverse(mData);
        }
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerHolder holder = new BaseRecyclerHolder(mInflater.inflate(R.layout.search_layout_2, parent,
                false));
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        ImageView tvMore = holder.getImageView(R.id.clear_history);
        if (mData != null && !mData.isEmpty()) {
            tvMore.setOnClickListener(new MyListener(null));
            // The clear button is hidden when the first entry is empty; for example, with [""] the
            // grid has one blank cell but no clear button.
            if (TextUtils.isEmpty(mData.get(0))) {
                ViewSetValueUtil.setVisibility(tvMore, View.GONE);
            } else {
                ViewSetValueUtil.setVisibility(tvMore, View.VISIBLE);
            }
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.mRecycleView);
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            HorizontalAdapter adapter = new HorizontalAdapter(mContext, mData);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
        } else {
            // With no history, only the clear button is hidden; a grid adapter set on an earlier
            // bind stays attached.
            ViewSetValueUtil.setVisibility(tvMore, View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }


    class MyListener implements View.OnClickListener {
        private String item;

        public MyListener(String item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // Routed by the clicked view's id: clear_history is the button wired in
            // onBindViewHolder, and tv_title is a keyword cell.
            switch (v.getId()) {
                case R.id.clear_history:
                    if (myProt != null) {
                        myProt.clearData();
                    }
                    break;
                case R.id.tv_title:
                    // An empty keyword is ignored, so a blank cell never starts a search.
                    if (myProt != null && !TextUtils.isEmpty(item)) {
                        myProt.searchHotOrHostoryKey(item);
                    }
                    break;
            }
        }
    }


    /**
     * Grid adapter over the history list; it shows each keyword and makes its text view start a
     * search.
     */
    class HorizontalAdapter extends BaseRecyclerAdapter<String> {
        private List<String> list;
        private Activity context;

        public HorizontalAdapter(Activity ctx, List<String> list) {
            super(ctx, list);
            this.list = list;
            context = ctx;
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.search_layout_1_itme_1;
        }

        @Override
        protected void bindData(BaseRecyclerHolder holder, int position, String item) {
            if (item != null) {
                // The listener sits on the title text view rather than the whole cell, which lets
                // the tv_title branch match it.
                holder.getTextView(R.id.tv_title).setOnClickListener(new MyListener(item));
                ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title), item);
            }
        }
    }
}
