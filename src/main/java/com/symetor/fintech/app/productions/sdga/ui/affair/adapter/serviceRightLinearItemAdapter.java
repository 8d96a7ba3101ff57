/*
 * Lists matters as text-only rows in services_right_linear_item, using each item's short name. The
 * icon view in that layout is hidden.
 */
package com.symetor.fintech.app.productions.sdga.ui.affair.adapter;

import android.content.Context;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.productions.sdga.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

class serviceRightLinearItemAdapter extends BaseQuickAdapter<GspYypthl10001ResponseBean.Children.SematterList, BaseViewHolder> {

    private Context context;
    private List<GspYypthl10001ResponseBean.Children.SematterList> list;


    public serviceRightLinearItemAdapter(Context context, List<GspYypthl10001ResponseBean.Children.SematterList> list) {
        super(R.layout.services_right_linear_item,list);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GspYypthl10001ResponseBean.Children.SematterList item) {
        try {
            helper.setText(R.id.tv_matter_name,item.getShort_matter_name());
            // In this adapter library, setGone with false sets the view to GONE, so the row takes
            // no space for an icon.
            helper.setGone(R.id.iv_matter_icon,false);

        } catch (Exception e) {
            // A failure while binding is only printed, so the row keeps whatever was set before
            // the error.
            e.printStackTrace();
        }
    }
}
