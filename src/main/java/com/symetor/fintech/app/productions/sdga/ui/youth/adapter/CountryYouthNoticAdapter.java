/*
 * Fills each notice row with its title, its source and its update time, cut down to at most 10
 * characters.
 */
package com.symetor.fintech.app.productions.sdga.ui.youth.adapter;

import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.bean.response.HomeNewsContentData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CountryYouthNoticAdapter extends BaseQuickAdapter<HomeNewsContentData, BaseViewHolder> {

    public CountryYouthNoticAdapter(List<HomeNewsContentData> data) {
        super(R.layout.item_coutry_youth_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNewsContentData item) {
        helper.setText(R.id.txt_tiitle_item_coutry_youth_notic, item.getWzbt());//标题
        helper.setText(R.id.txt_author_item_country_youth_notic, item.getWzly());//来源
        String time;
        // Strings longer than 10 characters keep only their first 10. A null update time throws
        // here, because length is called on it directly.
        if (item.getUpdatetime().length() > 10) {
            time = item.getUpdatetime().substring(0, 10);
        } else {
            time = item.getUpdatetime();
        }
        helper.setText(R.id.txt_time_item_country_youth_notic, time);//发布时间
        helper.getView(R.id.line_bottom);
    }
}
