/*
 * Shows a paged list of detail rows for one selected matter of one selected company, with keyword
 * search and load-more. The company and matter arrive as serializable extras, and each page is
 * fetched through AuthorOperatePresenter, whose result comes back to onGetAuthorSuccess or
 * onGetAuthorFailure. The fields page, total and mData are shared by the request, the load-more
 * listener and the callbacks: page is the last page asked for, total is the record count the
 * server reported, and mData holds the rows the adapter shows.
 */
package com.symetor.fintech.app.commons.ga.ui.authrize;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUC99005RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc99005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AuthorOperatePresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGetAuthorView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.authrize.adapters.MatterDetailsAdapter;
import com.symetor.fintech.app.commons.ga.ui.authrize.beans.AuthBean;
import com.symetor.fintech.app.commons.ga.ui.authrize.beans.MatterDetailsBean;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情list
 *
*/
public class MatterDatailsActivity extends GABaseActivity implements IGetAuthorView {
    /**
     * Row list owned by the activity and handed to the adapter; each page is appended to it and a
     * new search empties it.
     */
    private List<MatterDetailsBean> mData;
    private LinearLayoutManager mLinearLayoutManager;
    private MatterDetailsAdapter mAdapter;

    private TextView company_text;
    private TextView materrTitle;
    private String list2;
    private RecyclerView mRecyclerView;
    private GspUc99005ResponseBean.List3Bean selectCompany;
    private AuthBean selectItem;
    private AuthorOperatePresenter presenter;
    private EditText search_tv;

    /**
     * Page numbers start at 1; together with the fixed page size of 10 and total they decide
     * whether another page exists.
     */
    private int page = 1;
    private View empty;
    /**
     * Stays 0 until a non-empty page arrives, so before that the load-more listener asks for
     * nothing more.
     */
    private int total = 0;
    @Override
    protected int getLayout() {
        return R.layout.activity_matter_datails;
    }
    
    @Override
    protected void initView() {
        // init reads names from both objects right away, so the launching screen must supply them
        // under these keys.
        Bundle b = getIntent().getExtras();
        selectCompany = (GspUc99005ResponseBean.List3Bean) b.getSerializable("selectCompany");
        selectItem = (AuthBean) b.getSerializable("selectItem");
    }

    @Override
    protected void init() {
        presenter = new AuthorOperatePresenter(this);
        mData = new ArrayList<>();
        empty = findViewById(R.id.empty);
        search_tv = (EditText) findViewById(R.id.search_tv);
        // The first page goes out with whatever text the search box holds at start; requestDetails
        // only adds it as a filter when it is not empty.
        requestDetails(search_tv.getText().toString(),page);

        company_text = (TextView) findViewById(R.id.company_text);
        company_text.setText(selectCompany.getEnterpriseName());

        materrTitle = (TextView) findViewById(R.id.materrTitle);
        materrTitle.setText(selectItem.getMatterIdTitle());

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mAdapter = new MatterDetailsAdapter(mData,this);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page only while the pages loaded so far cover fewer than total
                // rows; with total 25, pages 1 and 2 trigger a request (10 < 25, 20 < 25) and page
                // 3 does not (30 >= 25).
                if(page*10<total){
                    page++;
                    requestDetails(search_tv.getText().toString(),page);
                }
            }
        });
        search_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (search_tv.getText().toString().length() > 0) {
                        ((InputMethodManager) search_tv.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // A new search restarts at page 1 and drops the old rows first, so results
                        // of different queries are not mixed.
                        page = 1;
                        mData.clear();
                        mAdapter.notifyDataSetChanged();
                        requestDetails(search_tv.getText().toString(),page);
                    } else {
                        // An empty box on the search key only shows a message and sends no
                        // request.
                        showToast("搜索内容不能为空");
                    }
                }
                // Returning false leaves the editor action unconsumed.
                return false;
            }
        });
    }

    private void loadMoreData(List<MatterDetailsBean>  list) {
        mData.addAll(list);
        // setNewData receives the same list the adapter already holds, after the new page was
        // appended to it.
        mAdapter.setNewData(mData);
        mAdapter.loadMoreComplete();
        // After the last page, loadMoreEnd stops further load-more calls; with total 25 this
        // happens once page 3 has arrived (30 >= 25).
        if(page*10>=total){
            mAdapter.loadMoreEnd(true);
        }
    }
    public void requestDetails(String queryField,int page) {
        GspUC99005RequestBean request = new GspUC99005RequestBean();
        request.setPageNum(page);
        // The page size 10 must match the factor 10 used in the load-more checks.
        request.setPageSize(10);
        request.setUserType(MemoryData.getInstance().getUserInfo().getUser_Type() + "");
        request.setUserId(MemoryData.getInstance().getUserInfo().getLoginAccountId());
        request.setMatterId(selectItem.getMatterId());
        request.setQueryType("2");
        request.setUsco(selectCompany.getUsco());
        request.setPath(selectCompany.getPath());
        if (StringUtil.isNotEmpty(queryField, true)) {
            request.setQueryField(queryField);
        }
        // The response is read in onGetAuthorSuccess, which does not look at the request code.
        presenter.getAuthorInfo(request, 4097);
    }

    @Override
    public void onGetAuthorSuccess(int requestCode, Object result) {
        // The result is turned into text and parsed as a JSON object; the rows come as the JSON
        // string in list2 and the record count in txnCommCom.totalRec.
        JSONObject dataJson = JSON.parseObject(result + "");
        String list2 = dataJson.getString("list2");
        // An empty list2 hides the list and shows the empty view, without touching total or the
        // rows already in mData.
        if (StringUtil.isEmpty(list2, true)) {
            empty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            String txnCommcom = dataJson.getString("txnCommCom");
            // totalRec is parsed with Integer.parseInt, so a non-numeric value throws a
            // NumberFormatException here.
            total = Integer.parseInt(JSON.parseObject(txnCommcom).getString("totalRec"));
            List<MatterDetailsBean> listBeans1 = JSON.parseArray(list2, MatterDetailsBean.class);
            loadMoreData( listBeans1);
        }
    }

    @Override
    public void onGetAuthorFailure(int requestCode, String errMsg) {
        // A failed later page marks load-more as failed and keeps the rows already shown.
        if (page > 1) {
            // Stepping page back makes the next load-more request ask for the same page again.
            page--;
            mAdapter.loadMoreFail();
            return;
        }
        // When the first page fails there is nothing to show, so the empty view replaces the list.
        empty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

}
