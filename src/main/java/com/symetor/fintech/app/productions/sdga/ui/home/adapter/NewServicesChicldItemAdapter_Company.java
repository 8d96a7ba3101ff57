/*
 * Shows company-service categories (Children) as rows with a name, a description and an icon, and
 * opens LegalServiceDetailListActivity for the tapped category. The type string chooses the row
 * layout, and reflsh replaces the rows inside the list object the adapter was built with.
 */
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

import java.util.List;

public class NewServicesChicldItemAdapter_Company extends BaseRecyclerAdapter<GspYypthl10001ResponseBean.Children> {
    private List<GspYypthl10001ResponseBean.Children> list;
    /**
     * Compared with "all" on every layout lookup, so it must not be null.
     */
    private String type;

    public NewServicesChicldItemAdapter_Company(Activity ctx, List<GspYypthl10001ResponseBean.Children> list, String type) {
        super(ctx, list);
        this.list = list;
        this.type = type;
    }

    /**
     * Clears and refills the constructor's list in place, then asks for a full rebind; an empty
     * argument leaves zero rows.
     */
    public void reflsh(List<GspYypthl10001ResponseBean.Children> list) {
        if (!this.list.isEmpty()) {
            this.list.clear();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return type.equals("all") ? R.layout.services_child_item_all : R.layout.services_child_item;
    }

    @Override
    protected void bindData(BaseRecyclerHolder holder, final int position, final GspYypthl10001ResponseBean.Children item) {
        ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title), item.getClassiName());
        ViewSetValueUtil.setText(holder.getTextView(R.id.tv_sub), item.getClassiDesc());
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_icon)
                .placeholder(R.mipmap.default_icon);
        // The icon is handed to Glide without an emptiness check, with the default icon set as
        // both placeholder and error image.
        Glide.with(mContext).load(item.getIcon()).apply(options).into(holder.getImageView(R.id.tv_check));
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //法律服务列表
                Bundle bundle = new Bundle();
                // The category code travels under the "data" key and its name under "title" for
                // the detail list screen to read.
                bundle.putSerializable("data", item.getClassiCode());
                bundle.putString("title", item.getClassiName());
                mContext.startActivity(new Intent(mContext, LegalServiceDetailListActivity.class).putExtras(bundle));
            }
        });
    }

}
