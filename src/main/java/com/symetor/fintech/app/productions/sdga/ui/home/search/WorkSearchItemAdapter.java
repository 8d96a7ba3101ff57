/*
 * Shows one "related affairs" block inside a vlayout DelegateAdapter. flesh stores the search key,
 * the full result count and at most three results, then triggers a rebind. onBindViewHolder fills
 * that single block with either an empty-state text or a nested vertical list, and shows a "more"
 * link only when the full count exceeds the cap. Tapping an entry asks the hosting activity to
 * load that service; tapping "more" opens AffairSearchActivity with the key.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.symetor.fintech.app.commons.base.widget.adapter.BaseRecycleAdapter;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.bean.GmlWeb10021ResponseBean;
import com.symetor.fintech.app.productions.sdga.ui.affair.AffairSearchActivity;
import com.symetor.fintech.app.productions.sdga.ui.affair.holder.MatterExpandRvHolder;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.BaseRecyclerHolder;
import com.symetor.fintech.app.productions.sdga.util.ServiceInfoResponseUtil;

import java.util.ArrayList;
import java.util.List;

public class WorkSearchItemAdapter extends DelegateAdapter.Adapter<BaseRecyclerHolder> {
    protected LayoutInflater mInflater;
    private LayoutHelper mLayoutHelper;
    private String mKey;
    /**
     * Count before truncation, so the "more" link still appears when mData was cut down to
     * MAX_SIZE.
     */
    private int mSize;

    private List<GmlWeb10021ResponseBean.ListItem> mData = new ArrayList<>();
    public Activity mContext;
    /**
     * Cap on the entries shown inline; the rest are reached through the "more" link.
     */
    private final int MAX_SIZE = 3;

    public WorkSearchItemAdapter(Activity context, SingleLayoutHelper layoutHelper) {
        this.mLayoutHelper = layoutHelper;
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * The list must not be null because its size is read directly. For example, 5 results give
     * mSize 5 and mData as a subList view of the first 3, which still shares storage with the
     * caller's list.
     */
    public void flesh(List<GmlWeb10021ResponseBean.ListItem> mServersList, String key) {
        mKey = key;
        mSize = mServersList.size();
        mData = mServersList.size() > MAX_SIZE ? mServersList.subList(0, MAX_SIZE) : mServersList;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(mInflater.inflate(R.layout.work_search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title), "相关办事");
        // Guards against null even though flesh never stores one, since mData only starts as an
        // empty list.
        if (mData == null || mData.isEmpty()) {
            ViewSetValueUtil.setVisibility(holder.getTextView(R.id.tv_nodata), View.VISIBLE);
            ViewSetValueUtil.setVisibility(holder.getTextView(R.id.tv_more), View.GONE);
            return;
        }
        ViewSetValueUtil.setVisibility(holder.getTextView(R.id.tv_nodata), View.GONE);
        // 显示“更多按钮”
        if (mSize > MAX_SIZE) {
            ViewSetValueUtil.setVisibility(holder.getTextView(R.id.tv_more), View.VISIBLE);
            holder.getTextView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AffairSearchActivity.class);
                    intent.putExtra("key_word", mKey);
                    mContext.startActivity(intent);
                }
            });
        } else {
            ViewSetValueUtil.setVisibility(holder.getTextView(R.id.tv_more), View.GONE);
        }
        // Each bind installs a new layout manager and a new adapter over the current mData, so a
        // rebind after flesh replaces the inner list entirely.
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.mRecycleView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        BaseRecycleAdapter<MatterExpandRvHolder.GrandsonViewHolder, GmlWeb10021ResponseBean.ListItem> recycleAdapter = new BaseRecycleAdapter<MatterExpandRvHolder.GrandsonViewHolder, GmlWeb10021ResponseBean.ListItem>(mData) {
            @Override
            protected MatterExpandRvHolder.GrandsonViewHolder onCreateBaseViewHolder(ViewGroup viewGroup) {
                return MatterExpandRvHolder.getGrandsonViewHolder(viewGroup);
            }

            @Override
            protected void onBindBaseViewHolder(MatterExpandRvHolder.GrandsonViewHolder childViewHolder, GmlWeb10021ResponseBean.ListItem bean) {
                childViewHolder.tvName.setText(bean.getName());
                // The cast assumes the adapter was built with a YnBaseActivity; any other Activity
                // throws ClassCastException on the first tap.
                childViewHolder.ll_expand.setOnClickListener(v -> {
                    ((YnBaseActivity) mContext).loadService(ServiceInfoResponseUtil.generateBanShi(bean));
                });
            }
        };
        recyclerView.setAdapter(recycleAdapter);
    }

    @Override
    public int getItemCount() {
        // Always one item, so the block with its title is shown even when there are no results.
        return 1;
    }
}
