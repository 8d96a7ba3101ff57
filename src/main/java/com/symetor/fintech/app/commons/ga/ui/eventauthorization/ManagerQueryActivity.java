/*
 * Shows the agents (经办人) for one authorization as an expandable three-level list, with a side
 * drawer for filtering. initVariables reads the authorization bean from the intent and sends the
 * first query with request code 101. initView fills the company header from that bean and wires
 * the toolbar, drawer and RecyclerView. Each successful response is parsed by onSuccess into a
 * tree of items, and its top-level entries are put in the list that was passed to the adapter. The
 * drawer's confirm button sends the same query again, this time with the filter fields. Row clicks
 * either expand or collapse a level or open ManagerPersonDetailsActivity.
 */
package com.symetor.fintech.app.commons.ga.ui.eventauthorization;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc21011RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc21009ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc21011ResponseBean2;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.GspUcAuthorizationPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGspUcAuthorizationView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.adapter.NameAdapter;
import com.symetor.fintech.app.commons.ga.ui.widget.PhoneNumberEditText;
import com.symetor.fintech.router_annotation.JXRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 经办人查询
 */
@JXRouter(path = "/GA_UI/ManagerQueryActivity")
public class ManagerQueryActivity extends GABaseActivity implements IGspUcAuthorizationView, BaseQuickAdapter.OnItemChildClickListener, CommonToolBar.OnRightTextClickListener, CommonToolBar.OnRightOneIconClickListener {

    /**
     * 搜索工具栏
     */
    private CommonToolBar commonToolBar;

    /**
     * 侧边筛选栏
     */
    private DrawerLayout drawerLayout;
    /**
     * The drawer panel that is passed to open, close and isDrawerOpen on drawerLayout each time
     * the drawer is toggled.
     */
    private NavigationView navigationView;

    /**
     * Filter inputs in the drawer; they are read only when the confirm button is pressed.
     */
    private EditText slide_name;
    private EditText slide_cardnum;
    private PhoneNumberEditText slide_phone;

    private TextView btn_reset;
    private TextView btn_sure;
    private RecyclerView rv;
    private GspUcAuthorizationPresenter authorizationPresenter;
    private NameAdapter nameAdapter;
    /**
     * Top-level rows of the tree. It is cleared and refilled on each success, and it is the list
     * given to NameAdapter in initView.
     */
    private List<MultiItemEntity> list = new ArrayList<>();
    /**
     * Authorization taken from the intent; its authId goes into every query this screen sends.
     */
    private GspUc21009ResponseBean gspUc21009ResponseBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_manager_query;
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        authorizationPresenter = new GspUcAuthorizationPresenter(this);
        // Expects the starting intent to carry a serializable extra under "Bean"; the bean is used
        // on the next lines without a null check.
        gspUc21009ResponseBean = (GspUc21009ResponseBean) getIntent().getExtras().getSerializable("Bean");
        GspUc21011RequestBean requestBean = new GspUc21011RequestBean();
        requestBean.setAcctType(MemoryData.getInstance().getUserInfo().getAcctType());
        requestBean.setAuthId(gspUc21009ResponseBean.getAuthId());
        // The first load sends no agent filters, only the account type and authId; the result
        // arrives in onSuccess.
        authorizationPresenter.getAuthorList(requestBean, 101);
    }

    @Override
    protected void initView() {
        // The header is filled only if initVariables has already stored the bean and that bean has
        // user info.
        if (gspUc21009ResponseBean != null && gspUc21009ResponseBean.getUserInfo() != null) {
            //法定名称
            TextView legal_name = (TextView) findViewById(R.id.legal_name);
            legal_name.setText(gspUc21009ResponseBean.getUserInfo().getCorpName());
            //证件号
            TextView legal_code = (TextView) findViewById(R.id.legal_code);
            legal_code.setText(gspUc21009ResponseBean.getUserInfo().getCertificateSno());
            // 企业类型
            TextView legal_type = findViewById(R.id.legal_type);
            legal_type.setText(gspUc21009ResponseBean.getUserInfo().getCorpType());
            // 法人姓名
            TextView legal_person_name = findViewById(R.id.legal_person_name);
            legal_person_name.setText(gspUc21009ResponseBean.getUserInfo().getLegalName());
        }
        commonToolBar = findViewById(R.id.ynga_title_bar_for_manager_query);
        commonToolBar.setOnRightTextClickListener(this);
        commonToolBar.setOnRightOneIconClickListener(this);

        drawerLayout = findViewById(R.id.drawer);
        navigationView = findViewById(R.id.nav);
        slide_name = findViewById(R.id.slide_name);
        slide_cardnum = findViewById(R.id.slide_cardnum);
        slide_phone = findViewById(R.id.slide_phone);
        // Both drawer buttons use this activity as their click listener, and onClick tells them
        // apart by view id.
        findViewById(R.id.btn_reset).setOnClickListener(this);
        findViewById(R.id.btn_sure).setOnClickListener(this);
        rv = (RecyclerView) findViewById(R.id.rv);
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layout);
        // Child-view clicks inside rows are routed to onItemChildClick.
        nameAdapter = new NameAdapter(list);
        rv.setAdapter(nameAdapter);
        nameAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        LogUtils.e("经办人查询", (String) result);
        // The list is cleared before parsing, so a response with no entries leaves the screen
        // empty.
        list.clear();
        // The raw result is cast to String and parsed as a JSON array of top-level agent entries.
        List<GspUc21011ResponseBean2> gspUc21011ResponseBean2 = JSON.parseArray((String) result, GspUc21011ResponseBean2.class);
        if (gspUc21011ResponseBean2 != null && gspUc21011ResponseBean2.size() > 0) {
            for (int i = 0; i < gspUc21011ResponseBean2.size(); i++) {
                GspUc21011ResponseBean2 nameBean = gspUc21011ResponseBean2.get(i);
                // Each level that has children gets tag "0" and its children added as sub-items. A
                // level with no children gets tag "2". For example, one entry with two children,
                // where only the first child has one grandchild, gives: entry "0" with 2
                // sub-items, first child "0" with 1 sub-item, second child "2". Only the entry
                // itself is added to list.
                if (nameBean.getChildren() != null && nameBean.getChildren().size() > 0) {
                    nameBean.setTag("0");
                    for (int y = 0; y < nameBean.getChildren().size(); y++) {
                        GspUc21011ResponseBean2.ChildrenBeanX childrenBeanX = nameBean.getChildren().get(y);
                        nameBean.addSubItem(childrenBeanX);
                        if (childrenBeanX.getChildren() != null && childrenBeanX.getChildren().size() > 0) {
                            childrenBeanX.setTag("0");
                            for (int z = 0; z < childrenBeanX.getChildren().size(); z++) {
                                GspUc21011ResponseBean2.ChildrenBeanX.ChildrenBean childrenBean = childrenBeanX.getChildren().get(z);
                                childrenBeanX.addSubItem(childrenBean);
                            }
                        } else {
                            childrenBeanX.setTag("2");
                        }
                    }
                } else {
                    nameBean.setTag("2");
                }
                // Only top-level beans go into list; deeper levels are reached through their
                // parent's sub-items.
                list.add(nameBean);
            }
        } else {
            // setNewData is called only when the response is empty or fails to parse; the
            // non-empty path relies on the notify call below.
            nameAdapter.setNewData(list);
        }
        nameAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int requestCode, String type) {

    }

    @Override
    public void onClick(View v) {
        // Reset only clears the three filter fields and does not send a new query.
        if (v.getId() == R.id.btn_reset) {
            slide_phone.setText("");
            slide_cardnum.setText("");
            slide_name.setText("");
        } else if (v.getId() == R.id.btn_sure) {
            String name = slide_name.getText().toString().trim();
            String cardNum = slide_cardnum.getText().toString().trim();
            // The phone number comes from PhoneNumberEditText's own getter, not from getText,
            // unlike the two fields above.
            String phone = slide_phone.getPhoneNumberText();
            GspUc21011RequestBean requestBean = new GspUc21011RequestBean();
            requestBean.setAcctType(MemoryData.getInstance().getUserInfo().getAcctType());
            requestBean.setAuthId(gspUc21009ResponseBean.getAuthId());
            requestBean.setAgentCert(cardNum);
            requestBean.setAgentName(name);
            requestBean.setAgentMobile(phone);
            // Same request code as the first load, so the filtered result goes through the same
            // onSuccess path and replaces the list.
            authorizationPresenter.getAuthorList(requestBean, 101);
            drawerLayout.closeDrawer(navigationView);

        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked view's id decides which level the row belongs to. The item at position is
        // cast to that level's type, so each view id must only appear in rows of the matching
        // level.
        Bundle bundle = new Bundle();
        if (view.getId() == R.id.ll_add) {
            GspUc21011ResponseBean2 nameBean = (GspUc21011ResponseBean2) list.get(position);
            // Expanding sets tag "1" and collapsing sets tag "0", in step with the adapter's
            // expand or collapse at the same position.
            if (nameBean.isExpanded()) {
                nameAdapter.collapse(position);
                nameBean.setTag("0");
            } else {
                nameAdapter.expand(position);
                nameBean.setTag("1");
            }
            nameAdapter.notifyDataSetChanged();

        } else if (view.getId() == R.id.ll_add_two) {
            GspUc21011ResponseBean2.ChildrenBeanX nameBean = (GspUc21011ResponseBean2.ChildrenBeanX) list.get(position);
            if (nameBean.isExpanded()) {
                nameAdapter.collapse(position);
                nameBean.setTag("0");
            } else {
                nameAdapter.expand(position);
                nameBean.setTag("1");
            }
        } else if (view.getId() == R.id.ll_add3 || view.getId() == R.id.tv_name_3 || view.getId() == R.id.image3) {
            GspUc21011ResponseBean2.ChildrenBeanX.ChildrenBean nameBean = (GspUc21011ResponseBean2.ChildrenBeanX.ChildrenBean) list.get(position);
            bundle.putString("personType", "3");
            bundle.putSerializable("bean", nameBean);
            startActivity(ManagerPersonDetailsActivity.class, bundle);
        } else if (view.getId() == R.id.tv_name_2 || view.getId() == R.id.image_two) {
            bundle.putString("personType", "2");
            GspUc21011ResponseBean2.ChildrenBeanX nameBean = (GspUc21011ResponseBean2.ChildrenBeanX) list.get(position);
            LogUtils.e("整合数据", nameBean.toString());
            bundle.putSerializable("bean", nameBean);
            startActivity(ManagerPersonDetailsActivity.class, bundle);

        } else if (view.getId() == R.id.tv_name || view.getId() == R.id.image) {
            bundle.putString("personType", "1");
            GspUc21011ResponseBean2 nameBean = (GspUc21011ResponseBean2) list.get(position);
            LogUtils.e("整合数据", nameBean.toString() + nameBean.getSubItems().size());
            bundle.putSerializable("bean", nameBean);
            startActivity(ManagerPersonDetailsActivity.class, bundle);

        }
    }

    /**
     * Toolbar right-element click: toggles the filter drawer, closing it if it is open and opening
     * it otherwise.
     */
    @Override
    public void onItemClick(View v) {
        // 对右侧按钮点击操作
        if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawer(navigationView);
        } else {
            drawerLayout.openDrawer(navigationView);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // Toggles the drawer in the same way as onItemClick.
        if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawer(navigationView);
        } else {
            drawerLayout.openDrawer(navigationView);
        }
    }
}
