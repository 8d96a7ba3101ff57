/*
 * Shows SummitPolicyContentData entries as item_policy_guide rows that hold only each entry's
 * title; the constructor's list is marked @Nullable and is passed unchanged to BaseQuickAdapter.
 */
package com.symetor.fintech.app.productions.sdga.ui.youth.adapter;

import android.support.annotation.Nullable;

import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.bean.response.SummitPolicyContentData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SummitPolicyAdapter extends BaseQuickAdapter<SummitPolicyContentData, BaseViewHolder> {
    public SummitPolicyAdapter(@Nullable List<SummitPolicyContentData> data) {
        super(R.layout.item_policy_guide, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SummitPolicyContentData item) {
        // A null title is passed straight to setText.
        helper.setText(R.id.txt_policy_guide_item, item.getTitle());
    }
}
