/*
 * Fills each row of a list of provincial services with the service's title and icon resource.
 * Tapping a row hands that service to the hosting main activity's loadService.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.bean.ProvincialService;
import com.symetor.fintech.app.productions.sdga.ui.MainActivity;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;

import java.util.List;

public class ProvincialServiceChicldAdapter extends BaseRecyclerAdapter<ProvincialService> {
    private YnBaseActivity mainActivity;

    public ProvincialServiceChicldAdapter(Activity ctx, List<ProvincialService> list) {
        super(ctx, list);
        // The context is cast to MainActivity, so passing any other Activity throws
        // ClassCastException when the adapter is built.
        mainActivity=(MainActivity)ctx;
    }
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.provincial_services_child_item;
    }
    @Override
    protected void bindData(BaseRecyclerHolder holder, int position, final ProvincialService item) {
        ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title),item.getTitle());
        ImageView imageView = holder.getImageView(R.id.tv_check);
        imageView.setImageResource(item.getResourceId());
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final item captured at bind time is passed, so the click always loads the
                // service shown in this row, even after the holder is recycled.
                mainActivity.loadService(item);
            }
        });

    }
}
