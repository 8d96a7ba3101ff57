/*
 * Binds one activity record to a list row. A numeric status code becomes a label, province and
 * city become a source line, and the start and end times become a date range. The poster image is
 * loaded with Glide.
 */
package com.symetor.fintech.app.productions.sdga.ui.youth.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.bean.response.ActiveContentData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 功能描述：活动适配器
 */
public class ActiveAdapter extends BaseQuickAdapter<ActiveContentData, BaseViewHolder> {

    public ActiveAdapter(List<ActiveContentData> data) {
        super(R.layout.item_for_active, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveContentData item) {
        String status = "";
        // Codes "0" to "3" map to the four labels. Any other code, or null, leaves the status text
        // empty.
        if ("0".equals(item.getActvtSt())) {
            status = "待提交";
        } else if ("1".equals(item.getActvtSt())) {
            status = "审核中";
        } else if ("2".equals(item.getActvtSt())) {
            status = "进行中";
        } else if ("3".equals(item.getActvtSt())) {
            status = "已结束";
        }
        helper.setText(R.id.txt_active_status, status);//状态
        helper.setText(R.id.txt_active_title, item.getActvtNm());//活动标题
        // When the province is null the city is shown alone, and the city may itself be null. When
        // both are present they are joined as province·city.
        if (item.getActvtProvNm() == null) {
            helper.setText(R.id.txt_active_from, item.getActvtCityNm());//来源
        } else if (item.getActvtCityNm() == null) {
            helper.setText(R.id.txt_active_from, item.getActvtProvNm());//来源
        } else {
            helper.setText(R.id.txt_active_from, item.getActvtProvNm() + "·" + item.getActvtCityNm());//来源
        }
        helper.setText(R.id.txt_active_org, item.getOrgNm());//组织
        // A new formatter is built for each row. Each time value is boxed as a Long and read as
        // epoch milliseconds, then the two dates are joined with a hyphen.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String timeStart = sdf.format(new Date(new Long(item.getActvtStrtTm())));
        String timeEnd = sdf.format(new Date(new Long(item.getActvtEndTm())));
        helper.setText(R.id.txt_active_time, timeStart + "-" + timeEnd);//时间

        // The same banner image serves as both placeholder and error image, so a missing or failed
        // poster shows that image.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.img_banner_no).placeholder(R.mipmap.img_banner_no);
        ImageView img = (ImageView) helper.getView(R.id.img_active_item);
        Glide.with(mContext).load(item.getActvtPst()).apply(options).into(img);
    }
}
