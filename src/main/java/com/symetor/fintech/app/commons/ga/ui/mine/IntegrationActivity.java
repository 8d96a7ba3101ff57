/*
 * Shows a paged list fetched through IntegrationListPresenter, 20 rows per page, with a header row
 * showing the response's getCent_num value above the rows. Pull-to-refresh goes back to page 1 and
 * replaces the rows. Load-more asks for the next page while pages remain and appends the rows. The
 * fields page, total and isLoad are shared between the request methods and the onIntegrationList
 * callback: the request side sets them, and the callback reads them to decide whether to replace
 * or append.
 */
package com.symetor.fintech.app.commons.ga.ui.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx04009ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.IntegrationListPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IIntegrationView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.adapter.IntegrationAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class IntegrationActivity extends GABaseActivity implements IIntegrationView {
    private RefreshLayout refreshLayout;
    private IntegrationListPresenter integrationListPresenter;
    private CommonToolBar ynga_title_bar_integration;

    private IntegrationAdapter integrationAdapter;
    private RecyclerView rv_integration;
    private TextView integration_num;
    private View emptyView;
    private View headerView;
    /**
     * 1-based page number of the most recent request; refreshData resets it and loadMoreData
     * advances it.
     */
    private int page = 1;
    /**
     * Total page count from the latest response; it starts at 0, so load-more does nothing until a
     * first response has arrived.
     */
    private int total = 0;
    /**
     * Tells onIntegrationList whether the pending response belongs after the current rows (true)
     * or replaces them (false).
     */
    private boolean isLoad = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_integration;
    }

    @Override
    protected void initView() {
        ynga_title_bar_integration = (CommonToolBar) findViewById(R.id.ynga_title_bar_integration);
        // Inflated once and reused every time a response carries no rows.
        emptyView = LinearLayout.inflate(this, R.layout.ynga_empty_view, null);

        integrationListPresenter = new IntegrationListPresenter(this);
        rv_integration = (RecyclerView) findViewById(R.id.ynga_rv_integration);
        rv_integration.setLayoutManager(new LinearLayoutManager(this));
        integrationAdapter = new IntegrationAdapter();
        // Inflated without a parent; it joins the adapter only when a response has rows.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_integration, null);
        integration_num = headerView.findViewById(R.id.integration_num);
        rv_integration.setAdapter(integrationAdapter);
        refreshData();

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout_integration);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: at page 2 of total 3 this loads page 3; at page 3 of 3 it only stops
                // the load-more indicator, so the spinner does not hang.
                if (page < total) {
                    loadMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void loadMoreData() {
        page++;
        isLoad = true;
        // The last two arguments are always empty strings here, for both load-more and refresh.
        integrationListPresenter.getIntegrationList(page, 20, "", "");
    }

    private void refreshData() {
        page = 1;
        isLoad = false;
        integrationListPresenter.getIntegrationList(page, 20, "", "");
    }

    @Override
    public void onIntegrationList(GspFsx04009ResponseBean gspFsx04009ResponseBean) {
        // A null response leaves the list, header and total unchanged but still stops both
        // indicators below.
        if (gspFsx04009ResponseBean != null) {
            total = gspFsx04009ResponseBean.getTxnCommCom().getTotalPage();
            integration_num.setText(gspFsx04009ResponseBean.getCent_num());
            if (gspFsx04009ResponseBean.getDetail_list() != null && gspFsx04009ResponseBean.getDetail_list().size() > 0) {
                if (!isLoad) {
                    integrationAdapter.setNewData(gspFsx04009ResponseBean.getDetail_list());
                } else {
                    integrationAdapter.addData(gspFsx04009ResponseBean.getDetail_list());
                }
                // A view that already has a parent cannot be added again, so a header attached by
                // an earlier response is first detached from its container.
                LinearLayout parent = (LinearLayout) headerView.getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }
                integrationAdapter.addHeaderView(headerView, 0);
            } else {
                integrationAdapter.setEmptyView(emptyView);
            }
        }
        // Both are called on every response, because the callback cannot tell whether a refresh or
        // a load-more started it.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
