/*
 * Binds one change record per row: the changed field, review result, value before and after,
 * module and change date, each written unmodified into the layout given to the constructor.
 */
package com.symetor.fintech.app.commons.ga.ui.adapter;

import android.support.annotation.Nullable;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc21002ResponseBean;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LegalCheckChangeRecordAdapter extends BaseQuickAdapter<GspUc21002ResponseBean.CorpAuthChangeListBean, BaseViewHolder> {

    public LegalCheckChangeRecordAdapter(int layoutResId, @Nullable List<GspUc21002ResponseBean.CorpAuthChangeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GspUc21002ResponseBean.CorpAuthChangeListBean item) {
        // Rows carry no click listeners here; convert runs each time a row is bound, so the texts
        // are refreshed from the bean whenever a holder is reused.
        helper.setText(R.id.tv_change_title, item.getField())
                .setText(R.id.tv_change_suggestion, item.getResult())
                .setText(R.id.tv_change_before, item.getBeforeValue())
                .setText(R.id.tv_change_after, item.getAfter())
                .setText(R.id.tv_change_type, item.getModule())
                .setText(R.id.tv_change_time, item.getChangeDate())
        ;
    }
}
