/*
 * Shows one handler of a three-level hierarchy as a header view with that person's fields, above a
 * list of their subordinates that can expand. The "personType" extra ("1", "2" or "3") decides how
 * the serialized "bean" extra is cast and which lower levels go into list. updateUI fills the
 * header from eight strings given in a fixed order. Clicks on rows expand or collapse a
 * second-level entry, open LegalCheckActivity for a third-level entry, or reopen this activity one
 * level down. The header's detail row opens LegalCheckActivity for the person shown.
 */
package com.symetor.fintech.app.commons.ga.ui.eventauthorization;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc21011ResponseBean2;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.adapter.NameAdapter;
import com.symetor.fintech.app.commons.ga.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:管理人详情Activity
 */
public class ManagerPersonDetailsActivity extends GABaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    private RecyclerView rv;

    /**
     * Flat item list handed to NameAdapter; getData fills it before notifying, and
     * onItemChildClick indexes it with the adapter's data position.
     */
    private List<MultiItemEntity> list = new ArrayList<>();

    //列表布局
    private TextView tv_name, idcard_tv, tv_mobile, jingban_jiaose_tv, auth_status_tv, super_author_tv, founder_tv, create_time_tv, list_header_title;
    private LinearLayout ll_lookdetails;
    private LinearLayout title_ll;
    private CommonToolBar commonToolBar;
    private Bundle bundle;
    private String personType;
    private NameAdapter nameAdapter;
    /**
     * authId of the person shown in the header, set by getData and sent by the header's detail
     * row; stays empty if personType matches no case.
     */
    private String clickAuthId = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_manager_person;
    }

    @Override
    protected void initView() {
        commonToolBar = findViewById(R.id.ynga_title_bar_for_about_us);
        bundle = getIntent().getExtras();
        // getData switches directly on this value, so the extra has to be present.
        personType = bundle.getString("personType");
        rv = findViewById(R.id.rv);
        LinearLayoutManager layout1 = new LinearLayoutManager(ManagerPersonDetailsActivity.this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layout1);

        // The header is inflated without a parent and added as the adapter's single header, which
        // puts it at adapter position 0 ahead of the data rows; onItemChildClick relies on that
        // offset.
        View view = getLayoutInflater().inflate(R.layout.include_manager_person_list_header, null);
        tv_name = view.findViewById(R.id.tv_name);
        idcard_tv = view.findViewById(R.id.idcard_tv);
        tv_mobile = view.findViewById(R.id.tv_mobile);
        jingban_jiaose_tv = view.findViewById(R.id.jingban_jiaose_tv);
        auth_status_tv = view.findViewById(R.id.auth_status_tv);
        super_author_tv = view.findViewById(R.id.super_author_tv);
        founder_tv = view.findViewById(R.id.founder_tv);
        create_time_tv = view.findViewById(R.id.create_time_tv);
        list_header_title = view.findViewById(R.id.list_header_title);
        ll_lookdetails = view.findViewById(R.id.ll_lookdetails);
        ll_lookdetails.setOnClickListener(this);
        title_ll = view.findViewById(R.id.title_ll);
        nameAdapter = new NameAdapter(list);
        nameAdapter.addHeaderView(view);
        rv.setAdapter(nameAdapter);
        nameAdapter.setOnItemChildClickListener(this);

        // Title and list heading are set per level; level 3 has no subordinates, so its heading
        // row is hidden.
        if ("1".equals(personType)) {
            commonToolBar.setTitleText("一级经办人信息");
            list_header_title.setText("下级经办人");
        } else if ("2".equals(personType)) {
            commonToolBar.setTitleText("二级经办人信息");
            list_header_title.setText("三级级经办人");
        } else if ("3".equals(personType)) {
            title_ll.setVisibility(View.GONE);
            commonToolBar.setTitleText("三级经办人信息");
        }
        getData();
    }

    private void getData() {
        switch (personType) {
            case "1":
                //传递过来是对象
                GspUc21011ResponseBean2 nameBean = (GspUc21011ResponseBean2) bundle.getSerializable("bean");
                clickAuthId = nameBean.getAuthId();
                LogUtils.e(nameBean.getAuthId());
                if (nameBean.getChildren() != null && nameBean.getChildren().size() > 0) {
                    for (int j = 0; j < nameBean.getChildren().size(); j++) {
                        GspUc21011ResponseBean2.ChildrenBeanX childrenBeanX = nameBean.getChildren().get(j);
                        //设置标记，是否有下级，0、有下级，2、没有下级
                        if (childrenBeanX.getChildren() != null && childrenBeanX.getChildren().size() > 0) {
                            // Tag "0" marks a collapsed entry with children and "2" an entry
                            // without any; onItemChildClick sets "1" on expand. E.g. a child with
                            // 2 sub-entries gets tag "0" and 2 sub-items, one with none gets "2".
                            childrenBeanX.setTag("0");
                            for (int k = 0; k < childrenBeanX.getChildren().size(); k++) {
                                GspUc21011ResponseBean2.ChildrenBeanX.ChildrenBean childrenBean = childrenBeanX.getChildren().get(k);
                                childrenBeanX.addSubItem(childrenBean);
                            }
                        } else {
                            childrenBeanX.setTag("2");
                        }
                        list.add(childrenBeanX);
                    }
                }
                updateUI(nameBean.getAgentName(), nameBean.getAgentCert(), nameBean.getAgentMobile(), nameBean.getAgentRole(),
                        nameBean.getAuthStatus(), nameBean.getAuthorId(), nameBean.getCreater(), DateUtils.stampToDate(nameBean.getCreateTime()));
                break;
            case "2":

                // Level 2: the third-level children are listed directly with no expandable parent;
                // with none, the heading row is hidden.
                GspUc21011ResponseBean2.ChildrenBeanX childrenBeanX = (GspUc21011ResponseBean2.ChildrenBeanX) bundle.getSerializable("bean");
                clickAuthId = childrenBeanX.getAuthId();

                if (childrenBeanX.getChildren() != null && childrenBeanX.getChildren().size() > 0) {
                    for (int j = 0; j < childrenBeanX.getChildren().size(); j++) {
                        GspUc21011ResponseBean2.ChildrenBeanX.ChildrenBean childrenBean = childrenBeanX.getChildren().get(j);
                        list.add(childrenBean);
                    }
                } else {
                    title_ll.setVisibility(View.GONE);
                }
                updateUI(childrenBeanX.getAgentName(), childrenBeanX.getAgentCert(), childrenBeanX.getAgentMobile(), childrenBeanX.getAgentRole(),
                        childrenBeanX.getAuthStatus(), childrenBeanX.getAuthorId(), childrenBeanX.getCreater(), DateUtils.stampToDate(childrenBeanX.getCreateTime()));
                break;
            case "3":
                // Level 3 shows only the header, so list stays empty.
                GspUc21011ResponseBean2.ChildrenBeanX.ChildrenBean childrenBean = (GspUc21011ResponseBean2.ChildrenBeanX.ChildrenBean) bundle.getSerializable("bean");
                clickAuthId = childrenBean.getAuthId();
                updateUI(childrenBean.getAgentName(), childrenBean.getAgentCert(), childrenBean.getAgentMobile(), childrenBean.getAgentRole(),
                        childrenBean.getAuthStatus(), childrenBean.getAuthorId(), childrenBean.getCreater(), DateUtils.stampToDate(childrenBean.getCreateTime()));
                break;
        }
        // list was filled in place after the adapter was attached, so the adapter has to be told
        // its contents changed.
        nameAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Opens details for the person in the header, using the authId stored by getData.
        if (v.getId() == R.id.ll_lookdetails) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "详情");
            bundle.putString("clickAuthId", clickAuthId);
            startActivity(LegalCheckActivity.class, bundle);
        }
    }

    /**
     * values must hold at least 8 entries in this order: name, certificate, mobile, role, auth
     * status code, authorizer id, creator, formatted creation time; every getData case passes
     * exactly 8.
     */
    private void updateUI(String... values) {
        tv_name.setText(values[0]);
        idcard_tv.setText(values[1]);
        tv_mobile.setText(values[2]);
        jingban_jiaose_tv.setText(values[3]);
        // Status codes "00" to "05" map to labels; any other code leaves auth_status_tv unchanged.
        switch (values[4]) {
            case "00":
                auth_status_tv.setText("未授权");
                break;
            case "01":
                auth_status_tv.setText("已授权");
                break;
            case "02":
                auth_status_tv.setText("待授权");
                break;
            case "03":
                auth_status_tv.setText("待变更");
                break;
            case "04":
                auth_status_tv.setText("待解除");
                break;
            case "05":
                auth_status_tv.setText("已解除");
                break;
        }
        super_author_tv.setText(values[5]);
        founder_tv.setText(values[6]);
        create_time_tv.setText(values[7]);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        // pos indexes list, but expand and collapse take an adapter position that counts the
        // single header view, hence +1; e.g. the first data row is pos 0, read as list.get(0) and
        // expanded with expand(1).
        int position = pos + 1;
        if (view.getId() == R.id.ll_add) {
            //一级经办人
            if ("1".equals(personType)) {
                // This toggle reads the clicked list row.
                GspUc21011ResponseBean2.ChildrenBeanX nameBean = (GspUc21011ResponseBean2.ChildrenBeanX) list.get(pos);
                if (nameBean.isExpanded()) {
                    // The tag follows the state: "1" after expanding, "0" after collapsing.
                    nameAdapter.collapse(position);
                    nameBean.setTag("0");
                } else {
                    nameAdapter.expand(position);
                    nameBean.setTag("1");
                }
                nameAdapter.notifyDataSetChanged();
            }

        } else if (view.getId() == R.id.ll_add_two) {
            //二级经办人
            GspUc21011ResponseBean2.ChildrenBeanX nameBean = (GspUc21011ResponseBean2.ChildrenBeanX) list.get(pos);
            if (nameBean.isExpanded()) {
                nameAdapter.collapse(position);
                nameBean.setTag("0");
            } else {
                nameAdapter.expand(position);
                nameBean.setTag("1");
            }
        } else if ((view.getId() == R.id.ll_add3) || (view.getId() == R.id.tv_name_3) || (view.getId() == R.id.image3)) {
            //详情
            Bundle bundle = new Bundle();
            bundle.putString("title", "详情");
            // Third-level rows (row, name or icon) open details by that row's own authId; the cast
            // expects the clicked item to be a ChildrenBean.
            bundle.putString("clickAuthId", ((GspUc21011ResponseBean2.ChildrenBeanX.ChildrenBean) list.get(pos)).getAuthId());
            startActivity(LegalCheckActivity.class, bundle);

        } else if ((view.getId() == R.id.tv_name_2) || (view.getId() == R.id.image_two)) {
            //二级经办人
            this.bundle.putString("personType", "2");
            GspUc21011ResponseBean2.ChildrenBeanX nameBean = (GspUc21011ResponseBean2.ChildrenBeanX) list.get(pos);
            this.bundle.putSerializable("bean", nameBean);
            startActivity(ManagerPersonDetailsActivity.class, this.bundle);

        }

    }
}
