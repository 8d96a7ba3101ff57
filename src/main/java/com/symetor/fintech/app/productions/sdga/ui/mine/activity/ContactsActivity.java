/*
 * Lists the logged-in member's contacts and routes each action either to another screen or to a
 * delete request. initData asks ContactListPresenter for the contacts, and contactListSuccess
 * stores the returned list and hands it to the adapter; row positions from later clicks index into
 * that stored list. The toolbar's right text opens ContactAddEditActivity to add, a row's edit
 * button opens it with that contact, and a row tap opens ContactDetailActivity, all with one
 * request code so any RESULT_OK reloads the list. A row's delete button remembers the contact,
 * confirms in a yes/no dialog, and on confirmation calls ContactDeletePresenter, whose success
 * also reloads.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx01031RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx01034RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01031ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01034ResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.ContactDeletePresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.ContactListPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IContactDeleteView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IContactListView;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.mine.adapter.ContactsAdapter;
import com.symetor.fintech.app.productions.sdga.widget.DialogFactory;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 联系人
 */
public class ContactsActivity extends YnBaseActivity implements IContactListView, IContactDeleteView, YesOrNoDialog.OnYesOrNoClickListener {
    private CommonToolBar tbTitle;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ContactsAdapter contactsAdapter;
    /**
     * Shared by the add, edit and detail screens; onActivityResult refetches on RESULT_OK from any
     * of them.
     */
    private final int REQUESTCODE = 100;

    private ContactListPresenter contactListPresenter;
    /**
     * Contact chosen for deletion, kept between the delete click and the dialog answer.
     */
    private GspFsx01031ResponseBean.Fsx01031MsgOutVoBean itemBean;
    /**
     * Last list returned by the server; adapter positions index into it, so it must stay the same
     * list the adapter shows.
     */
    private List<GspFsx01031ResponseBean.Fsx01031MsgOutVoBean> fsx01031MsgOutVo;

    @Override
    protected int getLayout() {
        return R.layout.activity_contacts;
    }

    @Override
    protected void initVariables() {
        // Created here because init attaches it to the RecyclerView.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    }

    @Override
    protected void initView() {
        tbTitle = (CommonToolBar) findViewById(R.id.tb_title);
        recyclerView = (RecyclerView) findViewById(R.id.contacts_recyclerView);
        tbTitle.setOnRightTextClickListener(new CommonToolBar.OnRightTextClickListener() {
            @Override
            public void onItemClick(View view) {
                // Add mode: no contact extra is passed to the edit screen.
                Intent intent = new Intent(ContactsActivity.this, ContactAddEditActivity.class);
                startActivityForResult(intent, REQUESTCODE);
            }
        });
    }

    @Override
    protected void init() {
        recyclerView.setLayoutManager(layoutManager);
        // Starts with an empty list so the adapter exists before the first response arrives.
        contactsAdapter = new ContactsAdapter(new ArrayList<>());
        recyclerView.setAdapter(contactsAdapter);
        initData();
        initListener();
    }

    private void initListener() {
        contactsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        });
        contactsAdapter.setEditAndDelOnclickListener(new ContactsAdapter.EditAndDelOnclickListener() {
            @Override
            public void OnclickListener(View view, int position) {
                switch (view.getId()) {
                    case R.id.contact_del:
                        // Stored because the dialog answer arrives later in onDialogButtonClick
                        // with no position.
                        itemBean = fsx01031MsgOutVo.get(position);
                        // Dialog request code 1 is the only case onDialogButtonClick handles.
                        DialogFactory.getYesOrNoDialog(ContactsActivity.this, "删除联系人", "确认删除【" + itemBean.getPersonal_name() + "】？", 1, ContactsActivity.this).show();
                        break;
                    case R.id.contact_edit:
                        Intent intent = new Intent(ContactsActivity.this, ContactAddEditActivity.class);
                        intent.putExtra("itemDtail", (Serializable) fsx01031MsgOutVo.get(position));
                        startActivityForResult(intent, REQUESTCODE);
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row itself opens the detail screen, which returns RESULT_OK after
                // an edit or a delete.
                Intent intent = new Intent(ContactsActivity.this, ContactDetailActivity.class);
                intent.putExtra("itemDetail", (Serializable) fsx01031MsgOutVo.get(position));
                startActivityForResult(intent, REQUESTCODE);
            }
        });
    }

    private void initData() {
        contactListPresenter = new ContactListPresenter(this);
        // The request carries only the logged-in account id from MemoryData; it is sent again
        // after every change to reload the whole list.
        GspFsx01031RequestBean gspFsx01031RequestBean = new GspFsx01031RequestBean(MemoryData.getInstance().getUserInfo().getLoginAccountId());
        contactListPresenter.contactList(gspFsx01031RequestBean);

    }

    @Override
    public void contactListSuccess(GspFsx01031ResponseBean result) {
        //获取数据
        fsx01031MsgOutVo = result.getFsx01031MsgOutVo();
        // Field and adapter are given the same list, keeping click positions aligned with what is
        // shown.
        contactsAdapter.setNewData(fsx01031MsgOutVo);
    }

    @Override
    public void contactListFailure() {
        // On failure the previously shown list stays in place.
        showToast("数据请求失败，请稍后重试");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE && resultCode == Activity.RESULT_OK) {
            initData();
        }
    }

    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
        if (isPositive) {
            switch (requestCode) {
                case 1:
                    ContactDeletePresenter contactDeletePresenter = new ContactDeletePresenter(this);
                    GspFsx01034RequestBean gspFsx01034RequestBean = new GspFsx01034RequestBean();
                    // Unlike the detail screen, the member id here comes from the contact itself
                    // rather than from the logged-in user.
                    gspFsx01034RequestBean.setMember_id(itemBean.getMember_id());
                    gspFsx01034RequestBean.setPersonal_id(itemBean.getPersonal_id());
                    contactDeletePresenter.contactDelete(gspFsx01034RequestBean);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void contactDeleteSuccess(GspFsx01034ResponseBean result) {
        if (result != null) {
            showToast(result.getMessage());
        }
        // Reloads the list even when the response is null.
        initData();
    }

    @Override
    public void contactDeleteFailure(GspFsx01034ResponseBean result) {
        if (result != null) {
            // Falls back to a fixed message when the server message is blank; a null result shows
            // nothing.
            showToast(StringUtil.isNotEmpty(result.getMessage(), true) ? result.getMessage() : "删除地址请求失败，请稍后重试");
        }
    }
}
