/*
 * Lists the logged-in user's postal addresses in a paged RecyclerView with pull-to-refresh and
 * load-more. refreshUpdate and loadUpdate set the shared page state (tCurrTotalPage, isLoad)
 * before asking AddressListPresenter for a page. onGetAddressListSuccess then uses that state to
 * replace or append the adapter data and stops both refresh indicators. Tapping a row's edit area
 * opens AddressesAddActivity prefilled, tapping delete asks for confirmation and calls
 * AddressDeletePresenter, and any return from AddressesAddActivity reloads page 1.
 */
package com.symetor.fintech.app.commons.ga.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.symetor.fintech.app.commons.base.widget.dialog.DialogFactory;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx04004ResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AddressDeletePresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.AddressListPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAddressDeleteView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAddressListView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.adapter.AddressListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends GABaseActivity implements IAddressListView, BaseQuickAdapter.OnItemChildClickListener, IAddressDeleteView, YesOrNoDialog.OnYesOrNoClickListener {
    private RecyclerView recyclerView;
    /**
     * This is the adapter's initial backing list. Later changes go through setNewData, addData and
     * remove.
     */
    private List<GspFsx04004ResponseBean.ListBean> list = new ArrayList<>();
    private AddressListAdapter myAddressesAdapter;
    private AddressListPresenter addressListPresenter;
    private AddressDeletePresenter addressDeletePresenter;
    private CommonToolBar titleBar;
    /**
     * deletePosition and selectBean are overwritten on every child click. The confirm-dialog
     * callback and onDeleteSuccess read them later, so they always refer to the last row tapped.
     */
    private int deletePosition;
    private GspFsx04004ResponseBean.ListBean selectBean;

    private View emptyView;

    //加载下一页
    private int totalPage;
    /**
     * Holds the 1-based number of the last page requested.
     */
    private int tCurrTotalPage = 1;
    /**
     * isLoad tells the success callback whether the pending response is a next page to append
     * (true) or a first page that replaces the list (false).
     */
    private boolean isLoad = false;
    //加载下一页  结束
    private SmartRefreshLayout refreshLayout_address;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_addresses;
    }

    @Override
    protected void initView() {
        // The view is inflated without a parent and attached to the adapter only when a response
        // has no items.
        emptyView = LinearLayout.inflate(this,R.layout.ynga_empty_view,null);
        refreshLayout_address = findViewById(R.id.refreshLayout_address);
        addressDeletePresenter = new AddressDeletePresenter(this);
        addressListPresenter = new AddressListPresenter(this);
        titleBar = findViewById(R.id.ynga_title_bar_list_address);
        titleBar.setOnRightTextClickListener((View v) -> {
            Intent intent = new Intent(AddressListActivity.this, AddressesAddActivity.class);
            // Request code 1. onActivityResult ignores the code and reloads on any return.
            startActivityForResult(intent, 1);
        });
        recyclerView = findViewById(R.id.my_addresses_listview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        myAddressesAdapter = new AddressListAdapter(R.layout.item_address, list);
        recyclerView.setAdapter(myAddressesAdapter);
        // The first load runs only after both presenters exist, and it relies on MemoryData
        // already holding the user info.
        refreshUpdate();
        myAddressesAdapter.setOnItemChildClickListener(this);
        refreshLayout_address.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshUpdate();
            }
        });
        refreshLayout_address.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more works only while pages remain. For example, with totalPage 3 and
                // tCurrTotalPage 3 it just stops the indicator; with tCurrTotalPage 2 it requests
                // page 3.
                if (tCurrTotalPage < totalPage) {
                    loadUpdate();
                } else {
                    refreshLayout_address.finishLoadMore();
                }
            }
        });
    }

    private void loadUpdate() {
        // The counter moves forward before the request is sent, so the request asks for the page
        // after the last one.
        tCurrTotalPage = tCurrTotalPage + 1;
        isLoad = true;
        addressListPresenter.getAddressList(tCurrTotalPage, MemoryData.getInstance().getUserInfo().getLoginAccountId());
    }


    private void refreshUpdate() {
        // Resetting to page 1 with isLoad false makes the response replace the adapter data
        // instead of appending to it.
        tCurrTotalPage = 1;
        isLoad = false;
        addressListPresenter.getAddressList(1, MemoryData.getInstance().getUserInfo().getLoginAccountId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This reloads whatever the result, including a cancelled edit.
        refreshUpdate();
    }

    @Override
    public void onGetAddressListSuccess(GspFsx04004ResponseBean gspFsx04004ResponseBean) {
        // totalPage is refreshed on every response, so the load-more limit follows the server's
        // latest count.
        totalPage = gspFsx04004ResponseBean.getTxnCommCom().getTotalPage();
        // A non-empty page is appended during load-more and otherwise replaces the data. An empty
        // page replaces the data whatever isLoad is, and then the empty view is shown.
        if (gspFsx04004ResponseBean.getList().size()>0){
            if (isLoad){
                myAddressesAdapter.addData(gspFsx04004ResponseBean.getList());
            }else {
                myAddressesAdapter.setNewData(gspFsx04004ResponseBean.getList());
            }
        }else {
            myAddressesAdapter.setNewData(gspFsx04004ResponseBean.getList());
            myAddressesAdapter.setEmptyView(emptyView);
        }
        // Both indicators are finished, because this callback cannot tell which one started the
        // request.
        refreshLayout_address.finishLoadMore();
        refreshLayout_address.finishRefresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data. The row is stored for the edit extras, the
        // delete call and the later removal.
        selectBean = myAddressesAdapter.getData().get(position);
        deletePosition = position;
        if (view.getId() == R.id.my_address_right) {
            // These keys must match the ones AddressesAddActivity reads. is_default becomes true
            // for any nonzero value.
            Bundle extra = new Bundle();
            extra.putString("addr_name", selectBean.getPost_name());
            extra.putString("addr_phonenum", selectBean.getPost_tel());
            extra.putString("addr_tag", selectBean.getAddress_tag());
            extra.putBoolean("addr_default", selectBean.getIs_default()!=0);
            extra.putString("addr_address", selectBean.getAddress());
            extra.putString("addr_id", selectBean.getPost_id());
            extra.putString("post_code", selectBean.getPost_code());
            extra.putString("prov_code", selectBean.getProv_code());
            extra.putString("city_code", selectBean.getCity_code());
            extra.putString("cnty_code", selectBean.getCnty_code());
            startActivityForResult(AddressesAddActivity.class, extra, 1);
        } else if (view.getId() == R.id.addr_del) {
            // The dialog's request code 1 is ignored by onDialogButtonClick.
            DialogFactory.getYesOrNoDialog(this, "删除地址", "确定删除该地址？", 1, this).show();
        }

    }


    @Override
    public void onDeleteSuccess() {
        // The row is removed locally by the stored position, with no reload.
        myAddressesAdapter.remove(deletePosition);
    }

    @Override
    public void onDeleteFailure() {

    }

    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
        if (isPositive){
            // The post id comes from the row stored by the last child click. Nothing is sent when
            // the user declines.
            addressDeletePresenter.deleteAddress(MemoryData.getInstance().getUserInfo().getLoginAccountId(), selectBean.getPost_id());
        }
    }
}
