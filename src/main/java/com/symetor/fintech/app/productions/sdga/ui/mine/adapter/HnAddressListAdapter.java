/*
 * Binds each address bean to a row showing the recipient name, a masked phone number, the
 * province, city and street joined by double spaces, and a default badge. Taps on the row layout
 * and on the delete view are registered as child clicks, so they reach whatever child-click
 * listener the caller sets on the base adapter.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx04004ResponseBean;
import com.symetor.fintech.app.productions.sdga.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HnAddressListAdapter extends BaseQuickAdapter<GspFsx04004ResponseBean.ListBean, BaseViewHolder> {
    public HnAddressListAdapter(int layoutResId, @Nullable List<GspFsx04004ResponseBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GspFsx04004ResponseBean.ListBean item) {
        String name = item.getPost_name();
        String mobile = item.getPost_tel();
        // Keeps the first three and everything from index 7 on, so "13812345678" shows as
        // "138****5678". A number shorter than seven characters throws.
        mobile = mobile.substring(0,3) + "****" + mobile.substring(7, mobile.length());
        final BaseViewHolder baseViewHolder = helper;
        // Both branches set the badge because rows are recycled. An is_default of 0 hides the
        // badge but keeps its space, and any other value shows it.
        if (item.getIs_default()==0){
            baseViewHolder.getView(R.id.addr_default).setVisibility(View.INVISIBLE);
        }else {
            baseViewHolder.setVisible(R.id.addr_default,true);
        }

        String address = item.getProv_code() + "  " + item.getCity_code()+ "  " + item.getAddress();
        baseViewHolder.setText(R.id.addr_address,address);
        baseViewHolder.setText(R.id.addr_name,name).setText(R.id.addr_phonenum, mobile).addOnClickListener(R.id.addr_layout).addOnClickListener(R.id.addr_del);
    }
}
