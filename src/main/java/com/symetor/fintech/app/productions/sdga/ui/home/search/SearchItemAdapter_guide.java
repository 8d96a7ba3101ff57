/*
 * Shows a single "相关指南" card in a vlayout page. flesh stores at most three search results, the
 * full result count, the keyword and the type, then asks for a rebind. onBindViewHolder fills that
 * one card. It shows or hides the more link by the full count and nests a one-column list, built
 * by HorizontalAdapter over the same stored list. A tap on the more link goes through MyListener,
 * which opens SearchMoreActivity with the type, a title and the keyword so that screen can load
 * the whole list.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10007ResponseBean;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.BaseRecyclerAdapter;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchItemAdapter_guide extends DelegateAdapter.Adapter<BaseRecyclerHolder> {
    /**
     * The constructor replaces this initial list with the caller's list, so flesh clears and
     * refills the caller's list object.
     */
    private List<GspYypthl10007ResponseBean.Lists.Info_list> mData=new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    protected LayoutInflater mInflater;
    public Activity mContext;
    private String type;
    private String keyword;

    public SearchItemAdapter_guide(Activity context, SingleLayoutHelper mLayoutHelper, List<GspYypthl10007ResponseBean.Lists.Info_list> mData) {
        this.mLayoutHelper=mLayoutHelper;
        mInflater=LayoutInflater.from(context);
        mContext=context;
        this.mData=mData;
    }

    /**
     * Replaces the shown items with the first three of mServersList while size keeps the full
     * count. For example, 7 results leave 3 items in mData and size at 7. The key and type are
     * kept for the more screen.
     */
    public void flesh(List<GspYypthl10007ResponseBean.Lists.Info_list> mServersList,String type,String key){
        if(!mData.isEmpty()){
            mData.clear();
        }
        keyword=key;
        size=mServersList.size();
        this.type=type;
        // addAll puts the selected elements into mData itself, so mData does not keep a subList
        // view of mServersList.
        mData.addAll(mServersList.size()>3?mServersList.subList(0,3):mServersList);
        notifyDataSetChanged();
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }
    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(mInflater.inflate(R.layout.search_layout_3,parent,false));
    }
    /**
     * Full result count from the last flesh call, not capped at three. onBindViewHolder uses it to
     * tell whether there are more results than the card shows.
     */
    private int size;
    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        // The title is set before the data check, so both the filled and the empty card show it.
        ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title),"相关指南");
        if(mData!=null&&!mData.isEmpty()){
            // The more link gets a listener with no item, so MyListener only uses the type and
            // keyword fields for it.
            holder.getTextView(R.id.tv_more).setOnClickListener(new MyListener(null));
            // Up to three results all fit in the card, so the more link appears only from four
            // upward: size 3 hides it and size 4 shows it.
            if(size<4){
                ViewSetValueUtil.setVisibility(holder.getTextView(R.id.tv_more),View.GONE);
            }else{
                ViewSetValueUtil.setVisibility(holder.getTextView(R.id.tv_more),View.VISIBLE);
            }
            RecyclerView recyclerView=(RecyclerView) holder.getView(R.id.mRecycleView);
            // A one-column grid lays the rows out vertically. A new HorizontalAdapter is built on
            // every bind and reads mData directly, so a rebind after flesh shows the current
            // items.
            GridLayoutManager manager = new GridLayoutManager(mContext, 1);
            HorizontalAdapter adapter=new HorizontalAdapter(mContext, mData);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            ViewSetValueUtil.setVisibility(holder.getTextView(R.id.tv_nodata),View.GONE);
        }else{
            // With no items, the more link is hidden and the no-data text is shown instead of the
            // list.
            ViewSetValueUtil.setVisibility(holder.getTextView(R.id.tv_more),View.GONE);
            ViewSetValueUtil.setVisibility(holder.getTextView(R.id.tv_nodata),View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Always one card for this section, so the title and the empty message show even when
        // there are no results.
        return 1;
    }

    /**
     * Binds each stored item into a row showing its short name. Each row's root view gets a
     * MyListener carrying that item.
     */
    class HorizontalAdapter extends BaseRecyclerAdapter<GspYypthl10007ResponseBean.Lists.Info_list>{
        private Activity context;
        private List<GspYypthl10007ResponseBean.Lists.Info_list> list;

        public HorizontalAdapter(Activity ctx, List<GspYypthl10007ResponseBean.Lists.Info_list> list) {
            super(ctx, list);
            this.list=list;
            context=ctx;
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.search_layout_4_itme_1;
        }

        @Override
        protected void bindData(BaseRecyclerHolder holder, int position, GspYypthl10007ResponseBean.Lists.Info_list item) {
            if(item!=null){
                ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title),item.getShort_matter_name());
                holder.getItemView().setOnClickListener(new MyListener(item));
            }
        }
    }

    /**
     * Dispatches clicks by the clicked view's id. Only the tv_more branch starts anything: it
     * launches the full-list screen.
     */
    class MyListener implements View.OnClickListener {
        private GspYypthl10007ResponseBean.Lists.Info_list item;

        public MyListener(GspYypthl10007ResponseBean.Lists.Info_list item){
            this.item=item;
        }
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_item:
                    if(item!=null){
                        if(item!=null){
                        }
                    }
                    break;
                case R.id.tv_more:
                    // SearchMoreActivity reads these same keys, "Type", "Title" and "keyword", so
                    // the names must match on both sides. The type and keyword are the values from
                    // the last flesh call.
                    Intent intent=new Intent(mContext,SearchMoreActivity.class);
                    intent.putExtra("Type",type);
                    intent.putExtra("Title","相关指南");
                    intent.putExtra("keyword",keyword);
                    mContext.startActivity(intent);
                    break;
            }
        }
    }


}
