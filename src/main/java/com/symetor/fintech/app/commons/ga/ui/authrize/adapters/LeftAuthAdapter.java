/*
 * Renders each LeftAuthBean row of a BaseQuickAdapter list: the name goes into the text view, and
 * the bean's isSelect flag picks one of two looks. The highlight follows isSelect at bind time, so
 * it changes only when the row is bound again.
 */
package com.symetor.fintech.app.commons.ga.ui.authrize.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.authrize.beans.LeftAuthBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LeftAuthAdapter extends BaseQuickAdapter<LeftAuthBean, BaseViewHolder> {


    public LeftAuthAdapter() {
        super(R.layout.item_left_auth);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LeftAuthBean item) {
        helper.setText(R.id.text, item.getName());
        // Both branches set the text color, the marker view's visibility and the background. A
        // recycled row view therefore never keeps the selected look of the row it showed before;
        // mContext here is the field inherited from the library base class.
        if (item.isSelect()) {
            TextView textView = helper.getView(R.id.text);
            textView.setTextColor(mContext.getResources().getColor(R.color.app_blue));
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
            LinearLayout linearLayout = helper.getView(R.id.linearlayout);
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            TextView textView = helper.getView(R.id.text);
            textView.setTextColor(mContext.getResources().getColor(R.color.text_black));
            helper.getView(R.id.view).setVisibility(View.INVISIBLE);
            LinearLayout linearLayout = helper.getView(R.id.linearlayout);
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.qianhui));
        }

    }
}
