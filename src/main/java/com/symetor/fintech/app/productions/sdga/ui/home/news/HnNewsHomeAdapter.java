/*
 * Renders a single home-page block holding an auto-scrolling news headline ticker and a more link,
 * as a one-item vlayout delegate adapter. flesh supplies the titles and their response objects and
 * triggers a rebind. onBindViewHolder styles the ticker and wires two kinds of tap: a headline
 * opens its response's static URL in a web view, and more opens HnNewListActivity with the whole
 * response list serialised as JSON. The bound ticker is kept in a field so that onStopScroll can
 * halt it, which requires that a bind has already happened.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.news;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.presenter.Xwzx00001Response;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseWebViewActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.BaseRecyclerHolder;
import com.symetor.fintech.app.productions.sdga.widget.VerticalScrollTextView;

import java.util.ArrayList;
import java.util.List;

public class HnNewsHomeAdapter extends DelegateAdapter.Adapter<BaseRecyclerHolder> {

    protected LayoutInflater mInflater;
    private LayoutHelper mLayoutHelper;
    private ArrayList<String> mTitlesList = new ArrayList<String>();

    private List<Xwzx00001Response> xwzx00001Responses;

    private BaseActivity mContext;

    /**
     * Set on each bind so onStopScroll can reach the ticker currently on screen.
     */
    private VerticalScrollTextView home_news_autoscroll_txt;

    public HnNewsHomeAdapter(BaseActivity context, Fragment fragment, SingleLayoutHelper mLayoutHelper) {
        this.mContext = context;
        this.mLayoutHelper = mLayoutHelper;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * newsList and xwzx00001Responses must be index-aligned, because a ticker tap uses the clicked
     * title's position to look up the response; for example, tapping title 2 opens the static URL
     * of response 2.
     */
    public void flesh(ArrayList<String> newsList, List<Xwzx00001Response> xwzx00001Responses) {
        mTitlesList = newsList;
        this.xwzx00001Responses = xwzx00001Responses;
        notifyDataSetChanged();
    }

    @Override public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseRecyclerHolder holder = new BaseRecyclerHolder(mInflater.inflate(R.layout.home_news, parent,
                        false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        home_news_autoscroll_txt = (VerticalScrollTextView) holder.getView(R.id.home_news_autoscroll_txt);
        //set the style
        home_news_autoscroll_txt.setTextStyle(14F, 0, mContext.getResources().getColor(R.color.c_home_news));
        //set click listener
        home_news_autoscroll_txt.setOnItemClickListener(new VerticalScrollTextView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext,YnBaseWebViewActivity.class);
                // position here is the ticker's item index, not the adapter position, which is
                // always 0.
                intent.putExtra("url",xwzx00001Responses.get(position).getStaticUrl());
                mContext.startActivity(intent);
            }
        });
        //更多点击事件
        holder.getView(R.id.home_new_layout_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,HnNewListActivity.class);
                // The list is passed as a JSON string and parsed back into the same type by
                // HnNewListActivity.initVariables.
                intent.putExtra(HnNewListActivity.KEY, JSON.toJSONString(xwzx00001Responses));
                mContext.startActivity(intent);
            }
        });
        // With no titles, the ticker is neither filled nor started, so an earlier text list stays
        // as it was.
        if(!mTitlesList.isEmpty()){
            home_news_autoscroll_txt.setTextList(mTitlesList);
            home_news_autoscroll_txt.startAutoScroll();
        }
    }

    @Override public int getItemCount() {
        // The whole news block is one item, so onCreateViewHolder and onBindViewHolder run for
        // position 0 only.
        return 1;
    }

    public void onStopScroll() {
        // Depends on onBindViewHolder having stored the ticker; before the first bind the field is
        // null.
        home_news_autoscroll_txt.stopAutoScroll();
    }
}
