/*
 * Shows system notifications of type "01", fetched 20 at a time through the presenter, with
 * pull-to-refresh, load-more and keyword search. refresh and load set currentPage and isLoad
 * before calling initMySystemMessage. The presenter's success or failure callback reads isLoad to
 * decide which animation to finish and how to hand the page to the adapter. totalPage from the
 * last response bounds load-more, and keyWord holds the search term that pull-to-refresh and
 * paging reuse. Tapping an item opens MyNotificationDetailsActivity with that item's noticeId.
 */
package com.symetor.fintech.app.commons.ga.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx14001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx14001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.GovernmentAssistantInnerNotificationListPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGovernmentAssistantInnerNotificationListView;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.adapter.MySystemMessageDetailsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MySystemMessageListActivity extends BaseActivity implements View.OnClickListener, MySystemMessageDetailsAdapter.OnItemClickListener, IGovernmentAssistantInnerNotificationListView {

    private CommonToolBar title_bar_system_notify_list;
    private SmartRefreshLayout refreshLayout_system_motifation;
    private EditText searchText;//输入的搜索内容
    private TextView button_cancel_mymessage;//删除搜索内容
    private RecyclerView mRecyclerView;
    /**
     * Replaced by each response's list rather than added to, so it holds only the most recently
     * fetched page.
     */
    private List<GspFsx14001ResponseBean.GspFsx14001ResponseChildBean> myMessBeanList = new ArrayList<>();
    private MySystemMessageDetailsAdapter adapter;
    /**
     * Page count from the last successful response; it is zero until then, so a load-more before
     * any reply only closes the footer.
     */
    private int totalPage;
    /**
     * Tells the callbacks whether the last request was a load-more (true) or a refresh (false).
     */
    private boolean isLoad;
    /**
     * 1-based page number sent with the next request.
     */
    private int currentPage = 1;
    /**
     * Current search term; an empty string means no filter.
     */
    private String keyWord = "";
    private GovernmentAssistantInnerNotificationListPresenter systemNotifitationPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_system_message_list;
    }

    @Override
    protected void initView() {
        title_bar_system_notify_list = findViewById(R.id.title_bar_system_notify_list);
        systemNotifitationPresenter = new GovernmentAssistantInnerNotificationListPresenter(this);
        refreshLayout_system_motifation = findViewById(R.id.refreshLayout_system_motifation);
        searchText = findViewById(R.id.search_tv_mymessage_system);
        button_cancel_mymessage = findViewById(R.id.button_cancel_mymessage_system);
        button_cancel_mymessage.setOnClickListener(this);

        mRecyclerView = findViewById(R.id.recycler_view_system_message_details);

        refreshLayout_system_motifation.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Passes the stored keyWord, so pulling down keeps the active search.
                refresh(keyWord);
            }
        });

        refreshLayout_system_motifation.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                load();
            }
        });

        // The adapter is bound with the empty list first, then page 1 is requested with no
        // keyword, then the search listeners are attached.
        bindAdapter();
        refresh("");
        searchListener();
    }
    private void bindAdapter() {
        adapter = new MySystemMessageDetailsAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.notifyAdapter(myMessBeanList, false);
    }

    private void refresh(String keyWord) {
        // Resets to page 1 and marks the request as a refresh, so the success callback passes
        // false to the adapter and finishes the header animation.
        isLoad = false;
        currentPage = 1;
        initMySystemMessage(keyWord);
    }

    private void load() {
        // Example: with totalPage 3, a load-more from page 1 or 2 requests the next page; at page
        // 3 no request is sent and the footer simply finishes.
        if (currentPage < totalPage) {
            isLoad = true;
            currentPage++;
            initMySystemMessage(keyWord);
        } else {
            refreshLayout_system_motifation.finishLoadMore();
        }
    }

    @Override
    public void onItemClickListener(int pos, List<GspFsx14001ResponseBean.GspFsx14001ResponseChildBean> myList) {
        // pos indexes the list the adapter hands in, not myMessBeanList.
        GspFsx14001ResponseBean.GspFsx14001ResponseChildBean myBean = myList.get(pos);
        Intent intent = new Intent(MySystemMessageListActivity.this, MyNotificationDetailsActivity.class);
        intent.putExtra("noticeId", myBean.getNoticeId());
        startActivity(intent);
        adapter.notifyDataSetChanged();
    }

    private void searchListener() {
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box only forgets the keyword; the list is not reloaded until the
                // next refresh, search or cancel.
                if (s.toString().equals("")) {
                    keyWord = "";
                }
            }
        });

        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override

            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchText.getText().toString().length() > 0) {
                        InputMethodManager imm = (InputMethodManager) searchText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        String searchContext = searchText.getText().toString();
                         keyWord = searchContext;
                        // Clears the shown items before requesting page 1 of the filtered results.
                        adapter.clearAll();
                        refresh(searchContext);
                        return true;
                    } else {
                        // Empty search text clears the keyword and shows a toast, but the list is
                        // not reloaded.
                        keyWord = "";
                        showToast("搜索内容不能为空");
                    }
                }
                return false;
            }

        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_cancel_mymessage_system) {
            // The keyboard is hidden only when some view holds focus and has a window token, which
            // avoids a null dereference.
            if (getCurrentFocus()!=null&&getCurrentFocus().getWindowToken()!=null){
                InputMethodManager imm = (InputMethodManager) searchText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // setText("") also fires afterTextChanged, which clears keyWord as well; page 1 is
            // then reloaded with no filter.
            searchText.setText("");
            adapter.clearAll();
            keyWord = "";
            refresh("");
        }

    }




    /**
     * 系统通知列表
     */
    private void initMySystemMessage(String keyword) {
        GspFsx14001RequestBean gspFsx14001RequestBean = new GspFsx14001RequestBean();
        gspFsx14001RequestBean.setKeyword(keyword);
        gspFsx14001RequestBean.setType("01");
        // Requests page currentPage with 20 items per page; the notification type "01" is fixed.
        systemNotifitationPresenter.listGovernmentAssistantInnerNotification(currentPage,20, gspFsx14001RequestBean);

    }

    /**
     * 系统通知列表成功
     */
    @Override
    public void listGovernmentAssistantInnerNotificationSuccess(GspFsx14001ResponseBean response) {
        myMessBeanList = response.getList();
        // Updates the page bound on every success, so a search that returns fewer pages also
        // limits later load-more calls.
        totalPage = response.getTxnCommCom().getTotalPage();
        // On load-more the adapter gets true and the footer finishes; on refresh it gets false and
        // the header finishes.
        if (isLoad) {
            adapter.notifyAdapter(myMessBeanList, true);
            refreshLayout_system_motifation.finishLoadMore();
        } else {
            adapter.notifyAdapter(myMessBeanList, false);
            refreshLayout_system_motifation.finishRefresh();
        }
    }

    @Override
    public void listGovernmentAssistantInnerNotificationFailure(String failMessage) {
        if (isLoad) {
            // A failed load-more rolls currentPage back, so the next load-more asks for the same
            // page again; a failed refresh leaves it at 1.
            currentPage--;
            refreshLayout_system_motifation.finishLoadMore();
        } else {
            refreshLayout_system_motifation.finishRefresh();
        }
        showToast(failMessage);
    }
}
