/*
 * Binds each search result into a row with an optional icon, a short name and a right arrow, and
 * sends row taps back to SearchMoreActivity. flsh stores the type given by the caller and redraws.
 * bindData reads that type twice: to hide the arrow and to choose what a tap opens.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.search;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10007ResponseBean;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.BaseRecyclerAdapter;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.BaseRecyclerHolder;

import java.util.List;

public class SearchMorreAdapter extends BaseRecyclerAdapter<GspYypthl10007ResponseBean.Lists.Info_list>{
    private Activity mActivity;
    private List<GspYypthl10007ResponseBean.Lists.Info_list> list;
    private String type;

    public SearchMorreAdapter(Activity ctx, List<GspYypthl10007ResponseBean.Lists.Info_list> list) {
        super(ctx, list);
        this.list=list;
        mActivity=ctx;
    }

    public void flsh(List<GspYypthl10007ResponseBean.Lists.Info_list> listBeans,String type){
        // SearchMoreActivity passes the same list it gave the constructor, so this points the
        // field at that same object.
        list=listBeans;
        // The type is read at bind time and at tap time, so it must be set before rows are tapped.
        this.type=type;
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.services_child_item_detail;
    }

    @Override
    protected void bindData(BaseRecyclerHolder holder, int position, GspYypthl10007ResponseBean.Lists.Info_list item) {
        // The default icon shows while an image loads and replaces it if the load fails.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_icon)
                .placeholder(R.mipmap.default_icon);
        // An empty icon URL hides the image. A non-empty icon URL makes it visible again, so a
        // recycled row shows it when it is reused for a row that has an icon.
        if (!TextUtils.isEmpty(item.getIcon())) {
            ViewSetValueUtil.setVisibility(holder.getImageView(R.id.tv_check),View.VISIBLE);
            Glide.with(mContext).load(item.getIcon())
                    .apply(options)
                    .into(holder.getImageView(R.id.tv_check));
        } else {
            ViewSetValueUtil.setVisibility(holder.getImageView(R.id.tv_check),View.GONE);
        }

        // The arrow is only changed for type "5", which hides it.
        if("5".equals(type)){
            ViewSetValueUtil.setVisibility(holder.getImageView(R.id.iv_right),View.GONE);
        }

        ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title),item.getShort_matter_name());

        // Acts only when the context is a SearchMoreActivity. Type "5" requests news detail by
        // matter_id, falling back to detailId when matter_id is null. Any other type passes the
        // whole item to loadService.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mContext instanceof SearchMoreActivity){
                    if(type.equals("5")){
                        ((SearchMoreActivity) mContext).getNewsDetail(item.getMatter_id()==null?item.getDetailId():item.getMatter_id());
                    }else{
                        ((SearchMoreActivity) mContext).loadService(item);
                    }
                }
            }
        });
    }
}
