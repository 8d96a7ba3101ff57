/*
 * Shows the user's delivery addresses as a paged list with pull-to-refresh and load-more. A footer
 * button opens HnAddressesAddActivity, and tapping an address opens it to edit that entry. Each
 * item also offers a delete action that asks for confirmation first. tCurrTotalPage, totalPage and
 * isLoad are shared between the request methods and the reply handler. They decide which page is
 * asked for and whether its rows replace or extend the list. selectBean and deletePosition are
 * recorded on each item click and used later by the delete confirmation and the delete reply. Any
 * return from the add or edit screen reloads the list from page 1.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx04004ResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AddressDeletePresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.AddressListPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAddressDeleteView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAddressListView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.mine.adapter.HnAddressListAdapter;
import com.symetor.fintech.app.productions.sdga.widget.DialogFactory;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HnAddressListActivity extends GABaseActivity implements IAddressListView, BaseQuickAdapter.OnItemChildClickListener, IAddressDeleteView, YesOrNoDialog.OnYesOrNoClickListener {


    private HnAddressListAdapter myAddressesAdapter;
    private RecyclerView recyclerView;
    private CommonToolBar titleBar;
    private AddressListPresenter addressListPresenter;
    private SmartRefreshLayout refreshLayout_address;
    /**
     * The adapter is built over this list; later changes go through the adapter's own methods.
     */
    private List<GspFsx04004ResponseBean.ListBean> list = new ArrayList<>();
    private GspFsx04004ResponseBean.ListBean selectBean;
    private AddressDeletePresenter addressDeletePresenter;
    /**
     * Row index recorded on the last item click; onDeleteSuccess removes this row.
     */
    private int deletePosition;
    private int totalPage;
    /**
     * Page numbers start at 1; loadUpdate raises this and refreshUpdate resets it.
     */
    private int tCurrTotalPage = 1;
    private View emptyView;
    /**
     * True after a load-more request and false after a refresh. The reply handler uses it to
     * append rows or replace the list.
     */
    private boolean isLoad = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_hn_my_addresses;
    }

    @Override
    protected void initView() {
        emptyView = LinearLayout.inflate(this, R.layout.ynga_empty_view, null);
        refreshLayout_address = findViewById(R.id.refreshLayout_address);
        addressDeletePresenter = new AddressDeletePresenter(this);
        addressListPresenter = new AddressListPresenter(this);

        titleBar = (CommonToolBar) findViewById(R.id.ynga_title_bar_list_address);

        initRecycler();

    }

    private void initRecycler() {
        recyclerView = (RecyclerView) findViewById(R.id.my_addresses_listview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        myAddressesAdapter = new HnAddressListAdapter(R.layout.item_hn_mine_address, list);
        // The footer with the add button sits after all address rows, so it stays at the end as
        // pages are appended.
        View footerView = LayoutInflater.from(this).inflate(R.layout.mine_address_add, null, false);
        (footerView.findViewById(R.id.mine_address_add)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HnAddressListActivity.this, HnAddressesAddActivity.class);
                // Request code 1 is used for both add and edit; onActivityResult reloads on any
                // return.
                startActivityForResult(intent, 1);
            }
        });
        myAddressesAdapter.addFooterView(footerView);
        recyclerView.setAdapter(myAddressesAdapter);
        // The first page is requested once the adapter is attached, so the reply has a list to
        // fill.
        refreshUpdate();
        myAddressesAdapter.setOnItemChildClickListener(this);
        refreshLayout_address.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 刷新
                refreshUpdate();
            }
        });
        refreshLayout_address.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 上拉加载
                if (tCurrTotalPage < totalPage) {
                    loadUpdate();
                    
                } else {
                    refreshLayout_address.finishLoadMore();
                }
            }
        });
    }

    private void loadUpdate() {
        // The counter is raised before the request, so the request asks for the next page.
        tCurrTotalPage++;
        isLoad = true;
        addressListPresenter.getAddressList(tCurrTotalPage, MemoryData.getInstance().getUserInfo().getLoginAccountId());
    }

    private void refreshUpdate() {
        tCurrTotalPage = 1;
        isLoad = false;
        addressListPresenter.getAddressList(tCurrTotalPage, MemoryData.getInstance().getUserInfo().getLoginAccountId());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads from page 1 for every result code, including a cancelled add or edit.
        super.onActivityResult(requestCode, resultCode, data);
        refreshUpdate();
    }

    @Override
    public void onGetAddressListSuccess(GspFsx04004ResponseBean gspFsx04004ResponseBean) {
        // totalPage is replaced on every reply, so later load-more checks use the newest total.
        totalPage = gspFsx04004ResponseBean.getTxnCommCom().getTotalPage();
        // A non-empty page is appended while loading more and replaces the list after a refresh.
        // An empty page replaces the list with the empty result in both modes.
        if (gspFsx04004ResponseBean.getList().size() > 0) {
            if (isLoad){
                myAddressesAdapter.addData(gspFsx04004ResponseBean.getList());
            }else {
                myAddressesAdapter.setNewData(gspFsx04004ResponseBean.getList());
            }
        } else {
            myAddressesAdapter.setNewData(gspFsx04004ResponseBean.getList());
        }
        // Both indicators are stopped, because the handler does not know whether a refresh or a
        // load-more started the request.
        refreshLayout_address.finishLoadMore();
        refreshLayout_address.finishRefresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter data, and the footer comes after the data, so it maps
        // straight to a row. The row and its index are kept for the delete dialog and the delete
        // reply.
        selectBean = myAddressesAdapter.getData().get(position);
        deletePosition = position;
        if (view.getId() == R.id.addr_layout) {
            Bundle extra = new Bundle();
            extra.putString("addr_name", selectBean.getPost_name());
            extra.putString("addr_phonenum", selectBean.getPost_tel());
            extra.putString("addr_tag", selectBean.getAddress_tag());
            // Any non-zero is_default value is passed as true.
            extra.putBoolean("addr_default", selectBean.getIs_default() != 0);
            extra.putString("addr_address", selectBean.getAddress());
            extra.putString("addr_id", selectBean.getPost_id());
            extra.putString("post_code", selectBean.getPost_code());
            extra.putString("prov_code", selectBean.getProv_code());
            extra.putString("city_code", selectBean.getCity_code());
            extra.putString("cnty_code", selectBean.getCnty_code());
            // Sends the row's fields to the add screen so it can be used to edit this address.
            startActivityForResult(HnAddressesAddActivity.class, extra, 1);
        } else if (view.getId() == R.id.addr_del) {
            // The answer comes back through onDialogButtonClick; request code 1 is passed through
            // but not checked there.
            DialogFactory.getYesOrNoDialog(this, "删除地址", "确定删除该地址？",
                    1, this).show();
        }
    }

    @Override
    public void onDeleteSuccess() {
        // Only the recorded row is removed from the adapter; the list is not reloaded from the
        // server.
        myAddressesAdapter.remove(deletePosition);
    }

    @Override
    public void onDeleteFailure() {

    }

    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
        // Only a positive answer sends the delete, using the post id of the address that was
        // tapped last.
        if (isPositive) {
            addressDeletePresenter.deleteAddress(MemoryData.getInstance().getUserInfo().getLoginAccountId(), selectBean.getPost_id());
        }
    }

}
