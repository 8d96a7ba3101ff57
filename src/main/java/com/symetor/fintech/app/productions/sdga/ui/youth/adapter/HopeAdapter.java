/*
 * Binds each HomeNewsContentData into an item_hope row showing its title and a trimmed update
 * time.
 */
package com.symetor.fintech.app.productions.sdga.ui.youth.adapter;

import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.bean.response.HomeNewsContentData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HopeAdapter extends BaseQuickAdapter<HomeNewsContentData, BaseViewHolder> {
    public HopeAdapter(List<HomeNewsContentData> data) {
        super(R.layout.item_hope, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeNewsContentData item) {
        helper.setText(R.id.txt_title_item_hope, item.getWzbt());

        // Update times longer than 10 characters keep only characters 0 to 9; a 19-character value
        // shows 10. Shorter values show whole, and a null time throws.
        int length = item.getUpdatetime().length();
        String time;
        if(length>10){
            time = item.getUpdatetime().substring(0,10);
        }else{
            time = item.getUpdatetime();
        }
        helper.setText(R.id.txt_time_item_hope,time);
    }
}
