/*
 * Binds one authorized matter per row, showing its region name and organization name in the layout
 * passed to the constructor; the caller's list supplies the rows through BaseQuickAdapter.
 */
package com.symetor.fintech.app.commons.ga.ui.adapter;

import android.support.annotation.Nullable;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc21002ResponseBean;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LegalCheckAuthMatterAdapter extends BaseQuickAdapter<GspUc21002ResponseBean.CorpAuthMatterListBean, BaseViewHolder> {


    public LegalCheckAuthMatterAdapter(int layoutResId, @Nullable List<GspUc21002ResponseBean.CorpAuthMatterListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GspUc21002ResponseBean.CorpAuthMatterListBean item) {
        // Only the two text views are set; the row has no click handling here.
        helper.setText(R.id.tv_matter_area, item.getRegionName())
                .setText(R.id.tv_matter_department, item.getOrgName());
    }
}
