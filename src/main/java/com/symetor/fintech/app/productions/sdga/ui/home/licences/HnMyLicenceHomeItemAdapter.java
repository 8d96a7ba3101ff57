/*
 * Sizes each card image from the screen width before setting its resource, and routes taps to a
 * HnMyLicenceItemClickPrestener built per click with the card and activity.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.licences;

import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.BaseRecyclerAdapter;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.BaseRecyclerHolder;

import java.util.List;

public class HnMyLicenceHomeItemAdapter extends BaseRecyclerAdapter<LicenceCardBean> {
    private List<LicenceCardBean> list;
    private BaseActivity context;
    private Fragment fragment;
    private String type;

    public HnMyLicenceHomeItemAdapter(BaseActivity ctx, Fragment fragment, List<LicenceCardBean> list) {
        super(ctx, list);
        context=ctx;
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.licence_home_child_item;
    }

    @Override
    protected void bindData(BaseRecyclerHolder holder, int position, final LicenceCardBean item) {
        ImageView img_licence = holder.getImageView(R.id.img_licence);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img_licence.getLayoutParams();
        // Width is 35% of the screen width in pixels and height is 54% of that width; for a
        // 1080-pixel screen that is 378 by (int) 204.12 = 204.
        layoutParams.width = getWidth(layoutParams);
        layoutParams.height = (int) (layoutParams.width * 0.54);
        img_licence.setLayoutParams(layoutParams);
        img_licence.setImageResource(item.getResourceId());
        // Each click builds a new presenter for the card bound at this position and lets it handle
        // the tap.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HnMyLicenceItemClickPrestener prestener = new HnMyLicenceItemClickPrestener(item,context);
                prestener.onItemClick();
            }
        });
    }

    /**
     * Reads the default display's metrics through the activity's window manager, truncates 35% of
     * widthPixels to an int, and both stores it in the given params and returns it.
     */
    private int getWidth(LinearLayout.LayoutParams layoutParams) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int width = (int) (outMetrics.widthPixels * 0.35);
        layoutParams.width = width;
        return width;
    }
}
