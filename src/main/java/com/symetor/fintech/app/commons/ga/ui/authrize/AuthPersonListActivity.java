/*
 * Shows a paged list of authorized persons for the selected company, filtered by level tabs and a
 * search box, and lets the user open, delete or start adding an authorization. initView takes the
 * company, the company list and the picker names from the intent extras, and init wires the views
 * and listeners. Every reload resets page to 1, clears matterListBeans and calls requestUC99005;
 * the presenter answers through onGetAuthorSuccess or onGetAuthorFailure, keyed by request code.
 * The fields page, total and queryLv tie the requests to the load-more checks, and delPosition
 * carries the row chosen for deletion to the UC99007 branch.
 */
package com.symetor.fintech.app.commons.ga.ui.authrize;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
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
import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.base.widget.dialog.DialogFactory;
import com.symetor.fintech.app.commons.base.widget.dialog.ItemsDialog;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUC99005RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUC99007RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc99005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AuthorOperatePresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGetAuthorView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.authrize.adapters.AuthPersonListAdapter;
import com.symetor.fintech.app.commons.ga.ui.authrize.beans.MatterListBean;
import com.symetor.fintech.app.commons.ga.ui.authrize.util.SaveDataUtil;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * :授权人列表
 */
public class AuthPersonListActivity extends GABaseActivity implements IGetAuthorView, AuthPersonListAdapter.IonSlidingViewClickListener, ItemsDialog.OnDialogItemClickListener {

    /**
     * 授权人列表查询
     */
    public static final int UC99005 = 0x1001;

    /**
     * 删除授权信息
     */
    public static final int UC99007 = 0x1003;

    /**
     * 授权信息添加
     */
    public static final int UC990052 = 0x10012;

    /**
     * Names shown in the company picker; onDialogItemClick uses the picked position to index
     * listBeans, so both extras must be in the same order.
     */
    private List<String> list = new ArrayList<>();
    private Context mContext;
    private EditText search_tv;
    private RecyclerView mRecyclerView;
    private AuthPersonListAdapter mAdapter;
    private TextView tab1, tab2, tab3, add, add1;
    private RelativeLayout select_company;
    private TextView company_text;
    private AuthorOperatePresenter presenter;
    private View view1, view2, view3;
    /**
     * The company being listed; its lv, usco and path decide whether the add controls show and
     * feed every query.
     */
    private GspUc99005ResponseBean.List3Bean selectCompany = new GspUc99005ResponseBean.List3Bean();
    private List<GspUc99005ResponseBean.List3Bean> listBeans = new ArrayList<>();
    private List<MatterListBean> matterListBeans = new ArrayList<>();
    //查询层级，"00"为查询全部
    private String queryLv = "01";
    /**
     * Index of the row the user confirmed for deletion, read back to remove that row when the
     * UC99007 result arrives.
     */
    private int delPosition;
    private View empty;
    /**
     * 1-based page of the latest list request; with total (totalRec from the last non-empty
     * response) and the fixed size of 10, it decides whether more pages remain.
     */
    private int page = 1;
    private int total = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_auth_person_list;
    }

    @Override
    protected void initView() {
        mContext = this;
        // The extras are read only when present, so without them the default empty company and
        // lists stay in place.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            selectCompany = (GspUc99005ResponseBean.List3Bean) b.getSerializable("selectCompany");
            listBeans = (List<GspUc99005ResponseBean.List3Bean>) b.getSerializable("listBeans");
            list = (List<String>) b.getSerializable("companyList");
        }
    }

    @Override
    protected void init() {
        presenter = new AuthorOperatePresenter(this);
        empty = findViewById(R.id.empty);
        search_tv = findViewById(R.id.search_tv);

        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AuthPersonListAdapter(matterListBeans, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        tab1 = findViewById(R.id.tab1);
        tab2 = findViewById(R.id.tab2);
        tab3 = findViewById(R.id.tab3);
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        add = findViewById(R.id.add);
        add.setOnClickListener(this);
        add1 = findViewById(R.id.add1);

        // A company of level "3" hides both add controls; onDialogItemClick applies the same rule
        // when another company is picked.
        if ("3".equals(selectCompany.getLv())) {
            add.setVisibility(View.GONE);
            add1.setVisibility(View.GONE);
        }
        select_company = findViewById(R.id.select_company);
        select_company.setOnClickListener(this);
        company_text = findViewById(R.id.company_text);
        company_text.setText(selectCompany.getEnterpriseName());

        search_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query, and an empty box shows a
                // toast instead; returning false leaves the event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (search_tv.getText().toString().length() > 0) {
                        InputMethodManager imm = (InputMethodManager) search_tv.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // Paging is reset and the list cleared first, so search results replace
                        // the current rows instead of being appended.
                        page = 1;
                        matterListBeans.clear();
                        mAdapter.notifyDataSetChanged();
                        requestUC99005(UC99005, "0", queryLv, search_tv.getText().toString(), page);
                    } else {
                        showToast("搜索内容不能为空");
                    }
                }
                return false;
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                // Example: with total 25, pages 1, 2 and 3 are requested; at page 3, 30 < 25 is
                // false, so no further request is made.
                if (page * 10 < total) {
                    page++;
                    requestUC99005(UC99005, "0", queryLv, search_tv.getText().toString(), page);
                }
            }
        });
    }

    /**
     * Appends a page to matterListBeans and hands the same list back to the adapter. Once page *
     * 10 reaches total, for example page 2 with total 20, loadMoreEnd stops further load-more
     * calls.
     */
    private void loadMoreData(List<MatterListBean> listBeans) {
        matterListBeans.addAll(listBeans);
        mAdapter.setNewData(matterListBeans);
        mAdapter.loadMoreComplete();
        if (page * 10 >= total) {
            mAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.add) {
            // The add button asks with level "00", which requestUC99005 turns into one page of up
            // to 100000 rows; the reply goes to the UC990052 branch, which opens the add screen.
            requestUC99005(UC990052, "0", "00", "", page);
        } else if (view.getId() == R.id.tab1) {
            // Each tab sets its level code ("01", "02" or "03"), resets paging, clears the list,
            // moves the highlight and underline to itself, and reloads.
            queryLv = "01";
            page = 1;
            matterListBeans.clear();
            mAdapter.notifyDataSetChanged();
            tab1.setTextColor(getResources().getColor(R.color.app_blue));
            tab2.setTextColor(getResources().getColor(R.color.black));
            tab3.setTextColor(getResources().getColor(R.color.black));
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.INVISIBLE);
            view3.setVisibility(View.INVISIBLE);
            requestUC99005(UC99005, "0", queryLv, search_tv.getText().toString(), page);
        } else if (view.getId() == R.id.tab2) {
            queryLv = "02";
            page = 1;
            matterListBeans.clear();
            mAdapter.notifyDataSetChanged();
            requestUC99005(UC99005, "0", queryLv, search_tv.getText().toString(), page);
            tab2.setTextColor(getResources().getColor(R.color.app_blue));
            tab1.setTextColor(getResources().getColor(R.color.black));
            tab3.setTextColor(getResources().getColor(R.color.black));
            view2.setVisibility(View.VISIBLE);
            view1.setVisibility(View.INVISIBLE);
            view3.setVisibility(View.INVISIBLE);
        } else if (view.getId() == R.id.tab3) {
            queryLv = "03";
            page = 1;
            matterListBeans.clear();
            mAdapter.notifyDataSetChanged();
            requestUC99005(UC99005, "0", queryLv, search_tv.getText().toString(), page);
            tab3.setTextColor(getResources().getColor(R.color.app_blue));
            tab2.setTextColor(getResources().getColor(R.color.black));
            tab1.setTextColor(getResources().getColor(R.color.black));
            view3.setVisibility(View.VISIBLE);
            view2.setVisibility(View.INVISIBLE);
            view1.setVisibility(View.INVISIBLE);
        } else if (view.getId() == R.id.select_company) {
            // Request code 1 routes the picked name to the company case in onDialogItemClick.
            DialogFactory.getItemsDialog(this, "选择公司", list, 1, this).show();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The tapped row and the current company go to the details screen.
        bundle.putSerializable("listItem", matterListBeans.get(position));
        bundle.putSerializable("selectCompany", selectCompany);
        startActivity(PersonDetailsActivity.class, bundle);
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        // Deletion runs only after the user confirms in this dialog.
        new YesOrNoDialog(this, "温馨提示", "如果该授权人存在其他授权人及事项，本次操作将一并删除相应人员的事项办理权限，是否继续？", 0, new YesOrNoDialog.OnYesOrNoClickListener() {
            @Override
            public void onDialogButtonClick(int requestCode, boolean isPositive) {
                if (isPositive)
                    delAuthPerson(position);
            }
        }).show();
    }

    private void delAuthPerson(int position) {
        delPosition = position;
        GspUC99007RequestBean requestBean = new GspUC99007RequestBean();
        // The row's path, usco and userId identify the authorization to delete.
        requestBean.setPath(matterListBeans.get(position).getPath());
        requestBean.setUsco(matterListBeans.get(position).getUsco());
        requestBean.setUserId(matterListBeans.get(position).getUserId());
        presenter.deleteAuthorInfo(requestBean);
    }

    @Override
    public void onDialogItemClick(int requestCode, int position, String item) {
        // A negative position is clamped to 0, so the first company is used.
        if (position < 0) {
            position = 0;
        }
        switch (requestCode) {
            case 1://选择公司
                company_text.setText(item);
                page = 1;
                matterListBeans.clear();
                mAdapter.notifyDataSetChanged();
                // The position indexes listBeans and relies on it matching the order of the names
                // shown in the dialog.
                selectCompany = listBeans.get(position);
                if ("3".equals(selectCompany.getLv())) {
                    add.setVisibility(View.GONE);
                    add1.setVisibility(View.GONE);
                } else {
                    add.setVisibility(View.VISIBLE);
                    add1.setVisibility(View.VISIBLE);
                }
                requestUC99005(UC99005, "0", queryLv, search_tv.getText().toString(), page);
                break;
        }
    }

    /* *****************************************网络请求******************************************/

    public void requestUC99005(int requestCode, String path, String queryLv, String queryField,
                               int page) {
        // Builds one UC99005 query from the arguments, the logged-in user in MemoryData and
        // selectCompany. The path argument is used only for user type 1; other users send the
        // company's own path.
        GspUC99005RequestBean request = new GspUC99005RequestBean();
        // Page size 10 matches the 10 rows per page counted by the load-more checks; changing either
        // side alone shifts when paging stops.
        request.setPageSize(10);

        // Level "00" ignores the page argument and asks for everything as page 1 with size 100000.
        if (queryLv.equals("00")) {
            //查询全部
            request.setPageNum(1);
            request.setPageSize(100000);
        } else {
            request.setPageNum(page);
        }
        // The user type is converted to a string by concatenation.
        request.setUserType(MemoryData.getInstance().getUserInfo().getUser_Type() + "");
        request.setUserId(MemoryData.getInstance().getUserInfo().getLoginAccountId());
        request.setQueryType("1");
        request.setIdcard(MemoryData.getInstance().getUserInfo().getCertNo());
        request.setUsco(selectCompany.getUsco());
        if (MemoryData.getInstance().getUserInfo().getUser_Type() == 1) {
            request.setPath(path);
        } else {
            request.setPath(selectCompany.getPath());
        }
        // The search text is sent only when StringUtil reports it non-empty.
        if (StringUtil.isNotEmpty(queryField, true)) {
            request.setQueryField(queryField);
        }
        // The level sent is the parameter, not the field, so the add button's "00" leaves the tab
        // selection unchanged.
        request.setQueryLv(queryLv);
        presenter.getAuthorInfo(request, requestCode);
    }

    /**
     * Each resume reloads page 1 from scratch, so rows changed on the details or add screens show
     * when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        matterListBeans.clear();
        mAdapter.notifyDataSetChanged();
        requestUC99005(UC99005, "0", queryLv, search_tv.getText().toString(), page);
    }

    /* ******************************************网络回调********************************************/

    @Override
    public void onGetAuthorSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case UC99005:
                // The result is turned into JSON text by string concatenation; list1 holds the row
                // array as a JSON string.
                JSONObject dataJson = JSON.parseObject(result + "");
                String list = dataJson.getString("list1");
                if (queryLv.equals("00")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("list00", list);
                    bundle.putSerializable("selectCompany", selectCompany);
                    startActivity(AuthrizeAddActivity.class, bundle);
                } else if (StringUtil.isEmpty(list, true)) {
                    empty.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    empty.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    String txnCommcom = dataJson.getString("txnCommCom");
                    // totalRec sits in a nested JSON string, and Integer.parseInt throws if it is
                    // not a plain integer.
                    total = Integer.parseInt(JSON.parseObject(txnCommcom).getString("totalRec"));

                    List<MatterListBean> listBeans = JSON.parseArray(list, MatterListBean.class);
                    loadMoreData(listBeans);
                }
                break;
            case UC99007:
                // The row saved in delPosition is dropped locally once the server reports the
                // delete.
                mAdapter.remove(delPosition);
                break;
            case UC990052:
                dataJson = JSON.parseObject(result + "");
                list = dataJson.getString("list1");
                // The full list goes to SaveDataUtil instead of the bundle, and the add screen
                // receives only the company.
                SaveDataUtil.getInstance().setData(list);
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectCompany", selectCompany);
                startActivity(AuthrizeAddActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onGetAuthorFailure(int requestCode, String type) {
        // A failed later page marks load-more as failed, so a tap asks for that page again.
        if (requestCode == UC99005 && page > 1) {
            // The decrement undoes the increment made in onLoadMoreRequested; failures on page 1
            // change neither page nor the load-more state.
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
