/*
 * Supplies one vlayout section for the home page's company-services block: a header titled 企业服务
 * plus an inner vertical list showing at most the first two categories of a
 * GspYypthl10001ResponseBean. The header's ll_all area opens CompanyServiceCategoryActivity. flesh
 * swaps in a new response and rebinds. Each bind builds a fresh
 * NewServicesChicldItemAdapter_Company and passes the type string through to choose its row
 * layout.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.symetor.fintech.app.productions.sdga.ui.home.activity.CompanyServiceCategoryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业服务
 */
public class NewServicesItemAdapter_Company extends DelegateAdapter.Adapter<BaseRecyclerHolder> {
    private Activity mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * May be null; binding then sets no new adapter on the inner list.
     */
    private GspYypthl10001ResponseBean homePageDataResponse;
    protected LayoutInflater mInflater;
    private String type;

    public NewServicesItemAdapter_Company(Activity mContext, SingleLayoutHelper mLayoutHelper, GspYypthl10001ResponseBean list, String type) {
        this.mContext = mContext;
        this.mLayoutHelper = mLayoutHelper;
        this.homePageDataResponse = list;
        this.mInflater = LayoutInflater.from(mContext);
        this.type = type;
    }

    /**
     * Replaces the response reference and rebinds the single section, which rebuilds the inner
     * list from the new data.
     */
    public void flesh(GspYypthl10001ResponseBean responseBean) {
        homePageDataResponse = responseBean;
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
        ViewSetValueUtil.setVisibility(holder.getView(R.id.tv_all), View.GONE);
        ViewSetValueUtil.setVisibility(holder.getImageView(R.id.iv_right), View.GONE);
        ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title), "企业服务");
        holder.getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //企业服务分类
                mContext.startActivity(new Intent(mContext, CompanyServiceCategoryActivity.class));
            }
        });
        if (homePageDataResponse != null) {
            // A new list on each bind, filled by copying element references, so the child
            // adapter's reflsh clears only this copy and never the response's own children.
            List<GspYypthl10001ResponseBean.Children> datas = new ArrayList<GspYypthl10001ResponseBean.Children>();
            // Nothing is copied when the children are null, empty or start with a null entry; the
            // inner list is then shown with zero rows.
            if (homePageDataResponse != null
                    && homePageDataResponse.getChildren() != null
                    && homePageDataResponse.getChildren().size() > 0
                    && homePageDataResponse.getChildren().get(0) != null
                    && homePageDataResponse.getChildren().size() > 0) {
                // Keeps at most two categories: with 5 children, subList(0,2) adds the first two;
                // with 1 or 2 children, all of them are added.
                if ((homePageDataResponse.getChildren().size() > 2)) {
                    datas.addAll(homePageDataResponse.getChildren().subList(0,2));
                } else {
                    datas.addAll(homePageDataResponse.getChildren());
                }
            }
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            mRecycleView.setLayoutManager(manager);
            NewServicesChicldItemAdapter_Company adapter = new NewServicesChicldItemAdapter_Company(mContext, datas, type);
            mRecycleView.setAdapter(adapter);
        }
    }


    @Override
    public int getItemCount() {
        // Always exactly one section item; the category rows live in the nested RecyclerView.
        return 1;
    }

}
