/*
 * Lists service items (SematterList) from the home-page response in a RecyclerView, one row per
 * item, on top of BaseRecyclerAdapter. The isAll flag fixed at construction picks between two row
 * layouts, and reflsh swaps the row data in place. Each row's click either starts a guide lookup
 * through GazqPersenter or hands the item to the hosting activity's loadService.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.fragment.GazqPersenter;

import java.util.List;

public class HotspotListAdapter extends BaseRecyclerAdapter<GspYypthl10001ResponseBean.Children.SematterList> {


    /**
     * Same list object that the constructor passes to the base adapter; reflsh edits it in place
     * rather than replacing the reference.
     */
    private List<GspYypthl10001ResponseBean.Children.SematterList> list;
    private boolean isAll;

    public HotspotListAdapter(Activity ctx, List<GspYypthl10001ResponseBean.Children.SematterList> list, boolean isAll) {
        super(ctx, list);
        this.list = list;
        this.isAll = isAll;
    }

    /**
     * Empties the held list, copies in every element of the argument, then asks for a full rebind;
     * for example 4 rows refreshed with a list of 3 leaves 3 rows.
     */
    public void reflsh(List<GspYypthl10001ResponseBean.Children.SematterList> list) {
        if (!this.list.isEmpty()) {
            this.list.clear();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return isAll ? R.layout.services_child_item_all_2 : R.layout.provincial_services_child_item;
    }

    @Override
    protected void bindData(BaseRecyclerHolder holder, final int position, final GspYypthl10001ResponseBean.Children.SematterList item) {
        ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title), item.getAbbreName());
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_icon)
                .placeholder(R.mipmap.default_icon);
        // Glide is only called for a non-empty icon URL; otherwise the image view is left
        // untouched. The default icon serves as both placeholder and error image.
        if (!TextUtils.isEmpty(item.getMatter_icon_url())) {
            Glide.with(mContext).load(item.getMatter_icon_url()).apply(options).into(holder.getImageView(R.id.tv_check));
        }
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Items whose relation description is exactly "zq" go to the guide flow and all
                // others go to loadService; the casts require the context to be a BaseActivity or
                // a YnBaseActivity respectively.
                if (item.getMatterRelDesc().equals("zq")) {
                    GazqPersenter gazqPersenter = new GazqPersenter(((BaseActivity)mContext), item.getAbbreName());
                    gazqPersenter.getGuideList(item.getAppLink());
                } else {
                    ((YnBaseActivity) mContext).loadService(item);
                }
            }
        });
    }

}
