/*
 * Binds a postal address row with the recipient name, phone number and street address partially
 * masked, shows the tag and default-marker views only when they apply, and registers the
 * right-side and delete views as child click targets handled through BaseQuickAdapter.
 */
package com.symetor.fintech.app.commons.ga.ui.adapter;

import android.support.annotation.Nullable;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx04004ResponseBean;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;


public class AddressListAdapter extends BaseQuickAdapter<GspFsx04004ResponseBean.ListBean, BaseViewHolder> {

    public AddressListAdapter(int layoutResId, @Nullable List<GspFsx04004ResponseBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GspFsx04004ResponseBean.ListBean item) {

        // Name masking keeps only the last character, e.g. a 3-character name becomes "**" plus
        // its last character. An empty name yields an empty string.
        String name = item.getPost_name();
        String xing = "";
        for (int i = 0; i < name.length() - 1; i++) {
            xing += "*";
        }

        String mobile = item.getPost_tel();
        // Keeps the first three characters and everything from index 7 on, replacing indexes 3 to
        // 6 with four asterisks; e.g. 12345678901 becomes 123****8901.
        String mobile2 = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
        String addrTag = item.getAddress_tag();
        if (!StringUtil.isEmpty(addrTag, true)) {
            helper.setVisible(R.id.addr_tag, true);
            helper.setText(R.id.addr_tag, addrTag);
        } else {
            // setGone with false sets the view to GONE, so it also stops taking layout space.
            helper.setGone(R.id.addr_tag, false);
        }
        if (item.getIs_default() == 0) {
            helper.setGone(R.id.addr_default, false);
        } else {
            helper.setVisible(R.id.addr_default, true);
        }
        String address = item.getAddress();
        if (address != null && !address.isEmpty()){
            int length = address.length();
            // Shows the first length/2+1 characters and stars the rest; a 10-character address
            // keeps 6 and gets 4 asterisks, a 1-character one stays unchanged. Null or empty
            // addresses are shown as they are.
            String addRes = address.substring(0, address.length() / 2 + 1);
            String addRess = "";
            for (int i = 0; i < length - addRes.length(); i++) {
                addRess += "*";
            }
            address = addRes + addRess;
        }


        helper.setText(R.id.addr_address, address);
        helper.setText(R.id.addr_name, (xing + name.substring(Math.max(name.length() - 1, 0), name.length())))
                .setText(R.id.addr_phonenum, mobile2)
                .addOnClickListener(R.id.my_address_right)
                .addOnClickListener(R.id.addr_del);

    }
}
