/*
 * Renders service classifications from a guide-list response, each with its name, description and
 * an icon loaded by Glide. The constructor's type string picks between two row layouts. A tap
 * first reports an analytics event for the classification and then opens the detail list screen
 * with the classification's code and name. reflsh replaces the rows in place.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.home.activity.PdersonServiceDetailListActivity;
import com.quadaria.stat.JumpAnalyticsSDK;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServicesChicldItemAdapter_person extends BaseRecyclerAdapter<GspYypthl10001ResponseBean.Children> {
    private List<GspYypthl10001ResponseBean.Children> list;
    private String type;
    public ServicesChicldItemAdapter_person(Activity ctx, List<GspYypthl10001ResponseBean.Children> list,String type) {
        super(ctx, list);
        this.list=list;
        this.type=type;
    }
  /**
   * The list passed to the constructor is cleared and refilled in place rather than replaced.
   * Passing that same list object back in would clear it first and leave the adapter empty.
   */
  public void reflsh(List<GspYypthl10001ResponseBean.Children> list){
        if(!this.list.isEmpty()){
            this.list.clear();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    protected int getItemLayoutId(int viewType) {
                // The value "all" selects the full-list layout, and any other value selects the
                // home layout. type must be non-null, or equals throws.
                return type.equals("all")? R.layout.services_child_item_all:R.layout.services_child_item;
    }
    @Override
    protected void bindData(BaseRecyclerHolder holder, int position, final GspYypthl10001ResponseBean.Children item) {
        ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title),item.getClassiName());
        ViewSetValueUtil.setText(holder.getTextView(R.id.tv_sub),item.getClassiDesc());
        // The same placeholder icon is shown while loading and on error, so a null or failed icon
        // URL still gives a default image.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.default_icon)
                .placeholder(R.mipmap.default_icon);
        Glide.with(mContext)
                .load(item.getIcon())
                .apply(requestOptions)
                .into(holder.getImageView(R.id.tv_check));
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The item is serialized with fastjson and reparsed into an org.json object
                    // for the analytics SDK. The event name is "6_" followed by the classification
                    // code.
                    JSONObject jsonObject = new JSONObject(JSON.toJSONString(item));
                    JumpAnalyticsSDK.getInstance().track(mContext,"6_"+item.getClassiCode(),jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Bundle bundle=new Bundle();
                // The detail screen reads the classification code under "data" and the display
                // name under "title".
                bundle.putSerializable("data",item.getClassiCode());
                bundle.putString("title",item.getClassiName());
                mContext.startActivity(new Intent(mContext, PdersonServiceDetailListActivity.class).putExtras(bundle));
            }
        });
    }
}
