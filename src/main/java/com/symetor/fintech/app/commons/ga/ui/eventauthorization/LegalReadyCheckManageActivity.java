/*
 * Shows a list of handler authorization records in a RecyclerView and lets the user open one for
 * detail or review. initView wires the toolbar and adapter. If an intent "type" or a cached 21009
 * user record exists, it has requestData build a GspUc21018RequestBean and send it to the
 * presenter. onSuccess then refills the shared lists that the adapter reads. The toolbar callbacks
 * open a full-screen LegalCheckManageDialog, and its search callback runs requestData again with
 * the dialog's own bean.
 */
package com.symetor.fintech.app.commons.ga.ui.eventauthorization;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc21018RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc21009ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc21018ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.GspUcAuthorizationPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGspUcAuthorizationView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.adapter.LegalCheckManageAdapter;
import com.symetor.fintech.app.commons.ga.ui.widget.LegalCheckManageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 经办人列表界面
 */

public class LegalReadyCheckManageActivity extends GABaseActivity implements IGspUcAuthorizationView, LegalCheckManageDialog.OnManageClickListener, CommonToolBar.OnRightTextClickListener,
        CommonToolBar.OnRightOneIconClickListener {
    /**
     * Request code sent with every list request; onSuccess does not check it, so any success
     * callback is handled as a 21018 list response.
     */
    private static final int GSPUC21018 = 0X3E9;
    //adapter
    private LegalCheckManageAdapter adapter;
    private GspUcAuthorizationPresenter presenter;
    private GspUc21018RequestBean requestBean;
    private RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter and indexed by the item click handler; reassigning it
     * instead of mutating it would detach it from what the adapter shows.
     */
    private List<GspUc21018ResponseBean.CorpAuthList> lists;
    private GspUc21009ResponseBean gspUc21009UserInfo;
    private UserInfoResponseBean userInfoResponseBean;
    private LegalCheckManageDialog dialog;

    /**
     * Intent extra "type"; when non-empty the query is made as an employee and the value picks the
     * agent role, otherwise the cached 21009 record decides the query.
     */
    private String type;

    @Override
    protected int getLayout() {
        return R.layout.activity_legal_ready_check_manage;
    }

    @Override
    protected void initView() {
        lists = new ArrayList<>();
        type = getIntent().getStringExtra("type");
        presenter = new GspUcAuthorizationPresenter(this);
        CommonToolBar commonToolBar = findViewById(R.id.more_tb_title);
        commonToolBar.setOnRightTextClickListener(this);
        commonToolBar.setOnRightOneIconClickListener(this);
        recyclerView = findViewById(R.id.rv_legal_check_manage);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LegalCheckManageAdapter(R.layout.item_legal_ready_check_manage, lists);
        recyclerView.setAdapter(adapter);
        requestBean = new GspUc21018RequestBean();
        // Both user records are read from the MemoryData singleton once, here; requestData uses
        // these references, so a later replacement in MemoryData is not picked up.
        gspUc21009UserInfo = MemoryData.getInstance().getGspUc21009UserInfo();
        userInfoResponseBean = MemoryData.getInstance().getUserInfo();


        // With neither an employee type nor a 21009 record, no request is sent and no item click
        // listener is attached, so the list stays empty and inert.
        if (!TextUtils.isEmpty(type) || (gspUc21009UserInfo != null)) {
            //请求，数据返回再适配器显示
            requestData(requestBean);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // 查看详情
                    if (view.getId() == R.id.tv_item_check_manage_detail) {
                        Bundle bundle = new Bundle();
                        // Both actions open LegalCheckActivity with the clicked record's authId
                        // taken from lists at the adapter position; only the "title" extra
                        // differs, "详情" for detail and "审核" for review.
                        bundle.putString("clickAuthId", lists.get(position).getAuthId());
                        bundle.putString("title", "详情");
                        startActivity(LegalCheckActivity.class, bundle);
                    }

                    // 点击审核
                    else if (view.getId() == R.id.tv_item_check_manage_check) {
                        Bundle bundle = new Bundle();
                        bundle.putString("clickAuthId", lists.get(position).getAuthId());
                        bundle.putString("title", "审核");
                        startActivity(LegalCheckActivity.class, bundle);
                    }
                }
            });
        }
    }

    /**
     * 获取数据
     */
    private void requestData(GspUc21018RequestBean gspUc21018RequestBean) {
        //判断用户身份
        if (!TextUtils.isEmpty(type)) {
            //员工身份查看
            gspUc21018RequestBean.setAcctType("30");
            // Without a cached user record the agent certificate is left as the bean already had
            // it.
            if (userInfoResponseBean != null) {
                gspUc21018RequestBean.setAgentCert(userInfoResponseBean.getCertNo());
            }
            // Types "01", "02" and "03" map to roles A01, A02 and A03; any other non-empty type
            // still sends acctType 30 but leaves agentRole unchanged.
            if (type.equals("01")) {
                gspUc21018RequestBean.setAgentRole("A01");
            } else if (type.equals("02")) {
                gspUc21018RequestBean.setAgentRole("A02");
            } else if (type.equals("03")) {
                gspUc21018RequestBean.setAgentRole("A03");
            }
            presenter.getCheckManageList(gspUc21018RequestBean, GSPUC21018);
        } else {
            //授权用户，查看经办人名单
            if (gspUc21009UserInfo != null) {
                if (gspUc21009UserInfo.getUserInfo() != null) {
                    // Account type "2004" is queried as acctType 20 by certificate serial, any
                    // other type as acctType 10 by the record's authId; if the record or its inner
                    // userInfo is null, the request goes out with only what the bean already
                    // carried.
                    if (gspUc21009UserInfo.getUserInfo().getAcctType().equals("2004")) {
                        //对公法人
                        gspUc21018RequestBean.setAcctType("20");
                        gspUc21018RequestBean.setCertificateSno(gspUc21009UserInfo.getUserInfo().getCertificateSno());
                    } else {
                        //对公授权用户
                        gspUc21018RequestBean.setAcctType("10");
                        gspUc21018RequestBean.setAuthId(gspUc21009UserInfo.getAuthId());
                    }
                }
            }
            presenter.getCheckManageList(gspUc21018RequestBean, GSPUC21018);
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        // The list is cleared and refilled in place because the adapter and click handler hold
        // this same reference; e.g. a second search returning 3 rows leaves exactly those 3, not
        // the old rows plus 3.
        lists.clear();
        GspUc21018ResponseBean gspUc21018ResponseBean = (GspUc21018ResponseBean) result;
        lists.addAll(gspUc21018ResponseBean.getCorpAuthList());
        //刷新adapter
        adapter.setNewData(lists);
    }

    @Override
    public void onFailure(int requestCode, String type) {

    }

    /**
     * 搜索条件的点击事件
     *
     * @param bean
     */
    @Override
    public void setOnClickListener(GspUc21018RequestBean bean) {
        // The dialog's bean goes through requestData, which writes the current user's identity
        // fields (acctType and role, cert, serial or authId as applicable) onto it before sending,
        // so the search criteria are combined with that identity.
        requestData(bean);
    }

    @Override
    public void onItemClick(View view) {
        // This callback and the pointer-capture override both open the same filter dialog.
        showChooseDialog();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        showChooseDialog();
    }


    public void showChooseDialog() {
        // The dialog is created once and the same instance is shown on every later opening.
        if (dialog == null) {
            dialog = new LegalCheckManageDialog(this, this);
        }
        dialog.show();
        //设置dialog的宽高为屏幕的宽高
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The size is reapplied after every show() from the default display's dimensions, so the
        // dialog covers the whole display each time it opens.
        lp.width = display.getWidth(); //设置宽度
        lp.height = display.getHeight();
        dialog.getWindow().setAttributes(lp);
    }

}
