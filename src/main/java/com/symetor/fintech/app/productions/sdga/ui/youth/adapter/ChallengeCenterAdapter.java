/*
 * Fills each challenge row with its title, summary, sponsor, undertaker and a time range. The
 * range is built from the first 11 characters of the begin and end times.
 */
package com.symetor.fintech.app.productions.sdga.ui.youth.adapter;

import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.bean.response.ChallengeContentItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChallengeCenterAdapter extends BaseQuickAdapter<ChallengeContentItemBean, BaseViewHolder> {
    public ChallengeCenterAdapter(List<ChallengeContentItemBean> data) {
        super(R.layout.item_challenge_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChallengeContentItemBean item) {
        helper.setText(R.id.txt_title_item_challenge_center, item.getTitle());
        helper.setText(R.id.txt_from_item_challenge_center, item.getAbstractDesc());//摘要
        helper.setText(R.id.txt_organizer, item.getSponsorDpt());//主办
        helper.setText(R.id.txt_undertaker, item.getUndertakeDpt());//承办方
        // Both time strings must have at least 11 characters, otherwise substring throws. A longer
        // value keeps only its first 11 characters.
        String start = item.getBeginTime().substring(0, 11);
        String end = item.getEndTime().substring(0, 11);
        helper.setText(R.id.txt_time, start + "-" + end);
    }


}
