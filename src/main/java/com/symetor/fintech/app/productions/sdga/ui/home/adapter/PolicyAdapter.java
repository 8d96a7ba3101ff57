/*
 * Shows policy entries in item_policy rows through BaseQuickAdapter; convert fills each bound
 * row's title and publish-time text views from a SummitPolicyContentData, and the row layout is
 * fixed in the constructor.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.support.annotation.Nullable;

import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.bean.response.SummitPolicyContentData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PolicyAdapter extends BaseQuickAdapter<SummitPolicyContentData, BaseViewHolder> {
    public PolicyAdapter(@Nullable List<SummitPolicyContentData> data) {
        super(R.layout.item_policy, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SummitPolicyContentData item) {
        helper.setText(R.id.txt_title_policy, item.getTitle());
        helper.setText(R.id.txt_time_policy, item.getPublishTime());
    }

}
