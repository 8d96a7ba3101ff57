/*
 * Binds SendAuthBean rows for confirming an authorization: title, start and end times, and a
 * yes/no radio group. Start, end and delete taps are handed out as child clicks.
 */
package com.symetor.fintech.app.commons.ga.ui.authrize.adapters;

import android.widget.RadioGroup;

import com.symetor.fintech.app.commons.ga.http.bean.request.SendAuthBean;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SureAuthAdapter extends BaseQuickAdapter<SendAuthBean, BaseViewHolder> {

    public SureAuthAdapter() {
        super(R.layout.item_auth_sure);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendAuthBean item) {
        helper.setText(R.id.text, item.getMatterIdTitle())
                .setText(R.id.item_start_tv, item.getMatterIdTimeStart())
                .setText(R.id.item_over_tv, item.getMatterIdTimeEnd());
        RadioGroup contact_add_01 = helper.getView(R.id.contact_add_01);
        // "1" checks radio1 and "0" checks radio2. Any other value, null included, makes no check
        // call, so the group keeps whatever state its view already had.
        if ("1".equals(item.getMatterIdAuth())){
            contact_add_01.check(R.id.radio1);
        }else if ("0".equals(item.getMatterIdAuth())){
            contact_add_01.check(R.id.radio2);
        }
        helper.addOnClickListener(R.id.item_start_tv)
                .addOnClickListener(R.id.item_over_tv)
                .addOnClickListener(R.id.item_delete_tv);

    }
}
