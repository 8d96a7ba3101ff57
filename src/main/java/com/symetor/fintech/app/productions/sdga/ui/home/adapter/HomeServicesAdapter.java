/*
 * Renders one titled block of service entries as the single cell of a vlayout DelegateAdapter
 * section. The cell holds a title, an optional "all" link that opens ServiceAllActivity for this
 * category, and a nested vertical RecyclerView driven by ServicesListAdapter. That list gets at
 * most maxSize children of the response bean. flesh swaps in a new response and triggers a rebind,
 * and each bind rebuilds the nested list from the current response.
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
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.home.activity.ServiceAllActivity;
import com.symetor.fintech.app.productions.sdga.util.ServiceCategoryUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeServicesAdapter extends DelegateAdapter.Adapter<BaseRecyclerHolder> {

    /**
     * Supplied by the caller and returned unchanged from onCreateLayoutHelper, so this block's
     * placement on the page is decided outside this class.
     */
    private LayoutHelper mLayoutHelper;
    private Activity mContext;
    protected LayoutInflater mInflater;
    private GspYypthl10001ResponseBean homePageDataResponse;
    private ServiceCategoryUtil.CLASSIFY classify;
    private boolean isAll;
    /**
     * When false, the "all" label and arrow are hidden on bind; nothing here sets them visible, so
     * the layout's own visibility applies when true.
     */
    private boolean isShowMore;
    /**
     * Upper bound on how many children reach the nested list.
     */
    private int maxSize;
    private String mTitle;

    public HomeServicesAdapter(Activity context, String title, SingleLayoutHelper singleLayoutHelper, GspYypthl10001ResponseBean list, boolean isAll, boolean isShowMore, ServiceCategoryUtil.CLASSIFY classify, int maxSize) {
        mContext = context;
        mLayoutHelper = singleLayoutHelper;
        homePageDataResponse = list;
        mInflater = LayoutInflater.from(context);
        this.isAll = isAll;
        this.isShowMore = isShowMore;
        this.classify = classify;
        this.maxSize = maxSize;
        mTitle = title;
    }


    /**
     * Replaces the response and rebinds the cell. With null, the next bind skips the title, the
     * link and the list setup.
     */
    public void flesh(GspYypthl10001ResponseBean homePageDataResponse) {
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
        return new BaseRecyclerHolder(mInflater.inflate(R.layout.services_home_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        RecyclerView mRecycleView = holder.getRecyclerView(R.id.mRecycleView);
        if (!isShowMore) {
            ViewSetValueUtil.setVisibility(holder.getView(R.id.tv_all), View.GONE);
            ViewSetValueUtil.setVisibility(holder.getImageView(R.id.iv_right), View.GONE);
        }
        if (homePageDataResponse != null) {
            ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title), mTitle);
            // The listener goes on ll_all whether or not isShowMore hid its label and arrow. It
            // passes the title under "title" and the category under "enumType".
            holder.getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mTitle);
                    bundle.putSerializable("enumType", classify);
                    mContext.startActivity(new Intent(mContext, ServiceAllActivity.class).putExtras(bundle));

                }
            });
            List<GspYypthl10001ResponseBean.Children> datas = new ArrayList<>();
            // Children are copied only when the list is non-empty and its first element is
            // non-null; otherwise the nested adapter gets an empty list.
            if (homePageDataResponse != null && homePageDataResponse.getChildren() != null && homePageDataResponse.getChildren().size() > 0 && homePageDataResponse.getChildren().get(0) != null) {
                // Example: 12 children with maxSize 8 pass the first 8, while 5 children pass all
                // 5.
                if (homePageDataResponse.getChildren().size() > maxSize) {
                    datas.addAll(homePageDataResponse.getChildren().subList(0, maxSize));
                } else {
                    datas.addAll(homePageDataResponse.getChildren());
                }
            }

            // A new layout manager and ServicesListAdapter are built on every bind, so the nested
            // list always reflects the latest response and the isAll flag.
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            mRecycleView.setLayoutManager(manager);
            ServicesListAdapter mAdapter = new ServicesListAdapter(mContext, datas, classify, isAll);
            mRecycleView.setAdapter(mAdapter);
        }
    }

    @Override
    public int getItemCount() {
        // The whole block is exactly one cell, whose content is the nested list.
        return 1;
    }

}
