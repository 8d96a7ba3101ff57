/*
 * Vlayout delegate that always shows exactly one row, headed by a fixed administrative-approval
 * label. The whole list passed to the constructor becomes that row's nested vertical list, and the
 * empty-state layout is shown instead when the list is null or empty. Taps in the nested list go
 * to the listener set with setMyOnItemClickListener, with 0 as the row position and the tapped
 * item's index as the child position.
 */
package com.symetor.fintech.app.productions.sdga.ui.affair.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.symetor.fintech.app.commons.ga.http.bean.response.GmlWeb10011ResponseBean;
import com.symetor.fintech.app.productions.sdga.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ServiceRightAdapter2 extends DelegateAdapter.Adapter {

    private Context context;
    private LayoutHelper layoutHelper;
    private List<GmlWeb10011ResponseBean.LIST2Bean> list;
    private boolean addDefault;
    private int myPosition;
    private int addNumber = 0;
    /**
     * Kept across binds: it is replaced only when the list has items, so an empty list leaves
     * whatever an earlier bind set, or null if there was none.
     */
    private serviceRightLinearItemAdapter2 serviceLinearLayoutAdapter;
    private OnItemClickListener listener;

    public void setMyOnItemClickListener(OnItemClickListener myOnItemClickListener) {
        this.listener = myOnItemClickListener;
    }

    public ServiceRightAdapter2(Context context, LayoutHelper layoutHelper,
                                List<GmlWeb10011ResponseBean.LIST2Bean> list) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.list = list;
    }

    public interface OnItemClickListener {
        void OnItemClickListener(BaseQuickAdapter adapter, View view, int position, int childPosition);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.services_right_layout, viewGroup, false);
        return new serviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        serviceViewHolder serviceViewHolder = (ServiceRightAdapter2.serviceViewHolder) viewHolder;
        myPosition = i;
        // The header text is a constant and is not taken from the list.
        serviceViewHolder.categoryName.setText("行政审批");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //给RecyclerView设置布局管理器
        serviceViewHolder.rc_main.setLayoutManager(linearLayoutManager);

        // Emptiness is checked on the outer list itself, because the single row displays all of
        // it.
        if (list != null && list.size() != 0) {
            serviceViewHolder.ll_empty.setVisibility(View.GONE);
            serviceViewHolder.rc_main.setVisibility(View.VISIBLE);
            serviceLinearLayoutAdapter = new serviceRightLinearItemAdapter2(context, list);
        } else {
            serviceViewHolder.ll_empty.setVisibility(View.VISIBLE);
            serviceViewHolder.rc_main.setVisibility(View.GONE);
        }

        // Guards the listener setup for the case where no nested adapter has been built yet.
        if(serviceLinearLayoutAdapter!=null){
            serviceLinearLayoutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i1) {
                    if (listener != null) {
                        listener.OnItemClickListener(adapter, view, i, i1);
                    }

                }
            });
        }

        // This may be null when the list has been empty on every bind so far; the nested list is
        // hidden in that case.
        serviceViewHolder.rc_main.setAdapter(serviceLinearLayoutAdapter);

    }

    private class serviceViewHolder extends RecyclerView.ViewHolder {
        private TextView categoryName;
        private RecyclerView rc_main;
        private LinearLayout ll_empty;

        public serviceViewHolder(View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.tv_01);
            rc_main = itemView.findViewById(R.id.rc_main);
            ll_empty = itemView.findViewById(R.id.ll_empty);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The single row always uses view type 5.
        return 5;
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the list size; the list's entries appear inside the nested
        // RecyclerView.
        return 1;
    }
}
