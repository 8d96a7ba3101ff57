/*
 * Shows one titled service section on the home page: a header row with an optional "all" link and
 * a nested vertical RecyclerView filled by HnServicesListAdapter. The title, the show-more flag
 * and the CLASSIFY category are fixed at construction. The list can be replaced through flesh,
 * which rebinds the single row. Tapping the ll_all area asks the hosting MainActivity to switch to
 * the affair fragment for the same category, so the adapter must be created with a MainActivity.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.bean.GmlWeb10021ResponseBean;
import com.symetor.fintech.app.productions.sdga.ui.MainActivity;
import com.symetor.fintech.app.productions.sdga.util.ServiceCategoryUtil;

import java.util.List;

public class HnHomeServicesAdapter extends DelegateAdapter.Adapter<BaseRecyclerHolder> {
    private LayoutHelper mLayoutHelper;
    protected LayoutInflater mInflater;
    private Activity mContext;
    private List<GmlWeb10021ResponseBean.ListItem> mListItemList;
    /**
     * When false, onBindViewHolder hides tv_all and iv_right; no code path sets them visible
     * again.
     */
    private boolean isShowMore;
    /**
     * Passed to the nested list adapter, which chooses icons by it, and to MainActivity when
     * ll_all is tapped.
     */
    private ServiceCategoryUtil.CLASSIFY classify;
    private String mTitle;

    public HnHomeServicesAdapter(Activity mContext, String title, SingleLayoutHelper layoutHelper, boolean isShowMore, ServiceCategoryUtil.CLASSIFY classify, List<GmlWeb10021ResponseBean.ListItem> list) {
        this.mContext = mContext;
        this.mLayoutHelper = layoutHelper;
        mInflater = LayoutInflater.from(mContext);
        this.isShowMore = isShowMore;
        this.classify = classify;
        this.mTitle = title;
        mListItemList = list;
    }

    /**
     * Stores the list as given and rebinds; onBindViewHolder calls isEmpty on it, so null must not
     * be passed.
     */
    public void flesh(List<GmlWeb10021ResponseBean.ListItem> list) {
        mListItemList = list;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(mInflater.inflate(R.layout.services_home_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        RecyclerView mRecycleView = holder.getRecyclerView(R.id.mRecycleView);
        // Hiding without re-showing is enough here because isShowMore cannot change after
        // construction.
        if (!isShowMore) {
            ViewSetValueUtil.setVisibility(holder.getView(R.id.tv_all), View.GONE);
            ViewSetValueUtil.setVisibility(holder.getImageView(R.id.iv_right), View.GONE);
        }
        ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title), mTitle);
        // The cast inside the listener throws a ClassCastException unless the adapter was created
        // with a MainActivity.
        holder.getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) mContext).switchAffairFragment(classify);
            }
        });

        // With an empty list the nested RecyclerView's adapter is cleared, so no old items stay
        // visible after flesh with an empty list.
        if (!mListItemList.isEmpty()) {
            // Every bind builds a fresh layout manager and HnServicesListAdapter, so each flesh
            // call rebuilds the whole nested list from the current items.
            LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            mRecycleView.setLayoutManager(manager);
            HnServicesListAdapter adapter = new HnServicesListAdapter(mContext, mListItemList, classify);
            mRecycleView.setAdapter(adapter);
        } else {
            mRecycleView.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
