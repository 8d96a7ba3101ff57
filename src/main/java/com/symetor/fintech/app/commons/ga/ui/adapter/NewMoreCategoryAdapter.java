/*
 * Builds a vlayout section of categories, with one row per Children entry. Each row shows the
 * category name above a nested four-column grid of that category's SematterList items. Binding a
 * row creates a new grid adapter, forwards the grid's scroll changes on API 23 and later, and
 * wraps its item and child clicks so that listeners receive both the category position and the
 * item's position inside the grid. setData replaces the category list and rebinds every row.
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
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 *    更多分类其他部分adapter
 *
 */
public class NewMoreCategoryAdapter extends DelegateAdapter.Adapter {
    /**
     * Must be non-null whenever rows are counted, since getItemCount reads its size directly.
     */
    private List<GspYypthl10001ResponseBean.Children> list;

    private Context context;
    private LayoutHelper layoutHelper;
    //定义网格布局的列数
    private final int SPANCOUNT = 4;
    /**
     * Receives the scroll changes of each row's nested grid; when it is null, they are ignored.
     */
    private MyOnScrollChangeListener listener;


    private AddOnClickListener addOnClickListener;
    private ItemOnClickListener itemOnClickListener;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public NewMoreCategoryAdapter(Context context, LayoutHelper layoutHelper, List<GspYypthl10001ResponseBean.Children> list) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same view type, so all rows share one holder layout and can be
        // recycled between categories.
        return 5;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the same more_recommend_you layout as MoreRecommend2YouAdapter; this holder
        // uses its tv_01 and rc_main views.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.more_recommend_you, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;


        // Rows after the first get their name view's top set to 50dp converted to pixels; at
        // density 2.0 that is 50 × 2.0 + 0.5 = 100.5, truncated to 100.
        if (position != 0) {
            myViewHolder.categoryName.setTop(dip2px(context, 50));
        }
        myViewHolder.categoryName.setText(list.get(position).getClassiName());
        GridLayoutManager layoutManage = new GridLayoutManager(context, SPANCOUNT);
        myViewHolder.rc_main.setLayoutManager(layoutManage);
        List<GspYypthl10001ResponseBean.Children.SematterList> matteres = list.get(position).getSematterList();
        NewMoreGridleAdapter2 moreCategoryGridleAdapter = new NewMoreGridleAdapter2(context, matteres);
        myViewHolder.rc_main.setAdapter(moreCategoryGridleAdapter);
        // Reads back the GridLayoutManager just set. The cast holds because GridLayoutManager
        // extends LinearLayoutManager, and the final reference is passed to the scroll listener.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) myViewHolder.rc_main.getLayoutManager();
        // View.setOnScrollChangeListener exists only from API 23 (M), so on older devices no
        // scroll changes are forwarded.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            myViewHolder.rc_main.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (listener != null) {
                        listener.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY, layoutManager);
                    }
                }
            });
        }

        moreCategoryGridleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int childPosition) {
                if (itemOnClickListener != null) {
                    // position is the category row captured at bind time, and childPosition is the
                    // index within that row's grid. The listener can therefore find the item as
                    // list.get(position).getSematterList().get(childPosition).
                    itemOnClickListener.onItemClick(adapter, view, position, childPosition);
                }

            }
        });
        moreCategoryGridleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int childPosition) {
                if (addOnClickListener != null) {
                    addOnClickListener.onItemChildClick(adapter, view, position, childPosition);
                }

            }
        });

    }

    private class MyViewHolder extends RecyclerView.ViewHolder {


        private RecyclerView rc_main;
        private TextView categoryName;


        public MyViewHolder(View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.tv_01);
            rc_main = itemView.findViewById(R.id.rc_main);

        }
    }

    @Override
    public int getItemCount() {
        // One row per category; a null list throws here.
        return list.size();
    }

    /**
     * Returns this so the call can be chained.
     */
    public NewMoreCategoryAdapter setData(List<GspYypthl10001ResponseBean.Children> list) {
        this.list = list;
        notifyDataSetChanged();
        return this;
    }

    public void setMyOnScrollChangeListener(MyOnScrollChangeListener listener) {
        this.listener = listener;
    }

    public interface MyOnScrollChangeListener {
        void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY, LinearLayoutManager layoutManager);
    }

    /**
     * Converts dp to pixels, rounded to the nearest whole pixel by adding 0.5 before truncating.
     * For example, 50dp at density 1.5 gives 75.5, which is cast to 75.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setChildAddOnClickListener(AddOnClickListener addOnClickListener) {
        this.addOnClickListener = addOnClickListener;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public interface AddOnClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position, int childPosition);
    }

    public interface ItemOnClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position, int childPosition);
    }

}
