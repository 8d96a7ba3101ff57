package com.symetor.fintech.app.commons.ga.ui.mine;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx02001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx02002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx02004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx02001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx02002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx02004ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.MessageDeletePresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.MessageMarkedAsReadPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.MessageQueryListPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IMessageDeleteView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IMessageMarkedAsReadView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IMessageQueryListView;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.adapter.MyMessageNotiAdapter;

import java.util.List;

/**
 * The user's messages (gsp/fsx02001, 20 a page) with keyword search, pull-to-refresh and
 * load-more. A tap opens the message, marking it read; the swipe menu marks it read
 * (gsp/fsx02004) or deletes it (gsp/fsx02002). Opened from the bell of the home title bar.
 */
public class MyMessageNotiActivity extends BaseActivity implements IMessageQueryListView,
        IMessageMarkedAsReadView, IMessageDeleteView, MyMessageNotiAdapter.OnItemClickListener,
        MyMessageNotiAdapter.OnSetReadedClickListener, MyMessageNotiAdapter.OnDeleteClickListener {

    private SmartRefreshLayout refreshLayout;
    private EditText searchText;
    private MyMessageNotiAdapter adapter;
    private MessageQueryListPresenter queryListPresenter;
    private MessageMarkedAsReadPresenter markedAsReadPresenter;
    private MessageDeletePresenter deletePresenter;
    /**
     * Pages count from 1; refresh resets to 1.
     */
    private int currentPage = 1;
    private int totalPage;
    /**
     * True while the request in flight appends a page; false when its answer replaces the list.
     */
    private boolean isLoad;
    private String keyWord = "";
    /** The message whose read mark or deletion is on its way to the server. */
    private GspFsx02001ResponseBean.ListBean pendingBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_system_message_list;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.message_details));
        queryListPresenter = new MessageQueryListPresenter(this);
        markedAsReadPresenter = new MessageMarkedAsReadPresenter(this);
        deletePresenter = new MessageDeletePresenter(this);

        refreshLayout = findViewById(R.id.refreshLayout_system_motifation);
        searchText = findViewById(R.id.search_tv_mymessage_system);
        TextView buttonCancel = findViewById(R.id.button_cancel_mymessage_system);
        RecyclerView recyclerView = findViewById(R.id.recycler_view_system_message_details);

        adapter = new MyMessageNotiAdapter(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnSetReadedClickListener(this);
        adapter.setOnDeleteClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.getMyMessBeanList();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // totalPage stays 0 until the first answer, so a load-more before then just stops
                // the spinner.
                if (currentPage < totalPage) {
                    isLoad = true;
                    // The page is advanced before the request; a failure steps it back.
                    currentPage++;
                    query();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed. A new search always restarts from page 1.
                    keyWord = searchText.getText().toString().trim();
                    refresh();
                    return true;
                }
                return false;
            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchText.setText("");
                keyWord = "";
                refresh();
            }
        });
        refresh();
    }

    private void refresh() {
        // False, so the answer replaces the shown list instead of being appended to it.
        isLoad = false;
        currentPage = 1;
        query();
    }

    private void query() {
        GspFsx02001RequestBean requestBean = new GspFsx02001RequestBean();
        requestBean.setKeyword(keyWord);
        queryListPresenter.messageQueryList(currentPage, requestBean);
    }

    @Override
    public void messageQueryListSuccess(GspFsx02001ResponseBean body) {
        List<GspFsx02001ResponseBean.ListBean> list = body.getList();
        // Without txnCommCom the previous page count is kept.
        if (body.getTxnCommCom() != null) {
            totalPage = body.getTxnCommCom().getTotalPage();
        }
        // A null list leaves the shown list as it is, but the spinner still stops below.
        if (list != null) {
            adapter.notifyAdapter(list, isLoad);
        }
        if (isLoad) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void messageQueryListFailure() {
        if (isLoad) {
            // Undoes the increment so the next load-more asks for the same page again.
            currentPage--;
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onItemClickListener(int position, List<GspFsx02001ResponseBean.ListBean> myBeanList) {
        if (position < 0 || position >= myBeanList.size()) {
            return;
        }
        GspFsx02001ResponseBean.ListBean bean = myBeanList.get(position);
        // "00" means unread. The detail opens at once without waiting for the read mark to be
        // answered.
        if ("00".equals(bean.getREAD_FLAG())) {
            markRead(bean);
        }
        Intent intent = new Intent(this, MyMessageDetailsActivity.class);
        intent.putExtra("content", bean.getMSGCONTENT());
        startActivity(intent);
    }

    @Override
    public void onSetReadedClickListener(int position, List<GspFsx02001ResponseBean.ListBean> myBeanList) {
        if (position >= 0 && position < myBeanList.size()) {
            markRead(myBeanList.get(position));
        }
    }

    private void markRead(GspFsx02001ResponseBean.ListBean bean) {
        // Holds one message only; a mark or delete started before the answer arrives replaces it.
        pendingBean = bean;
        markedAsReadPresenter.messageMarkedAsRead(new GspFsx02004RequestBean(bean.getMSGID()));
    }

    @Override
    public void messageMarkedAsReadSuccess(GspFsx02004ResponseBean body) {
        if (pendingBean != null) {
            // "01" marks it read in the local copy, so no reload of the list is needed.
            pendingBean.setREAD_FLAG("01");
            pendingBean.setUnReaded(false);
            pendingBean = null;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void messageMarkedAsReadFailure() {
        // On failure the message keeps its unread flag.
        pendingBean = null;
    }

    @Override
    public void onDeleteClickListener(int position, List<GspFsx02001ResponseBean.ListBean> myBeanList) {
        if (position >= 0 && position < myBeanList.size()) {
            pendingBean = myBeanList.get(position);
            deletePresenter.messageDelete(new GspFsx02002RequestBean(pendingBean.getMSGID()));
        }
    }

    @Override
    public void messageDeleteSuccess(GspFsx02002ResponseBean body) {
        if (pendingBean != null) {
            // Removes this same object from the list the adapter returns, then redraws.
            adapter.getMyMessBeanList().remove(pendingBean);
            pendingBean = null;
        }
        adapter.notifyDataSetChanged();
    }
}
