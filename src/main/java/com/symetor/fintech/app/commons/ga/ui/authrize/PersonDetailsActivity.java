/*
 * Shows the paged authorization items of one person within a company and lets the user search
 * them, extend one, delete one or start adding a new authorization. Server calls go through
 * AuthorOperatePresenter and come back to the shared onGetAuthorSuccess and onGetAuthorFailure,
 * where the request code tells the list page (UC990052), the add lookup (UC99005) and the delete
 * (UC99006) apart. Adding is a chain: the add click fetches list1 with queryLv 00 and stores it in
 * list00, then checkUserInfo queries the person's user info, and onQuerySuceess opens the add
 * screen only for a matching real name and an accepted verification level.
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
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUC99005RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUC99006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc30003RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.MatterDetailsBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc30003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc99005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AuthQueryUserInfoPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.AuthorOperatePresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthQueryUserInfoView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGetAuthorView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.authrize.adapters.PersonDetailsAdapter;
import com.symetor.fintech.app.commons.ga.ui.authrize.beans.AuthUserInfoBean;
import com.symetor.fintech.app.commons.ga.ui.authrize.beans.MatterListBean;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 法人详情list
 *
*/
public class PersonDetailsActivity extends GABaseActivity implements IAuthQueryUserInfoView, IGetAuthorView {
    /**
     * Rows shown by the adapter; pages are appended here, a search clears it and a confirmed
     * delete removes one entry.
     */
    private List<MatterDetailsBean> mData;
    private LinearLayoutManager mLinearLayoutManager;
    private PersonDetailsAdapter mAdapter;
    /**
     * The person whose items are listed; its user id, idcard, usco and path drive the list
     * request, and its path also yields the parent path in delete.
     */
    private MatterListBean selectItem;
    private TextView company_text;
    private TextView current_person;
    /**
     * Raw JSON text of list1 from the UC99005 response, passed on to the add screen as a string
     * extra.
     */
    private String list00;
    private RecyclerView mRecyclerView;
    private GspUc99005ResponseBean.List3Bean selectCompany;
    private AuthorOperatePresenter authorOperatePresenter;
    private TextView add;
    private Context mContext;
    /**
     * The three request codes are distinct values so the shared callbacks can switch on them.
     */
    public final static int UC99005 = 0x1001;
    public final static int UC990052 = 0x10012;
    public final static int UC99006 = 0x1002;
    private EditText search_tv;

    @Override
    protected int getLayout() {
        return R.layout.activity_person_details;
    }

    @Override
    protected void initView() {
        mContext = this;
        Bundle b = getIntent().getExtras();
        // The person arrives under the key listItem, unlike the selectItem key this screen uses
        // for the row when it opens the extend screen.
        selectItem = (MatterListBean) b.getSerializable("listItem");
        selectCompany = (GspUc99005ResponseBean.List3Bean) b.getSerializable("selectCompany");
    }

    @Override
    protected void init() {
        authorOperatePresenter = new AuthorOperatePresenter(this);
        certificationQueryUserInfoPresenter = new AuthQueryUserInfoPresenter(this);
        mData = new ArrayList<>();
        add = (TextView) findViewById(R.id.add);
        // The add button is routed to this activity's onClick.
        add.setOnClickListener(this);
        empty = findViewById(R.id.empty);

        search_tv = (EditText) findViewById(R.id.search_tv);
        // The first page is requested at once with the search box's initial text;
        // requestDetailList only adds it as a filter when it is not empty.
        requestDetailList(selectItem, search_tv.getText().toString(), page);
        search_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //去做查询
                    if (search_tv.getText().toString().length() > 0) {
                        ((InputMethodManager) search_tv.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // A search restarts from page 1 and clears the old rows before asking, so
                        // results of different queries are not mixed.
                        page = 1;
                        mData.clear();
                        mAdapter.notifyDataSetChanged();
                        requestDetailList(selectItem, search_tv.getText().toString(), page);
                    } else {
                        showToast("搜索内容不能为空");
                    }
                }
                // Returning false leaves the editor action unconsumed.
                return false;
            }
        });

        current_person = (TextView) findViewById(R.id.current_person);
        current_person.setText(selectItem.getRealName());

        company_text = (TextView) findViewById(R.id.company_text);
        company_text.setText(selectCompany.getEnterpriseName());

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // Besides the shared row list, the adapter gets the person's lv and parent name.
        mAdapter = new PersonDetailsAdapter(mData, selectItem.getLv(), selectItem.getParentName(),this);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the adapter position of the clicked row and picks that row from
                // mData.
                if (view.getId() == R.id.delay) {
                    Bundle bundle = new Bundle();
                    // The extend screen gets the row under selectItem, the company, and the person
                    // under selectListItem.
                    bundle.putSerializable("selectItem", (Serializable) mData.get(position));
                    bundle.putSerializable("selectCompany", selectCompany);
                    bundle.putSerializable("selectListItem", selectItem);
                    startActivity(AuthrizeDelayActivity.class, bundle);
                } else if (view.getId() == R.id.delete) {
                    // Deletion waits for the user to confirm; the position captured at click time
                    // is what gets passed to delete.
                    YesOrNoDialog yesOrNoDialog = new YesOrNoDialog(PersonDetailsActivity.this, "温馨提示", "确定删除该授权事项？", 0,
                        (requestCode, isPositive) -> {
                            if (isPositive) {
                               delete(mData.get(position),position);
                            }
                        });
                    yesOrNoDialog.show();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // With the page size of 10, a next page is asked for only while page*10 is below
                // total; for total 12, page 1 asks for page 2 (10 < 12) and page 2 stops there (20
                // >= 12).
                if (page * 10 < total) {
                    page++;
                    requestDetailList(selectItem, search_tv.getText().toString(), page);
                }
            }
        });
    }

    /**
     * The parameter shadows the field, so this.mData is the shown list and mData is the new page.
     */
    private void loadMoreData(List<MatterDetailsBean> mData) {
        this.mData.addAll(mData);
        mAdapter.setNewData(this.mData);
        mAdapter.loadMoreComplete();
        // Once the pages loaded cover total, loadMoreEnd stops further load-more requests.
        if (page * 10 >= total) {
            mAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.add) {
            // Adding starts from the company's path with queryLv 00; the answer arrives under
            // UC99005.
            requestUC99005(selectCompany.getPath(), "00");
        }
    }

    private AuthQueryUserInfoPresenter certificationQueryUserInfoPresenter;

    /**
     * Sends a one-item change list whose item has optType 3 and both matter flags set to 1,
     * together with the person's identity, level, path and parent path. The bean is the same
     * object held in mData, so these fields also change on the shown row.
     */
    private void delete(MatterDetailsBean matterDetailsBean,int position) {
        // Kept so the UC99006 success case knows which row to remove; it holds only the most
        // recent delete.
        delPosition = position;
        List<MatterDetailsBean> listMater = new ArrayList<>();
        matterDetailsBean.setOptType("3");
        matterDetailsBean.setMatterIdAuth("1");
        matterDetailsBean.setMatterIdOrg("1");
        listMater.add(matterDetailsBean);
        // The company is read again from the intent extras, under the same key the field was
        // filled from.
        GspUc99005ResponseBean.List3Bean selectCompany = (GspUc99005ResponseBean.List3Bean) getIntent().getExtras().getSerializable("selectCompany");
        String pPath = "";
        // The parent path is the person's comma-separated path without its last element: for
        // 10,20,30 the loop keeps 10 and 20 and joins them as 10,20, while a path with a single
        // element leaves pPath empty.
        String[] ss = selectItem.getPath().split(",");
        for (int i = 0; i < ss.length - 1; i++) {
            if (i != ss.length - 2) {
                pPath = pPath + ss[i] + ",";
            } else {
                pPath = pPath + ss[i];
            }
        }
        GspUC99006RequestBean gspUC99006RequestBean = new GspUC99006RequestBean();
        gspUC99006RequestBean.setUsco(selectCompany.getUsco());
        gspUC99006RequestBean.setUserId(selectItem.getUserId());
        gspUC99006RequestBean.setLv(selectItem.getLv());
        gspUC99006RequestBean.setpPath(pPath);
        gspUC99006RequestBean.setUserName(selectItem.getUserName());
        gspUC99006RequestBean.setMobile(selectItem.getMobile());
        gspUC99006RequestBean.setIdcard(selectItem.getIdcard());
        gspUC99006RequestBean.setSex("");
        gspUC99006RequestBean.setRealname(selectItem.getRealName());
        gspUC99006RequestBean.setPath(selectItem.getPath());
        gspUC99006RequestBean.setEnterpriseName(selectCompany.getEnterpriseName());
        gspUC99006RequestBean.setList(listMater);
        authorOperatePresenter.saveAuthorInfo(gspUC99006RequestBean);
    }
    private int delPosition;
    /**
     * Looks up list1 for the logged-in user, whose type, account id and cert number come from
     * MemoryData, within the selected company.
     */
    public void requestUC99005(String path, String queryLv) {
        GspUC99005RequestBean request = new GspUC99005RequestBean();
        request.setUserType(MemoryData.getInstance().getUserInfo().getUser_Type() + "");
        request.setUserId(MemoryData.getInstance().getUserInfo().getLoginAccountId());
        request.setQueryType("1");
        request.setIdcard(MemoryData.getInstance().getUserInfo().getCertNo());
        request.setUsco(selectCompany.getUsco());
        request.setPath(path);
        // A page size of 100000 asks for the whole result in one page; no page number is set.
        request.setPageSize(100000);
        request.setQueryLv(queryLv);
        authorOperatePresenter.getAuthorInfo(request, UC99005);
    }

    /**
     * Queries the listed person's user info by idcard; the answer comes to onQuerySuceess or
     * onQueryFail.
     */
    private void checkUserInfo() {
        //判断是否实名认证了
        GspUc30003RequestBean requestBean = new GspUc30003RequestBean(selectItem.getIdcard(), "1", "10");
        certificationQueryUserInfoPresenter.queryUserInfo(requestBean);
    }

    /**
     * page is the last page asked for and total the server's record count, which stays 0 until a
     * non-empty page arrives.
     */
    private int page = 1;
    private View empty;
    private int total = 0;

    public void requestDetailList(MatterListBean listItem, String queryField,int page) {
        GspUC99005RequestBean request = new GspUC99005RequestBean();
        // The page size 10 must match the factor 10 in the load-more checks.
        request.setPageSize(10);
        request.setPageNum(page);
        // This query is made for the listed person, with user type 0 and that person's ids and
        // path, not for the logged-in user.
        request.setUserType("0");
        request.setUserId(listItem.getUserId());
        request.setQueryType("1");
        request.setIdcard(listItem.getIdcard());
        request.setUsco(listItem.getUsco());
        request.setPath(listItem.getPath());
        request.setQueryLv("00");
        if (StringUtil.isNotEmpty(queryField, true)) {
            request.setQueryField(queryField);
        }
        authorOperatePresenter.getAuthorInfo(request, UC990052);
    }

    @Override
    public void onGetAuthorSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case UC99005:
                // Only the raw list1 text is kept; checkUserInfo is called only after it is
                // stored, so list00 is set before the add screen can be opened.
                list00 = JSON.parseObject(result + "").getString("list1");
                checkUserInfo();
                break;
            case UC99006:
                // Removes the row whose index delete recorded in delPosition.
                mData.remove(delPosition);
                mAdapter.notifyDataSetChanged();
                break;
            case UC990052:
                JSONObject dataJson2 = JSON.parseObject(result + "");
                // The list page returns persons in list1; the rows are the list11 of the first
                // person, and any further entries are ignored.
                String list = dataJson2.getString("list1");
                if (StringUtil.isEmpty(list, true)) {
                    empty.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    empty.setVisibility(View.GONE);
                    String txnCommcom = dataJson2.getString("txnCommCom");
                    // totalRec is parsed with Integer.parseInt, so a non-numeric value throws a
                    // NumberFormatException.
                    total = Integer.parseInt(JSON.parseObject(txnCommcom).getString("totalRec"));
                    List<MatterListBean> listBeans = JSON.parseArray(list, MatterListBean.class);
                    // An empty person list adds no rows but still goes through loadMoreData, which
                    // updates the load-more state.
                    List<MatterDetailsBean> gspUc99005Response = listBeans.isEmpty()
                        ? new ArrayList<MatterDetailsBean>() : listBeans.get(0).getList11();
                    loadMoreData(gspUc99005Response);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetAuthorFailure(int requestCode, String errMsg) {
        switch (requestCode) {
            case UC990052:
                // A failed later page steps page back so the next load-more retries it and keeps
                // the rows shown; a failed first page shows the empty view instead.
                if (page > 1) {
                    page--;
                    mAdapter.loadMoreFail();
                    break;
                }
                empty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                break;
            // Failures of the add lookup and of the delete are not reported to the user.
            default:
                break;
        }
    }

    @Override
    public void onQuerySuceess(GspUc30003ResponseBean bean) {
        // Copies the returned user info into the bean the add screen receives as JSON.
        AuthUserInfoBean authUserInfoBean = new AuthUserInfoBean();
        authUserInfoBean.setIdcard(bean.getUserInfo().getCertNo());
        authUserInfoBean.setTruename(bean.getUserInfo().getUserName());
        authUserInfoBean.setMobile(bean.getUserInfo().getPhone());
        authUserInfoBean.setUser_id(bean.getUserInfo().getLoginAccountId());
        // The person's real name must equal the user name returned for the idcard; otherwise the
        // user is told to register and verify.
        if (selectItem.getRealName().equals(bean.getUserInfo().getUserName())) {
            switch (bean.getUserInfo().getUserRealLvl()) {
                // Only these three verification levels open the add screen; any other level shows
                // a message.
                case "RC03":
                case "RC04":
                case "RC05":
                    Bundle bundle = new Bundle();
                    bundle.putString("list00", list00);
                    bundle.putString("userInfo", JSON.toJSONString(authUserInfoBean));
                    bundle.putSerializable("selectCompany", selectCompany);
                    startActivity(AuthrizeAddActivity2.class, bundle);
                    break;
                default:
                    showToast("未实名认证，无法授权");
                    break;
            }
        } else {
            showToast("当前被授权人还未注册" + getResources().getString(R.string.app_realname) + "或未实名认证,请先注册并实名认证");
        }
    }

    /**
     * A failed user info query shows nothing, so the add flow simply stops.
     */
    @Override
    public void onQueryFail(String errMsg) {

    }
}
