/*
 * Shows a paged list of authorization items for a chosen company, ten per page. initView reads the
 * chosen company, the company beans and their display names from the intent extras, and init needs
 * these, since it reads selectCompany. init wires the views and requests page 1.
 * onGetAuthorSuccess parses the JSON and appends the rows to authBeans. Load-more, the keyboard
 * search action and picking a company from the dialog all reuse the shared page, total and
 * authBeans fields: each either advances page or resets it to 1 and clears the rows before calling
 * requestUC99005. Tapping a row opens MatterDatailsActivity with the company and the tapped item.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.base.widget.dialog.DialogFactory;
import com.symetor.fintech.app.commons.base.widget.dialog.ItemsDialog;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUC99005RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc99005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AuthorOperatePresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGetAuthorView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.authrize.adapters.MatterListAdapter;
import com.symetor.fintech.app.commons.ga.ui.authrize.beans.AuthBean;
import com.symetor.fintech.app.commons.ga.ui.authrize.widget.MyDecoration;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 事项清单
 */

public class AuthMatterListActivity extends GABaseActivity implements IGetAuthorView,ItemsDialog.OnDialogItemClickListener{
    private AuthorOperatePresenter presenter;
    private RelativeLayout select_company;
    private RecyclerView mRecyclerView;
    private MatterListAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private TextView company_text;
    private View empty;
    private EditText search_tv;
    /**
     * Display names for the company dialog; onDialogItemClick indexes listBeans with the chosen
     * position, so both lists must line up entry for entry.
     */
    private List<String> list=new ArrayList<>();
    /**
     * 1-based page number; total holds totalRec from the latest successful response and drives the
     * paging checks.
     */
    private int page=1;
    private int total=0;
    private GspUc99005ResponseBean.List3Bean selectCompany;
    private List<GspUc99005ResponseBean.List3Bean> listBeans =new ArrayList<>();
    private List<AuthBean> authBeans =new ArrayList<>();
    @Override
    protected int getLayout() {
        return R.layout.activity_auth_matter_list;
    }

    @Override
    protected void initView() {
        Bundle b = getIntent().getExtras();
        // All three extras are cast without checks, so the caller must supply these keys with
        // matching types.
        selectCompany= (GspUc99005ResponseBean.List3Bean) b.getSerializable("selectCompany");
        listBeans= (List<GspUc99005ResponseBean.List3Bean>) b.getSerializable("listBeans");
        list= (List<String>) b.getSerializable("companyList");
    }


    @Override
    protected void init() {
        presenter=new AuthorOperatePresenter(this);
        select_company= (RelativeLayout) findViewById(R.id.select_company);
        select_company.setOnClickListener(this);
        empty=findViewById(R.id.empty);
        search_tv=(EditText) findViewById(R.id.search_tv);
        // The first request uses whatever the search box holds, and queryField is left out when it
        // is blank.
        requestUC99005(search_tv.getText().toString(),page);
        company_text=findViewById(R.id.company_text);
        company_text.setText(selectCompany.getEnterpriseName());
        mRecyclerView=(RecyclerView)findViewById(R.id.recyclerview);
        mAdapter=new MatterListAdapter(authBeans,this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectCompany",selectCompany);
                // The position indexes authBeans, the same list the adapter was built on.
                bundle.putSerializable("selectItem",(Serializable) authBeans.get(position));
                startActivity(MatterDatailsActivity.class,bundle);
            }
        });
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With a page size of 10 and a total of 25, pages 2 and 3 are requested (10<25,
                // 20<25); after page 3, 30>=25 stops further loads.
                if( page * 10 < total){
                    page++;
                    requestUC99005(search_tv.getText().toString(),page);
                }
            }
        });

        search_tv.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false lets the default editor
                // handling still run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    //关闭软键盘
                    InputMethodManager imm = (InputMethodManager) search_tv.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    // Resetting page and clearing the rows first keeps a new search from appending
                    // to earlier results.
                    page=1;
                    authBeans.clear();
                    mAdapter.notifyDataSetChanged();
                    requestUC99005(search_tv.getText().toString(),page);
                }
                return false;
            }
        });

    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.select_company) {
            DialogFactory.getItemsDialog(this, "选择公司", list, 1, this).show();
        }
    }

    @Override
    public void onDialogItemClick(int requestCode, int position, String item) {
        // A negative position falls back to the first company.
        if (position < 0) {
            position = 0;
        }

        switch (requestCode) {
            case 1:
                company_text.setText(item);
                // Switching company restarts paging from page 1 with the current search text.
                selectCompany=listBeans.get(position);
                page=1;
                authBeans.clear();
                mAdapter.notifyDataSetChanged();
                requestUC99005(search_tv.getText().toString(),page);
                break;
        }
    }
    /**
     * Appends the page, resets the adapter to the same growing list and ends loading more once
     * every record is fetched; for example, a total of 8 ends it after page 1 because 10>=8.
     */
    private void loadMoreData(List<AuthBean> authBeanList){
        authBeans.addAll(authBeanList);
        mAdapter.setNewData(authBeans);
        mAdapter.loadMoreComplete();
        if(page * 10 >= total){
            mAdapter.loadMoreEnd(true);
        }

    }

    /**
     * The page size of 10 here must match the 10 used in the paging checks. The page parameter
     * shadows the field.
     */
    private void requestUC99005(String queryField,int page) {
        GspUC99005RequestBean request = new GspUC99005RequestBean();
        request.setPageNum(page);
        request.setPageSize(10);
        request.setUserType(MemoryData.getInstance().getUserInfo().getUser_Type() + "");
        request.setUserId(MemoryData.getInstance().getUserInfo().getLoginAccountId());
        request.setQueryType("1");
        request.setUsco(selectCompany.getUsco());
        request.setPath(selectCompany.getPath());
        request.setQueryLv("00");
        // queryField is sent only when StringUtil.isNotEmpty accepts the text.
        if (StringUtil.isNotEmpty(queryField,true)) {
            request.setQueryField(queryField);
        }
        // Results arrive in onGetAuthorSuccess or onGetAuthorFailure; neither callback checks the
        // request code 4097.
        presenter.getAuthorInfo(request, 4097);
    }

    @Override
    public void onGetAuthorSuccess(int requestCode, Object result) {
        // Expects an object whose list1 array holds, in its first element, a list11 string of item
        // JSON, plus a txnCommCom object carrying totalRec.
        JSONObject dataJson = JSON.parseObject(result+"");
        String list1 = dataJson.getString("list1");
        JSONArray jsonArray = JSON.parseArray(list1);
        String list=JSON.parseObject(jsonArray.getString(0)).getString("list11");

        // An empty list11 on any page switches to the empty view.
        if (StringUtil.isEmpty(list,true)) {
            empty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }else{
            mRecyclerView.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            String txnCommcom=dataJson.getString("txnCommCom");
            // parseInt throws if totalRec is missing or not numeric.
            total=Integer.parseInt(JSON.parseObject(txnCommcom).getString("totalRec"));
            List<AuthBean> authBeanList = JSON.parseArray(list,AuthBean.class);
            if(authBeanList!=null && authBeanList.size()>0){
                mRecyclerView.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
                loadMoreData(authBeanList);
            }else{
                empty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onGetAuthorFailure(int requestCode, String type) {
        // A failure on a later page marks load-more as failed and keeps the loaded rows; a failure
        // on the first page replaces the list with the empty view.
        if (page > 1) {
            // Undoing the increment made by load-more lets the next load-more retry the same page
            // number.
            page--;
            mAdapter.loadMoreFail();
            return;
        }
        empty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);

    }
}
