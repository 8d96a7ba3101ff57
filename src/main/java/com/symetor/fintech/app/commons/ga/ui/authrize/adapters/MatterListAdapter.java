/*
 * Shows one auth_matter_recy_item row per AuthBean, with the matter title and a status label
 * derived from matterIdStatus.
 */
package com.symetor.fintech.app.commons.ga.ui.authrize.adapters;

import android.content.Context;

import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.authrize.beans.AuthBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MatterListAdapter extends BaseQuickAdapter<AuthBean, BaseViewHolder> {
    private List<AuthBean> mDatas;
    private Context mContext;

    public MatterListAdapter(List<AuthBean> mDatas, Context context) {
        super(R.layout.auth_matter_recy_item);
        this.mDatas = mDatas;
        this.mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, AuthBean item) {
        helper.setText(R.id.list_item, item.getMatterIdTitle());
        // Both branches assign a label, so the empty initial value is never shown.
        String status = "";
        // Only "1" reads 正常; any other value, null included, reads 失效. The constant-first equals
        // never throws on a null status.
        if ("1".equals(item.getMatterIdStatus())){
            status = "正常";
        }else {
            status = "失效";
        }
        helper.setText(R.id.status, status);
    }

}
