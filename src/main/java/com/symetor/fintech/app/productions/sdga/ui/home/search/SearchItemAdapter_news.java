/*
 * Shows a single "相关资讯" card in a vlayout page. flesh keeps at most three results, the full result
 * count, the keyword and the type, then asks for a rebind. onBindViewHolder fills that one card.
 * It wires the more link to open SearchMoreActivity, shows or hides that link by the full count,
 * and nests a one-column list of the kept items built by HorizontalAdapter. The kept list is the
 * list object passed to the constructor, and both the card and the nested adapter read it.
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

public class SearchItemAdapter_news extends DelegateAdapter.Adapter<BaseRecyclerHolder> {
    /**
     * Overwritten by the constructor, so flesh works on the caller's list object.
     */
    private List<GspYypthl10007ResponseBean.Lists.Info_list> mData=new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    protected LayoutInflater mInflater;
    public Activity mContext;
    private String type;
    private String keyword;

    public SearchItemAdapter_news(Activity context, SingleLayoutHelper mLayoutHelper, List<GspYypthl10007ResponseBean.Lists.Info_list> mData) {
        this.mLayoutHelper=mLayoutHelper;
        mInflater=LayoutInflater.from(context);
        mContext=context;
        this.mData=mData;
    }

    /**
     * Keeps only the first three results for display while size records how many came back. For
     * example, 10 results give 3 rows and size 10, so the more link shows.
     */
    public void flesh(List<GspYypthl10007ResponseBean.Lists.Info_list> mServersList,String type,String key){
        if(!mData.isEmpty()){
            mData.clear();
        }
        keyword=key;
        size=mServersList.size();
        this.type=type;
        // The chosen elements are copied into mData, so mData holds no subList view of
        // mServersList.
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
     * Uncapped count from the last flesh call, compared with 4 in onBindViewHolder.
     */
    private int size;
    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title),"相关资讯");
        // The listener is attached on every bind, even when there is no data. It reads type and
        // keyword at click time, so it uses whatever the latest flesh stored.
        holder.getTextView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,SearchMoreActivity.class);
                intent.putExtra("Type",type);
                // The title extra becomes the toolbar title in SearchMoreActivity. The "Type" and
                // "keyword" keys must match what that activity reads.
                intent.putExtra("Title","相关资讯");
                intent.putExtra("keyword",keyword);
                mContext.startActivity(intent);
            }
        });

        if(mData!=null&&!mData.isEmpty()){
            holder.getTextView(R.id.tv_more);
            // Three or fewer results are all shown already, so the link only appears from four
            // upward: size 3 hides it and size 5 shows it.
            if(size<4){
                ViewSetValueUtil.setVisibility(holder.getTextView(R.id.tv_more),View.GONE);
            }else{
                ViewSetValueUtil.setVisibility(holder.getTextView(R.id.tv_more),View.VISIBLE);
            }
            RecyclerView recyclerView=(RecyclerView) holder.getView(R.id.mRecycleView);
            // A one-column grid gives a plain vertical list. A fresh HorizontalAdapter over mData
            // on each bind picks up the latest flesh.
            GridLayoutManager manager = new GridLayoutManager(mContext, 1);
            HorizontalAdapter adapter=new HorizontalAdapter(mContext, mData);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            ViewSetValueUtil.setVisibility(holder.getTextView(R.id.tv_nodata),View.GONE);
        }else{
            // An empty or null list hides the more link and shows the no-data text.
            ViewSetValueUtil.setVisibility(holder.getTextView(R.id.tv_more),View.GONE);
            ViewSetValueUtil.setVisibility(holder.getTextView(R.id.tv_nodata),View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The section is always one card, so the empty state stays visible when there are no
        // results.
        return 1;
    }

    /**
     * Row adapter for the nested list. Each row shows the item's short name, and only the title
     * view receives a MyListener for that item.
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
            return R.layout.search_layout_1_itme_1;
        }

        @Override
        protected void bindData(BaseRecyclerHolder holder, int position, GspYypthl10007ResponseBean.Lists.Info_list item) {
            if(item!=null){
                holder.getTextView(R.id.tv_title).setOnClickListener(new MyListener(item));
                ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title),item.getShort_matter_name());
            }
        }
    }

    /**
     * Row click handler keyed on the clicked view's id; it only reacts to the tv_title id.
     */
    class MyListener implements View.OnClickListener {
        private GspYypthl10007ResponseBean.Lists.Info_list item;

        public MyListener(GspYypthl10007ResponseBean.Lists.Info_list item){
            this.item=item;
        }
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_title:
                    if(item!=null){

                    }
                    break;
            }
        }
    }


}
