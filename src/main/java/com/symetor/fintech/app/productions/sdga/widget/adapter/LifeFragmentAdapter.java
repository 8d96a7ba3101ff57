/*
 * Binds each category entry to a row showing its name above a nested four-column grid of at most
 * eight of its services, with a "more" view shown only when there are more than eight. Tapping a
 * grid cell passes that service to the hosting activity's loadService, and tapping "more" opens
 * LifeListActivity with the category name and its full service list. Every bind creates a fresh
 * inner adapter, layout manager and listeners for the row.
 */
package com.symetor.fintech.app.productions.sdga.widget.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10010ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.youth.activity.LifeListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;

public class LifeFragmentAdapter extends BaseQuickAdapter<GspYypthl10010ResponseBean.ListBean, BaseViewHolder> {

    private boolean showMoreIcon;
    /**
     * This must be a GABaseActivity, since the grid click handler casts it to one.
     */
    private Context mContext;

    public LifeFragmentAdapter(Context context, boolean showMoreIcon) {
        super(R.layout.life_fragment_item);
        mContext = context;
        this.showMoreIcon = showMoreIcon;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final GspYypthl10010ResponseBean.ListBean item) {

        helper.setText(R.id.title_1, item.getClassiName());

        //setting up gridview
        RecyclerView recyclerView = helper.getView(R.id.rv_child);
        LifeFragmentGridviewAdapter gridviewAdapter = new LifeFragmentGridviewAdapter(mContext);
        // With a null or empty list the inner adapter gets no data and "more" is hidden.
        if (item.getSematterList() != null && item.getSematterList().size() != 0) {
            // Example: 11 services show the first 8 as two grid rows plus "more", while exactly 8
            // show all of them and hide "more".
            if (item.getSematterList().size() > 8) {
                helper.getView(R.id.more_tv).setVisibility(View.VISIBLE);
                gridviewAdapter.setNewData(item.getSematterList().subList(0, 8));
            } else {
                helper.getView(R.id.more_tv).setVisibility(View.GONE);
                gridviewAdapter.setNewData(item.getSematterList());
            }
        }else{
            helper.getView(R.id.more_tv).setVisibility(View.GONE);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(gridviewAdapter);
        gridviewAdapter.openLoadAnimation();
        gridviewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GABaseActivity activity = (GABaseActivity) mContext;
                // The position indexes the full list, which works because the grid holds its first
                // eight entries in the same order.
                activity.loadService((ServiceInfoResponseBean) item.getSematterList().get(position));
            }
        });

        //setting up  moreView
        helper.getView(R.id.more_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LifeListActivity.class);
                intent.putExtra("LifeFragment_title",item.getClassiName());
                // This passes the whole list, not only the first eight, and the cast throws
                // ClassCastException if the list's runtime class is not Serializable.
                intent.putExtra("LifeFragment_list", (Serializable) item.getSematterList());
                mContext.startActivity(intent);

            }
        });

    }
}
