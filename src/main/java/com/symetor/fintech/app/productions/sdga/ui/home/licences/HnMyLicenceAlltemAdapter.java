/*
 * Binds each licence card's image resource into a row and sends taps to a
 * HnMyLicenceItemClickPrestener created per click with that card and the hosting activity.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.licences;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.BaseRecyclerAdapter;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.BaseRecyclerHolder;
import com.symetor.fintech.app.productions.sdga.util.AppUtils;

import java.util.List;

public class HnMyLicenceAlltemAdapter extends BaseRecyclerAdapter<LicenceCardBean> {
    private BaseActivity baseActivity;
    private LicenceCardBean currentLicenceCardBean;

    public HnMyLicenceAlltemAdapter(BaseActivity ctx, List<LicenceCardBean> list) {
        super(ctx, list);
        baseActivity=ctx;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.hn_licence_child_item_all;
    }

    @Override
    protected void bindData(BaseRecyclerHolder holder, int position, final LicenceCardBean item) {
        ImageView img_licence = holder.getImageView(R.id.img_licence);
        img_licence.setImageResource(item.getResourceId());
        // The view bound at position 7, the eighth card, gets a 33dp bottom margin, converted to
        // pixels by AppUtils.dip2px.
        if (position == 7){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_licence.getLayoutParams();
            layoutParams.bottomMargin = AppUtils.dip2px(baseActivity, 33);
            img_licence.setLayoutParams(layoutParams);
        }
        // The item is captured as a final parameter, so each click handles the card bound at that
        // moment rather than the holder's later contents.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HnMyLicenceItemClickPrestener prestener = new HnMyLicenceItemClickPrestener(item, baseActivity);
                prestener.onItemClick();
            }
        });
    }

}
