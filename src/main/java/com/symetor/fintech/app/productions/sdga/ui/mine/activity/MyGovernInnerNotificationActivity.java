/*
 * Shows the assistant's inner notifications in a paged list with keyword search, pull-down refresh
 * and load-more. Every request goes through initMyNotification, which sends the shared page index
 * and keyword to the presenter. The presenter answers through the success or the failure callback;
 * on success the returned page goes to the adapter, and the load-more container is told whether
 * rows came back. Search, cancel and pull-down each clear the adapter and reset index to 1 before
 * asking again, while load-more keeps index and keyword to fetch the next page. Tapping a row
 * opens the notification details with the token read at start.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx14001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx14001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.GovernmentAssistantInnerNotificationListPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGovernmentAssistantInnerNotificationListView;
import com.symetor.fintech.app.commons.ga.ui.mine.MyNotificationDetailsActivity;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.mine.adapter.LoadMoreHandler;
import com.symetor.fintech.app.productions.sdga.ui.mine.adapter.LoadMoreRecyclerViewContainer;
import com.symetor.fintech.app.productions.sdga.ui.mine.adapter.MyGovernInnerNotificationAdapter;
import com.symetor.fintech.app.productions.sdga.ui.mine.adapter.RecyclerFooterView;

import java.util.ArrayList;
import java.util.List;

/**
 * 政务小助手内部消息通知列表ui
 */
public class MyGovernInnerNotificationActivity extends YnBaseActivity implements View.OnClickListener, MyGovernInnerNotificationAdapter.OnItemClickListener, IGovernmentAssistantInnerNotificationListView {
    private LoadMoreRecyclerViewContainer mLoadMoreLayout;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    // 政务小助手内部消息通知列表数据类，存放在list中，传递到适配器
    private List<GspFsx14001ResponseBean.GspFsx14001ResponseChildBean> myNotiBeanList = new ArrayList<>();
    // 页码
    private int index = 1;
    // 内部消息通知列表适配器
    private MyGovernInnerNotificationAdapter adapter;
    // 搜索框内容
    private EditText searchText;
    // 取消文字
    private TextView button_cancel_mymessage;
    private GovernmentAssistantInnerNotificationListPresenter governmentAssistantInnerNotificationListPresenter;
    /**
     * Fetched through the router in initView and passed to the details screen on each item tap.
     */
    String token = "";
    String userId = "";
    // 搜索关键词
    private String keyword = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_my_grovern_inner_information;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.inner_notification));
        // 获取token
        token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
        // 获取userId
        userId = MemoryData.getInstance().getUserInfo().getLoginAccountId();
        governmentAssistantInnerNotificationListPresenter = new GovernmentAssistantInnerNotificationListPresenter(this);
        // Order matters: init1 finds the views that bindAdapter and the listeners use, and the
        // first request is sent before the pull and load-more handlers are set.
        init1();
        bindAdapter();
        initMyNotification(keyword);
        swipeRefresh();
        upRefresh();
    }

    /**
     * 绑定布局文件中的控件
     */
    private void init1() {
        searchText = (EditText) findViewById(R.id.search_tv_inner_notification);
        button_cancel_mymessage = (TextView) findViewById(R.id.button_cancel_inner_notification);
        button_cancel_mymessage.setOnClickListener(this);
        // The search listener uses searchText, so it is set only after that view is found.
        searchListener();
        mLoadMoreLayout = (LoadMoreRecyclerViewContainer) findViewById(R.id.load_more_innernotification);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_innernotification);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_innernotification);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
    }

    /**
     * 绑定适配器
     */
    private void bindAdapter() {
        adapter = new MyGovernInnerNotificationAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Starts the adapter with the still-empty list; the second argument is false here and true
        // in the success callback.
        adapter.notifyAdapter(myNotiBeanList, false);
    }

    /**
     * 下拉刷新
     */
    private void swipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets index and keyword, so a pull always reloads page 1 without a search
                // filter, while the text in the search box is left as typed.
                swipeRefreshLayout.setRefreshing(true);
                adapter.clearAll();
                index = 1;
                keyword = "";
                initMyNotification(keyword);
            }
        });
    }

    /**
     * 上拉加载更多
     */
    private void upRefresh() {
        mLoadMoreLayout.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore() {
                // The next page is asked for after a one-second delay, and the container is told
                // at once that more may follow; an empty page reports false later through the
                // success callback.
                mLoadMoreLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initMyNotification(keyword);
                        mLoadMoreLayout.loadMoreComplete(true);
                    }
                }, 1000);
            }
        });
        RecyclerFooterView footerView = new RecyclerFooterView(this);
        mLoadMoreLayout.setFooterView(footerView);
        mLoadMoreLayout.setLoadMoreUIHandler(footerView);
        // Load-more starts enabled, before any page has come back.
        mLoadMoreLayout.setHasMore(true);
    }

    /**
     * 键盘搜索事件
     */
    private void searchListener() {
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Any text, even only spaces, counts
                // as a search, and returning false lets the editor go on with its own handling of
                // the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //判断搜索内容是否为空
                    if (searchText.getText().toString().length() > 0) {
                        //隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) searchText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        keyword = searchText.getText().toString();
                        adapter.clearAll();
                        index = 1;
                        initMyNotification(keyword);
                    } else {
                        showToast("搜索内容不能为空");
                    }
                }
                return false;
            }
        });
    }

    /**
     * 内部消息通知列表请求成功
     *
     * @param gspFsx14001ResponseBean
     */
    @Override
    public void listGovernmentAssistantInnerNotificationSuccess(GspFsx14001ResponseBean gspFsx14001ResponseBean) {
        // The field now holds only the page that came back, not every row shown. An empty page
        // tells the container false, and any rows tell it true.
        myNotiBeanList = gspFsx14001ResponseBean.getList();
        // 更新适配器状态
        adapter.notifyAdapter(myNotiBeanList, true);
        adapter.getMyBeanList();
        if (myNotiBeanList.size() == 0) {
            mLoadMoreLayout.loadMoreComplete(false);
        } else {
            mLoadMoreLayout.loadMoreComplete(true);
        }
        // Stops the pull-down spinner on every success, whether or not a pull started the request.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 内部消息通知列表请求失败
     *
     * @param type
     */
    @Override
    public void listGovernmentAssistantInnerNotificationFailure(String type) {
        // A failure takes back the page number's increment, stops the refresh and shows the reason.
        LogUtils.e("eeeee::" + type);
        index--;
        swipeRefreshLayout.setRefreshing(false);
        showToast(type);
    }

    /**
     * 查询政务小助手内部消息通知列表
     *
     * @param keyword
     */
    private void initMyNotification(String keyword) {
        // Pages are 15 items long; a post-increment moves on to the next page, and a failed call
        // takes it back.
        governmentAssistantInnerNotificationListPresenter.listGovernmentAssistantInnerNotification(index++, 15, new GspFsx14001RequestBean(keyword, "00"));
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_cancel_inner_notification:
                // Clears the search box and reloads page 1 with no keyword, the same reset a
                // pull-down does.
                searchText.setText("");
                adapter.clearAll();
                index = 1;
                keyword = "";
                initMyNotification(keyword);
                break;
            default:
        }
    }

    /**
     * 政务小助手内部消息通知，点击item进入消息详情页面
     *
     * @param pos
     * @param myBeanList
     */
    @Override
    public void onItemClickListener(int pos, List<GspFsx14001ResponseBean.GspFsx14001ResponseChildBean> myBeanList) {
        // The row is looked up in the list the adapter passes with the position, not in
        // myNotiBeanList, which holds only the latest page.
        GspFsx14001ResponseBean.GspFsx14001ResponseChildBean bean = myBeanList.get(pos);
        // 跳转到政务小助手内部消息页面
        Intent intent = new Intent(this, MyNotificationDetailsActivity.class);
        intent.putExtra("token", token);
        intent.putExtra("noticeId", bean.getNoticeId());
        startActivity(intent);
        adapter.notifyDataSetChanged();
    }
}
