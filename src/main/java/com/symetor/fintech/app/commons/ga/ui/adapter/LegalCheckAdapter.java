/*
 * Binds one review entry of a corporate authorization per row, writing its review time, business
 * type, result and review remark into the layout supplied to the constructor.
 */
package com.symetor.fintech.app.commons.ga.ui.adapter;

import android.support.annotation.Nullable;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc21002ResponseBean;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LegalCheckAdapter extends BaseQuickAdapter<GspUc21002ResponseBean.CorpAuthReviewListBean, BaseViewHolder> {

    public LegalCheckAdapter(int layoutResId, @Nullable List<GspUc21002ResponseBean.CorpAuthReviewListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GspUc21002ResponseBean.CorpAuthReviewListBean item) {
        // Each value is written as the bean returns it; setText returns the holder, which lets the
        // calls chain.
        helper.setText(R.id.tv_check_time,item.getTms())
                .setText(R.id.tv_business_type,item.getWorkType())
                .setText(R.id.tv_check_suggestion,item.getResult())
                .setText(R.id.tv_check_mark,item.getReview())
        ;
    }
}
