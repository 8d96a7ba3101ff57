/*
 * Binds this package's MatterDetailsBean to auth_matter_details_item rows. Each row shows the real
 * name, the authorized time range, the parent name and the level.
 */
package com.symetor.fintech.app.commons.ga.ui.authrize.adapters;

import android.content.Context;

import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.authrize.beans.MatterDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MatterDetailsAdapter extends BaseQuickAdapter<MatterDetailsBean, BaseViewHolder> {
    private List<MatterDetailsBean> mDatas;
    private Context mContext;

    public MatterDetailsAdapter(List<MatterDetailsBean> mDatas, Context context) {
        // Only the layout goes to super, so the list passed in is kept in this class's own field
        // and is not handed to the base adapter as its rows.
        super(R.layout.auth_matter_details_item);
        this.mDatas = mDatas;
        this.mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, MatterDetailsBean item) {
        helper.setText(R.id.name,item.getRealName());
        // Start and end are joined with 至, e.g. A and B give "A至B"; a null value prints as "null"
        // through string concatenation.
        helper.setText(R.id.time,item.getMatterIdTimeStart()+"至"+item.getMatterIdTimeEnd());
        helper.setText(R.id.superior,item.getParentName());
        helper.setText(R.id.level,item.getLv());
    }

}
