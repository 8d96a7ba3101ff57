/*
 * Shows the hot-services section of the home page: a header with a title and an "all" link, and a
 * nested vertical RecyclerView that shows at most maxSize items through HotspotListAdapter. The
 * list is given at construction and replaced through flesh, which rebinds the single row. Tapping
 * ll_all serialises the whole list to JSON with fastjson and opens HotSpotActivity with it under
 * the "data" key, together with a title. isAll is only passed on to HotspotListAdapter.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.home.activity.HotSpotActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeHotspotServicesAdapter extends DelegateAdapter.Adapter<BaseRecyclerHolder> {
    private LayoutHelper mLayoutHelper;
    protected LayoutInflater mInflater;
    private Activity mContext;
    private List<GspYypthl10001ResponseBean.Children.SematterList> mList;
    private boolean isAll;
    private boolean isShowMore;
    /**
     * Limit on the rows shown inline; with maxSize 3 and 5 items, the first 3 are displayed.
     */
    private int maxSize;
    private String mTitle;

    public HomeHotspotServicesAdapter(Activity mContext, String title, SingleLayoutHelper layoutHelper, List<GspYypthl10001ResponseBean.Children.SematterList> list, boolean isAll, boolean isShowMore, int maxSize) {
        this.mContext = mContext;
        this.mLayoutHelper = layoutHelper;
        mList = list;
        mInflater = LayoutInflater.from(mContext);
        this.isAll = isAll;
        this.isShowMore = isShowMore;
        this.maxSize = maxSize;
        this.mTitle = title;
    }

    public void flesh(List<GspYypthl10001ResponseBean.Children.SematterList> list) {
        mList = list;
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
        if (!isShowMore) {
            ViewSetValueUtil.setVisibility(holder.getView(R.id.tv_all), View.GONE);
            ViewSetValueUtil.setVisibility(holder.getImageView(R.id.iv_right), View.GONE);
        }
        // With no items the bind stops here. The title and header click are left unset, and the
        // nested RecyclerView keeps whatever adapter it had before.
        if (mList == null || mList.isEmpty()) {
            return;
        }
        ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title), mTitle);
        holder.getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The listener reads the mList field when the tap happens, so the JSON covers the
                // current full list, including items beyond maxSize.
                String jsonStr = JSON.toJSONString(mList);
                bundle.putString("data", jsonStr);
                bundle.putString("title", "热门服务");
                mContext.startActivity(new Intent(mContext, HotSpotActivity.class).putExtras(bundle));
            }
        });
        List<GspYypthl10001ResponseBean.Children.SematterList> datas = new ArrayList<>();
        // With more than maxSize items, only the first maxSize are kept; otherwise every item is
        // copied.
        if (mList.size() > maxSize) {
            // Copies the subList view into its own list, so the nested adapter does not hold a
            // view backed by mList.
            datas.addAll(mList.subList(0, maxSize));
        } else {
            datas.addAll(mList);
        }

        // The layout manager and HotspotListAdapter are rebuilt on every bind, so flesh replaces
        // the nested rows completely.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecycleView.setLayoutManager(manager);
        HotspotListAdapter adapter = new HotspotListAdapter(mContext, datas, isAll);
        mRecycleView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
