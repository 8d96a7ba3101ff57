/*
 * Shows each AuthBean's title beside an image whose selected state follows the bean's isSelect
 * flag.
 */
package com.symetor.fintech.app.commons.ga.ui.authrize.adapters;

import android.widget.ImageView;

import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.authrize.beans.AuthBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RightAuthAdapter extends BaseQuickAdapter<AuthBean, BaseViewHolder> {

    public RightAuthAdapter() {
        super(R.layout.item_right_auth);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AuthBean item) {
        helper.setText(R.id.text, item.getMatterIdTitle());
        ImageView imageView = helper.getView(R.id.img_right);
        // The false branch clears any selected state left over from a recycled row.
        if (item.isSelect()) {
            imageView.setSelected(true);
        } else {
            imageView.setSelected(false);
        }
    }
}
