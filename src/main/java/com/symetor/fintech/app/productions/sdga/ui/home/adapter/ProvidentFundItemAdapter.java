/*
 * Lists SematterList service items by their short name in provident_found_item_all rows and
 * forwards a tapped item to ProvidentFundActivity.loadService. flesh only appends, so repeated
 * calls grow the list.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.app.Activity;
import android.view.View;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.home.licences.ProvidentFundActivity;

import java.util.List;

public class ProvidentFundItemAdapter extends BaseRecyclerAdapter<GspYypthl10001ResponseBean.Children.SematterList> {
    private List<GspYypthl10001ResponseBean.Children.SematterList> list;

    public ProvidentFundItemAdapter(Activity ctx, List<GspYypthl10001ResponseBean.Children.SematterList> list) {
        super(ctx, list);
        this.list = list;
    }

    /**
     * Appends without clearing, unlike the reflsh methods in the other adapters: 3 rows plus a
     * call with 2 gives 5 rows.
     */
    public void flesh(List<GspYypthl10001ResponseBean.Children.SematterList> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.provident_found_item_all;
    }

    @Override
    protected void bindData(BaseRecyclerHolder holder, int position, final GspYypthl10001ResponseBean.Children.SematterList item) {
        ViewSetValueUtil.setText(holder.getTextView(R.id.tv_name), item.getAbbreName());

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing unless the adapter was built with a ProvidentFundActivity as its
                // context; the instanceof check guards the cast.
                if (mContext instanceof ProvidentFundActivity) {
                    ((ProvidentFundActivity)mContext).loadService(item);
                }
            }
        });
    }

}
