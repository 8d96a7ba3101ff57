/*
 * Shows region entries as single-line text rows through BaseQuickAdapter and the item_text layout,
 * each row's text taken from the entry's getREGNNM value.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.support.annotation.Nullable;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx03001ResponseBean;
import com.symetor.fintech.app.productions.sdga.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<GspFsx03001ResponseBean.GspFsx03001ResponseChildBean, BaseViewHolder> {
    public AddressAdapter( @Nullable List<GspFsx03001ResponseBean.GspFsx03001ResponseChildBean> data) {
        super(R.layout.item_text,data);
    }

    @Override
    protected void convert( BaseViewHolder helper, GspFsx03001ResponseBean.GspFsx03001ResponseChildBean item) {
        // BaseQuickAdapter calls this for every visible row, so setting the text on each call
        // overwrites any value left over from a recycled row.
        helper.setText(R.id.txt_address_item, item.getREGNNM());
    }
}
