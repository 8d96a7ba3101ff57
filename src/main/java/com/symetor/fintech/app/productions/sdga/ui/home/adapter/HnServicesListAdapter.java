/*
 * Fills one row for each service item in a nested list. The item name becomes the title, and the
 * icon is chosen from the row position within the CLASSIFY category. A tap turns the item into a
 * request through ServiceInfoResponseUtil.generateBanShi and passes it to loadService on the
 * hosting MainActivity. BaseRecyclerAdapter holds the list and the context; this class only names
 * the row layout and fills the row.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.app.Activity;

import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.bean.GmlWeb10021ResponseBean;
import com.symetor.fintech.app.productions.sdga.ui.MainActivity;
import com.symetor.fintech.app.productions.sdga.util.ServiceCategoryUtil;
import com.symetor.fintech.app.productions.sdga.util.ServiceInfoResponseUtil;

import java.util.List;

public class HnServicesListAdapter extends BaseRecyclerAdapter<GmlWeb10021ResponseBean.ListItem> {

    /**
     * Decides which set of icons the first rows get; it is fixed for the life of the adapter.
     */
    private ServiceCategoryUtil.CLASSIFY classify;

    public HnServicesListAdapter(Activity ctx, List<GmlWeb10021ResponseBean.ListItem> list, ServiceCategoryUtil.CLASSIFY classify) {
        super(ctx, list);
        this.classify = classify;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.provincial_services_child_item;
    }

    @Override
    protected void bindData(BaseRecyclerHolder holder, int position, GmlWeb10021ResponseBean.ListItem item) {
        ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title), item.getName());
        // Only positions 0 to 2 get a category icon. For example, position 3 keeps whatever image
        // the reused holder last showed. Categories other than PERSONAL and LEGAL set no icon at
        // all.
        switch (classify) {
            case PERSONAL:
                if (position == 0) {
                    holder.getImageView(R.id.tv_check).setImageResource(R.mipmap.shehuibaozhangka);
                } else if (position == 1) {
                    holder.getImageView(R.id.tv_check).setImageResource(R.mipmap.zhufanggongjijin);
                } else if (position == 2) {
                    holder.getImageView(R.id.tv_check).setImageResource(R.mipmap.yanglaobaoxian);
                }
                break;
            case LEGAL:
                if (position == 0) {
                    holder.getImageView(R.id.tv_check).setImageResource(R.mipmap.qiyeshenbao);
                } else if (position == 1) {
                    holder.getImageView(R.id.tv_check).setImageResource(R.mipmap.qiyesheli);
                } else if (position == 2) {
                    holder.getImageView(R.id.tv_check).setImageResource(R.mipmap.xinyongdaima);
                }
                break;
        }


        // The lambda captures the item bound to this row, so a tap loads that row's service. The
        // context from the base class is cast to MainActivity and must be one.
        holder.getItemView().setOnClickListener(view -> {
            ((MainActivity) mContext).loadService(ServiceInfoResponseUtil.generateBanShi(item));
        });
    }

}
