/*
 * Shows a news title and its publish time, cut down to at most its first 10 characters.
 */
package com.symetor.fintech.app.productions.sdga.ui.youth.adapter;

import android.text.TextUtils;

import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.bean.response.ChallengeContentItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChallengeNewsInfoAdapter extends BaseQuickAdapter<ChallengeContentItemBean, BaseViewHolder> {

    public ChallengeNewsInfoAdapter(List<ChallengeContentItemBean> data) {
        super(R.layout.item_challenge_newsinfo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChallengeContentItemBean item) {
        helper.setText(R.id.txt_item_challenge_newsinfo, item.getTitle());
        String time = item.getPublishTime();
        // When the time is null or empty, the time view is left untouched.
        if(!TextUtils.isEmpty(time)) {
            // A 19-character timestamp keeps its first 10 characters, while a value of 10 or fewer
            // characters is shown whole.
            if(time.length()>10){
                helper.setText(R.id.txt_item_challenge_time, time.substring(0,10));
            }else {
                helper.setText(R.id.txt_item_challenge_time, time);
            }
        }
    }
}
