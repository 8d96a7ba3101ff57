package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;

import java.util.List;

/**
 * Matter rows of the personal service detail list: icon and short name of each matter; a tap opens the matter (the activity's loadService).
 */
public class ServicesPersonDetailAdapter_person extends BaseRecyclerAdapter<GspYypthl10001ResponseBean.Children.SematterList> {
    private List<GspYypthl10001ResponseBean.Children.SematterList> list;

    public ServicesPersonDetailAdapter_person(Activity ctx, List<GspYypthl10001ResponseBean.Children.SematterList> list) {
        super(ctx, list);
        // The same list object as mData, so appending here changes the adapter's data.
        this.list = mData;
    }

    /**
     * Appends the next page of matters.
     */
    public void flesh(List<GspYypthl10001ResponseBean.Children.SematterList> list) {
        // Appends and never clears; the list must not be null.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.services_child_item_detail;
    }

    @Override
    protected void bindData(BaseRecyclerHolder holder, int position, final GspYypthl10001ResponseBean.Children.SematterList item) {
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.default_icon)
                .placeholder(R.mipmap.default_icon);
        // No load is started when the matter has no icon url.
        if (!TextUtils.isEmpty(item.getMatter_icon_url())) {
            Glide.with(mContext)
                    .load(item.getMatter_icon_url())
                    .apply(requestOptions)
                    .into(holder.getImageView(R.id.tv_check));
        }
        ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title), item.getAbbreName());
        // Set on each bind so a recycled row opens its current matter.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GABaseActivity) mContext).loadService(item);
            }
        });
    }
}
