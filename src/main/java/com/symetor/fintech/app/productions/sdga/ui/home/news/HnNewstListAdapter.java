/*
 * Binds each news response to a list row that shows its title and its formatted publish date, and
 * opens the item's static URL in a web view when the row is tapped. Row inflation and item lookup
 * come from BaseRecyclerAdapter; this class supplies only the row layout and the per-row binding.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.news;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.presenter.Xwzx00001Response;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseWebViewActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.BaseRecyclerAdapter;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.BaseRecyclerHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HnNewstListAdapter extends BaseRecyclerAdapter<Xwzx00001Response> {
    public HnNewstListAdapter(Activity ctx, List<Xwzx00001Response> list) {
        super(ctx, list);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.news_list_item;
    }

    @Override
    protected void bindData(BaseRecyclerHolder holder, int position, final Xwzx00001Response item) {
        ViewSetValueUtil.setText(holder.getTextView(R.id.news_title_txt),item.getTitle());
        ViewSetValueUtil.setText(holder.getTextView(R.id.new_publishtime_txt),getPublishedTime(item));
        // A new listener is created on every bind and captures this row's item, so a recycled row
        // opens the URL of the item it currently shows.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, YnBaseWebViewActivity.class);
                intent.putExtra("url", item.getStaticUrl());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 格式化时间
     */
    private String getPublishedTime( Xwzx00001Response item){
        // publishedTime is treated as epoch milliseconds. If parsing fails, for example on a
        // non-numeric string or on null (parseLong throws for both), the catch keeps the raw
        // value, so the row shows the unformatted string.
        String publishedTime = item.getPublishedTime();
        try {
            long time = Long.parseLong(publishedTime);
            Date date = new Date(time);
            // The pattern uses the device's default time zone and locale, so the same millisecond
            // value can show a different day on devices in different zones.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            publishedTime = simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return publishedTime;
    }
}
