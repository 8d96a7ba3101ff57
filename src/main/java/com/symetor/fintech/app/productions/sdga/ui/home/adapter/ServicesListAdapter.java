package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.home.activity.LegalServiceDetailListActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.activity.PdersonServiceDetailListActivity;
import com.symetor.fintech.app.productions.sdga.util.ServiceCategoryUtil;

import java.util.List;

/**
 * The service categories of the home page and the all-services page (isAll: the full-page rows): name,
 * description and icon; a tap opens the category's matter list, the legal-person one for LEGAL, the personal
 * one otherwise (category code under "data", name under "title").
 */
public class ServicesListAdapter extends BaseRecyclerAdapter<GspYypthl10001ResponseBean.Children> {

    /**
     * Only decides which matter list a tap opens.
     */
    private final ServiceCategoryUtil.CLASSIFY classify;
    private final boolean isAll;

    public ServicesListAdapter(Activity ctx, List<GspYypthl10001ResponseBean.Children> list,
                               ServiceCategoryUtil.CLASSIFY classify, boolean isAll) {
        super(ctx, list);
        this.classify = classify;
        this.isAll = isAll;
    }

    /**
     * Shows these categories in place of the ones before.
     */
    public void refresh(List<GspYypthl10001ResponseBean.Children> list) {
        // The list is replaced, not appended to; a null list leaves the adapter empty.
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return isAll ? R.layout.services_child_item_all : R.layout.services_child_item;
    }

    @Override
    protected void bindData(BaseRecyclerHolder holder, int position, final GspYypthl10001ResponseBean.Children item) {
        ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title), item.getClassiName());
        ViewSetValueUtil.setText(holder.getTextView(R.id.tv_sub), item.getClassiDesc());
        // The default icon shows while loading and when the icon fails to load.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.default_icon)
                .placeholder(R.mipmap.default_icon);
        // A recycled row gets a new load on each bind, and Glide drops the row's previous request
        // for that view.
        Glide.with(mContext)
                .load(item.getIcon())
                .apply(requestOptions)
                .into(holder.getImageView(R.id.tv_check));
        // Set again on each bind so the tap opens this row's category, not the one the row showed
        // before recycling.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The list activities read the category code under "data" and the title under
                // "title".
                bundle.putSerializable("data", item.getClassiCode());
                bundle.putString("title", item.getClassiName());
                // Only LEGAL opens the legal-person list; any other value, null too, opens the
                // personal one.
                Class<?> target = classify == ServiceCategoryUtil.CLASSIFY.LEGAL
                        ? LegalServiceDetailListActivity.class : PdersonServiceDetailListActivity.class;
                mContext.startActivity(new Intent(mContext, target).putExtras(bundle));
            }
        });
    }
}
