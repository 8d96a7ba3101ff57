/*
 * Binds AppsMatterVistorResponseBean list entries into etc_home_layout_item_1 rows, writing only
 * each entry's short matter name into tv_name; no click handling is set here.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.app.Activity;

import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterVistorResponseBean;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;

import java.util.List;

public class PersonaliseChildAdapter extends BaseRecyclerAdapter<AppsMatterVistorResponseBean.ListBean> {
    /**
     * Holds the list reference the caller passed, the same object given to the base adapter.
     */
    private List<AppsMatterVistorResponseBean.ListBean> list;

    public PersonaliseChildAdapter(Activity ctx, List<AppsMatterVistorResponseBean.ListBean> list) {
        super(ctx, list);
        this.list = list;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.etc_home_layout_item_1;
    }

    @Override
    protected void bindData(BaseRecyclerHolder holder, final int position, final AppsMatterVistorResponseBean.ListBean item) {
        ViewSetValueUtil.setText(holder.getTextView(R.id.tv_name), item.getShort_matter_name());

    }

}
