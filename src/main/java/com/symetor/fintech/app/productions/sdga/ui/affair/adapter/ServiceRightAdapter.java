/*
 * Vlayout delegate that renders one row per child category. Each row shows the category name and,
 * beneath it, the category's matter list in a nested vertical RecyclerView, or an empty-state
 * layout when that list is null or empty. Clicks inside a nested list go to the listener set with
 * setMyOnItemClickListener, carrying both the row position and the position inside the row. The
 * row count is the size of the list passed to the constructor, and every row uses the view type
 * given there.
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
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.productions.sdga.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

//用作服务右侧的子目录
public class ServiceRightAdapter extends DelegateAdapter.Adapter {

    private Context context;
    private LayoutHelper layoutHelper;
    private List<GspYypthl10001ResponseBean.Children> list;
    private boolean addDefault;
    /**
     * Set to the position of the row bound most recently, and rewritten on every bind.
     */
    private int myPosition;
    private int viewType;
    private int addNumber = 0;
    private int itemHeight;
    private RecyclerView mRecyclerView;
    private int parentHeight;
    private OnItemClickListener listener;
    /**
     * Holds only the nested adapter from the latest bind; each row keeps its own adapter through
     * its RecyclerView.
     */
    private serviceRightLinearItemAdapter serviceLinearLayoutAdapter;

    public void setMyOnItemClickListener(OnItemClickListener myOnItemClickListener) {
        this.listener = myOnItemClickListener;
    }

    public ServiceRightAdapter(Context context, LayoutHelper layoutHelper,
                               List<GspYypthl10001ResponseBean.Children> list, RecyclerView mRecyclerView, int viewType) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.list = list;
        this.viewType = viewType;
        this.mRecyclerView = mRecyclerView;
    }

    /**
     * Callback for taps in a nested list: position is the outer row and childPosition is the item
     * inside it.
     */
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
        serviceViewHolder serviceViewHolder = (ServiceRightAdapter.serviceViewHolder) viewHolder;

        myPosition = i;
        serviceViewHolder.categoryName.setText(list.get(i).getClassiName());

        // A new vertical layout manager replaces the one left from the holder's previous bind.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //给RecyclerView设置布局管理器
        serviceViewHolder.rc_main.setLayoutManager(linearLayoutManager);

        List<GspYypthl10001ResponseBean.Children.SematterList> list02 = list.get(i).getSematterList();
        // A null or empty matter list hides the nested list and shows ll_empty; otherwise the
        // nested list is shown and ll_empty is hidden.
        if (list02 != null && list02.size() != 0) {
            serviceViewHolder.ll_empty.setVisibility(View.GONE);
            serviceViewHolder.rc_main.setVisibility(View.VISIBLE);
            serviceLinearLayoutAdapter = new serviceRightLinearItemAdapter(context, list02);
        } else {
            serviceViewHolder.ll_empty.setVisibility(View.VISIBLE);
            serviceViewHolder.rc_main.setVisibility(View.GONE);
        }

        // The nested adapter is built for every row, empty or not, so rc_main always gets an
        // adapter, even while it is hidden.
        serviceLinearLayoutAdapter = new serviceRightLinearItemAdapter(context, list02);
        serviceLinearLayoutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i1) {
                if (listener != null) {
                    // i is the bind position captured by this listener, so a click reports the row
                    // as it was when bound; i1 is the tapped item inside the nested list.
                    listener.OnItemClickListener(adapter, view, i, i1);
                }

            }
        });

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

    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row returns the type passed to the constructor.
        return this.viewType;
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }
}
