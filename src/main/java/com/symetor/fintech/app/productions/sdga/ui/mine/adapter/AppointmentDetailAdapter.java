/*
 * Binds each appointment-detail bean to one row of the appointment_detail_item layout, showing its
 * label text in tv_label and its value text in tv_content.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.adapter;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng60036DetailResponseBean;
import com.symetor.fintech.app.productions.sdga.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 预约详情的adapter
 */
public class AppointmentDetailAdapter extends BaseQuickAdapter<GspMng60036DetailResponseBean, BaseViewHolder> {

    @Override
    protected void convert(final BaseViewHolder helper, final GspMng60036DetailResponseBean item) {
        handleItem(item);
        helper.setText(R.id.tv_label, item.getLable());
        helper.setText(R.id.tv_content, item.getValue());
    }

    public AppointmentDetailAdapter() {
        // Only the layout is passed, so the adapter starts with no data and rows appear only once
        // the base adapter is given a list.
        super(R.layout.appointment_detail_item);
    }

    private void handleItem(final GspMng60036DetailResponseBean item) {
    }

}
