/*
 * Shows a full-screen list of news items that arrive as a JSON array string in an Intent extra.
 * initVariables parses the extra into Xwzx00001Response objects, and initView then hands that list
 * to HnNewstListAdapter in a vertical RecyclerView, so initView relies on initVariables having
 * filled list first.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.news;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.presenter.Xwzx00001Response;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;

import java.util.List;

/**
 * 新闻列表页面
 */
public class HnNewListActivity extends YnBaseActivity {
    /**
     * Extra name under which the caller puts the JSON array; HnNewsHomeAdapter's more button
     * writes it with the full response list.
     */
    public static final String KEY = "HnNewListActivity_KEY";

    private List<Xwzx00001Response> list;

    @Override
    public boolean needLogin() {
        // The news list can be opened without a signed-in user.
        return false;
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        String jsonStr = getIntent().getStringExtra(KEY);
        // Each array element becomes one response object whose fields are filled from the matching
        // JSON keys.
        list = JSON.parseArray(jsonStr,Xwzx00001Response.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_newslist;
    }

    @Override
    protected void initView(){
        RecyclerView news_recycler = (RecyclerView) findViewById(R.id.news_recycler);
        news_recycler.setLayoutManager(new LinearLayoutManager(this));
        HnNewstListAdapter hnNewstListAdapter = new HnNewstListAdapter(this,list);
        news_recycler.setAdapter(hnNewstListAdapter);
    }
}
