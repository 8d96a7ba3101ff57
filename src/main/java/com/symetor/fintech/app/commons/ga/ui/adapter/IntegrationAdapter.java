/*
 * Binds one record per row in a fixed layout: the cent_memo text, the add time converted by
 * DateUtils.stampToDate, and the cent value; null items leave the row unbound.
 */
package com.symetor.fintech.app.commons.ga.ui.adapter;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx04009ResponseBean;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;


public class IntegrationAdapter extends BaseQuickAdapter<GspFsx04009ResponseBean.ListBean, BaseViewHolder> {

    public IntegrationAdapter() {
        // The layout is fixed here, so callers pass no layout id.
        super(R.layout.ynga_item_rv_integration);
    }

    @Override
    protected void convert(BaseViewHolder helper, GspFsx04009ResponseBean.ListBean item) {
        if (item != null){
            helper.setText(R.id.text1,item.getCent_memo())
                    .setText(R.id.text2, DateUtils.stampToDate(item.getAdd_time()))
                    .setText(R.id.text3,item.getCent());
        }


    }
}
