/*
 * Renders one vlayout section row per category: the category title above a nested four-column grid
 * built by MoreGridleAdapter2 from that category's items. Clicks inside a grid are passed on
 * through this adapter's own listener interfaces, with the category row position added next to the
 * cell index, so the host learns both which category and which cell were tapped. On API 23 and up,
 * scroll changes of each nested grid are forwarded together with that grid's layout manager. The
 * constant view type 5 keeps these holders apart from the other section adapters, which return 1
 * and 4.
 */
package com.symetor.fintech.app.commons.ga.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx05001ResponseBean;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MoreCategoryAdapter extends DelegateAdapter.Adapter {

    private Context context;
    private LayoutHelper layoutHelper;
    private List<GspFsx05001ResponseBean.ChildrenBean> list;

    public MoreCategoryAdapter(Context context, LayoutHelper layoutHelper, List<GspFsx05001ResponseBean.ChildrenBean> list) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.list = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        return 5;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.more_recommend_you, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // For every row but the first, the title's top edge is moved to 50 dp in pixels. setTop
        // changes the view's position directly, not its layout params. At density 2.0 that is 100
        // px.
        if (position != 0) {
            myViewHolder.categoryName.setTop(dip2px(context, 50));
        }
        myViewHolder.categoryName.setText(list.get(position).getCategory_name());
        // A fresh layout manager and grid adapter are created on every bind, so nothing from a
        // previously bound category survives on a reused holder.
        GridLayoutManager layoutManage = new GridLayoutManager(context, SPANCOUNT);
        myViewHolder.rc_main.setLayoutManager(layoutManage);
        List<GspFsx05001ResponseBean.ChildrenBean.MatteresBean> matteres = list.get(position).getMatteres();
        final MoreGridleAdapter2 moreCategoryGridleAdapter = new MoreGridleAdapter2(context, matteres);
        myViewHolder.rc_main.setAdapter(moreCategoryGridleAdapter);
        // The cast holds because GridLayoutManager extends LinearLayoutManager. The same object is
        // handed to the scroll listener.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) myViewHolder.rc_main.getLayoutManager();

        /**
         * 监听RecyclerView滑动
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setOnScrollChangeListener exists only from API 23, so on older devices no
            // scroll events are forwarded.
            myViewHolder.rc_main.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The field is read when the event fires, so a listener set after binding
                    // still receives events. With none set, the event is dropped.
                    if (listener != null) {
                        listener.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY, layoutManager);
                    }
                }
            });
        }

        moreCategoryGridleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (itemOnClickListener != null) {
                    // position is the category row captured at bind time, and i is the cell inside
                    // its grid. setData forces a full rebind, which refreshes the captured value.
                    itemOnClickListener.onItemClick(adapter, view, position, i);
                }
            }
        });

        moreCategoryGridleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                if (addOnClickListener != null) {
                    addOnClickListener.onItemChildClick(adapter, view, position, i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, and its size is the number of category rows.
        return list.size();
    }


    /**
     * Replaces the list reference, redraws every row and returns this so calls can be chained.
     */
    public MoreCategoryAdapter setData(List<GspFsx05001ResponseBean.ChildrenBean> list) {
        this.list = list;
        notifyDataSetChanged();
        return this;
    }

    /**
     * 监听RecyclerView滑动
     *
     * @param listener
     */
    public void setMyOnScrollChangeListener(MyOnScrollChangeListener listener) {
        this.listener = listener;
    }

    private MyOnScrollChangeListener listener;

    public interface MyOnScrollChangeListener {
        void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY, LinearLayoutManager layoutManager);
    }

    /**
     * dp转px
     */
    public static int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel by adding 0.5 before truncating: 50 dp at density 2.75 gives
        // 137.5 + 0.5, which is 138 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private final int SPANCOUNT = 4;// 网格显示个数 4


    private class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView categoryName; // 类型名
        private RecyclerView rc_main;//  子列表

        public MyViewHolder(View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.tv_01);
            rc_main = itemView.findViewById(R.id.rc_main);
        }
    }


    /**
     * 图标上按钮的点击事件
     */
    public interface AddOnClickListener {
        /**
         * Arguments arrive in this order: the tapped grid's adapter, the tapped view, the category
         * row, then the cell index within that grid.
         */
        void onItemChildClick(BaseQuickAdapter adapter, View view, int i, int i1);
    }

    private AddOnClickListener addOnClickListener;

    public void setChildAddOnClickListener(AddOnClickListener addOnClickListener) {
        this.addOnClickListener = addOnClickListener;
    }

    private ItemOnClickListener itemOnClickListener;

    /**
     * listView Item点击事件
     */
    public interface ItemOnClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int i, int i1);
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }
}
