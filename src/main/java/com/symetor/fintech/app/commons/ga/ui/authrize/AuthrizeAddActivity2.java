/*
 * Runs the second step of a four-step authorization wizard, where the user picks which matters to
 * authorize. init binds the views and adapters, then initData parses the saved data from
 * SaveDataUtil into authBeans, groups the authorizable beans by org name into map and list, and
 * fills the left pane with org rows and the right pane with the first org's matters. Left-row taps
 * and the search box switch what the two panes show, while right-row taps and the select-all
 * button keep selectAuthBeans and the count text in step. The next button hands the picks, the
 * company, lv and the user info to AuthrizeAddActivity3.
 */
package com.symetor.fintech.app.commons.ga.ui.authrize;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.symetor.fintech.app.commons.base.widget.dialog.DialogFactory;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc99005ResponseBean;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.authrize.adapters.LeftAuthAdapter;
import com.symetor.fintech.app.commons.ga.ui.authrize.adapters.RightAuthAdapter;
import com.symetor.fintech.app.commons.ga.ui.authrize.beans.AuthBean;
import com.symetor.fintech.app.commons.ga.ui.authrize.beans.AuthUserInfoBean;
import com.symetor.fintech.app.commons.ga.ui.authrize.beans.LeftAuthBean;
import com.symetor.fintech.app.commons.ga.ui.authrize.beans.RightAuthBean;
import com.symetor.fintech.app.commons.ga.ui.authrize.util.SaveDataUtil;
import com.symetor.fintech.app.commons.ga.ui.authrize.widget.StepView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthrizeAddActivity2 extends GABaseActivity implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private RecyclerView rv_1;
    private RecyclerView rv_2;

    private EditText search_tv1;
    private TextView btn_next;
    private LeftAuthAdapter leftAuthAdapter;
    private RightAuthAdapter rightAuthAdapter;
    /**
     * Every parsed AuthBean, authorizable or not; search and select-all read this list, and it
     * stays null when the saved data or its list11 is missing.
     */
    private List<AuthBean> authBeans;
    private TextView current_authuser;
    private TextView select_quan; // 全选
    private TextView number_select;
    /**
     * Maps an org name to that org's AuthBeans whose matterIdAuth is "1", in source order; it is
     * built together with list in initData, so each key matches one left row's name.
     */
    private Map<String, List<AuthBean>> map;
    /**
     * Only beans whose matterIdAuth is "1" are added here, from either a right-row tap or
     * select-all, and the contains checks keep each bean in at most once; its size drives the
     * count text.
     */
    private List<AuthBean> selectAuthBeans = new ArrayList<>(); // 被选择的事项
    /**
     * Path from the first element of the saved data, passed on unchanged to the next step.
     */
    private String lv;
    private Context mContext;
    private GspUc99005ResponseBean.List3Bean selectCompany;
    private StepView stepView;

    /**
     * initData reads userInfo from this without checking it, so the activity needs extras that
     * carry a userInfo JSON string.
     */
    private Bundle bundle;

    @Override
    protected int getLayout() {
        return R.layout.activity_authrize_add2;
    }

    @Override
    protected void initView() {
        mContext = this;
        bundle = getIntent().getExtras();
        if(bundle != null){
            selectCompany = (GspUc99005ResponseBean.List3Bean) bundle.getSerializable("selectCompany");
        }

    }

    /**
     * Needs bundle from initView and the adapters and select_quan from init. It returns early and
     * leaves both panes empty when the saved data, its list11 or the parsed list is empty.
     */
    private void initData() {
        String info = bundle.getString("userInfo");
        AuthUserInfoBean userInfoBean = JSON.parseObject(info, AuthUserInfoBean.class);
        String truename = userInfoBean.getTruename();
        String data = SaveDataUtil.getInstance().getData();
        if (data == null || "".equals(data)) {
            return;
        }

        // Only the first element of the saved array is read; it carries both the path and the
        // list11 JSON text.
        JSONArray array = JSON.parseArray(data);
        lv = JSON.parseObject(array.getString(0)).getString("path");
        String list11 =  JSON.parseObject(array.getString(0)).getString("list11");
        if (list11 == null || "".equals(list11)) {
            return;
        }
        authBeans = JSON.parseArray(list11, AuthBean.class);
        if (authBeans == null || authBeans.size() == 0) {
            return;
        }
        List<LeftAuthBean> leftAuthBeans = new ArrayList<>();
        LeftAuthBean leftAuthBean;
        List<String> strings = new ArrayList<>();
        map = new HashMap<>();
        // Grouping example: beans A(X,"1"), B(Y,"0"), C(X,"1"), D(Y,"1") give rows X then Y, with
        // map X to [A, C] and Y to [D]; B stays in authBeans for search and select-all but is in
        // no group.
        for (int i = 0; i < authBeans.size(); i++) {
            leftAuthBean = new LeftAuthBean();
            if (i == 0) {
                leftAuthBean.setSelect(true);
            } else {
                leftAuthBean.setSelect(false);
            }

            String name = authBeans.get(i).getOrgName();
            if ("1".equals(authBeans.get(i).getMatterIdAuth())) {
                // strings holds org names that already have a row, so each org gets one row,
                // placed where its first authorizable bean appears.
                if (!strings.contains(name)) {
                    strings.add(name);
                    leftAuthBean.setName(authBeans.get(i).getOrgName());
                    leftAuthBeans.add(leftAuthBean);
                    List<AuthBean> list = new ArrayList<>();
                    list.add(authBeans.get(i));
                    map.put(name, list);
                } else {
                    List<AuthBean> list = map.get(name);
                    list.add(authBeans.get(i));
                    map.put(name, list);
                }
            }
        }
        // Stored in the field so that onItemClick and the search watcher can rebuild the left pane
        // from it.
        list = leftAuthBeans;

        // The flags set in the first loop follow the AuthBean index, so the first row is left
        // unselected whenever the first AuthBean is skipped for lacking matterIdAuth "1"; this
        // pass resets the flags by row position.
        for (int i = 0; i < list.size(); i++) {
            LeftAuthBean data1 = list.get(i);
            if (i == 0) {
                data1.setSelect(true);
            } else {
                data1.setSelect(false);

            }
        }
        // When no bean is authorizable, both panes keep whatever data their adapters already held.
        if (list != null && list.size() != 0) {
           leftAuthAdapter.setNewData(list);
            rightAuthAdapter.setNewData(map.get(list.get(0).getName()));

        }
        // Right-row taps read adapter.getData(), so the same handler serves an org group and a
        // search result list.
        rightAuthAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<AuthBean> data = adapter.getData();
                if (!"1".equals(data.get(position).getMatterIdAuth())) {
                    showToast("该办事项无法授权");
                } else {
                    ImageView img_right = view.findViewById(R.id.img_right);

                    // The row's ImageView selected state, not the bean's flag, decides whether
                    // this tap selects or clears.
                    if (img_right.isSelected()) {
                        img_right.setSelected(false);
                        data.get(position).setSelect(false);
                        if (select_quan.isSelected()) {
                            select_quan.setSelected(false);
                        }
                        if (selectAuthBeans.contains(data.get(position))) {
                            selectAuthBeans.remove(data.get(position));
                        }

                    } else {
                        img_right.setSelected(true);
                        data.get(position).setSelect(true);
                        // isEmpty turns true if any bean in authBeans is unselected, including
                        // beans that belong to no group, so single taps light the select-all
                        // indicator only when every bean is flagged.
                        boolean isEmpty = false;
                        for (int i = 0; i < authBeans.size(); i++) {
                            AuthBean authBean = authBeans.get(i);
                            if (!authBean.isSelect()) {
                                isEmpty = true;
                            }
                        }
                        if (!isEmpty) {
                            select_quan.setSelected(true);
                        }
                        if (!selectAuthBeans.contains(data.get(position))) {
                            selectAuthBeans.add(data.get(position));
                        }

                    }
                    number_select.setText("已选择数量:" + selectAuthBeans.size());
                }
            }
        });

        DialogFactory.getLoadingDialog(mContext).dismiss();
    }

    @Override
    protected void init() {
        stepView = findViewById(R.id.sv);
        select_quan = findViewById(R.id.select_quan);
        btn_next = findViewById(R.id.btn_next);
        select_quan.setOnClickListener(this);
        btn_next.setOnClickListener(this);

        String[] titles = {"选择授权人", "配置授权内容", "确认授权内容", "授权成功"};
        stepView.setTitles(titles);
        stepView.setCurrentStep(1);
        rv_1 = findViewById(R.id.rv_1);
        rv_2 = findViewById(R.id.rv_2);
        search_tv1 = findViewById(R.id.search_tv1);
        current_authuser = findViewById(R.id.current_authuser);
        number_select = findViewById(R.id.number_select);
        leftAuthAdapter = new LeftAuthAdapter();
        rightAuthAdapter = new RightAuthAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_1.setLayoutManager(linearLayoutManager);

        rv_1.setAdapter(leftAuthAdapter);
        rv_2.setLayoutManager(new LinearLayoutManager(mContext));
        rv_2.setAdapter(rightAuthAdapter);

        // 左边的
        rv_1.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: //停止

                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING: // 正在触摸

                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING: // 正在滚动

                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }
        });
        leftAuthAdapter.setOnItemClickListener(this);

        initData();

        search_tv1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                // Clearing the box restores the stored org rows with the first one selected and
                // shows its group on the right.
                if("".equals(s)){
                    if (list.size() != 0) {
                        list.get(0).setSelect(true);
                    }
                    leftAuthAdapter.setNewData(list);
                    if (list.size() != 0) {
                        rightAuthAdapter.setNewData(map.get(list.get(0).getName()));
                    }
                }else{
                    // Any other text replaces the left pane with a single "搜索结果" row and shows
                    // every matching AuthBean, authorizable or not; the right-row handler rejects
                    // unauthorizable ones with a toast.
                    LeftAuthBean leftAuthBean1 = new LeftAuthBean();
                    leftAuthBean1.setName("搜索结果");
                    leftAuthBean1.setSelect(true);
                    leftAuthBean1.setPosition(0);
                    // This local list shadows the field, so the stored org rows stay intact for
                    // when the box is cleared.
                    List<LeftAuthBean> list = new ArrayList<>();
                    list.add(leftAuthBean1);
                    leftAuthAdapter.setNewData(list);
                    List<AuthBean> authBeans1 = new ArrayList<>();
                    if (authBeans != null) {
                        for (AuthBean authBean:authBeans) {
                            // Matching is a case-sensitive substring test on the title: typing
                            // "tax" keeps a title containing "tax" but not one containing only
                            // "Tax".
                            if(authBean.getMatterIdTitle().contains(s)){
                                authBeans1.add(authBean);
                            }
                        }
                    }
                    rightAuthAdapter.setNewData(authBeans1);
                }
            }
        });

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the field list. While a search is showing, the left pane has only one
        // row, so tapping it leaves the search results as they are.
        if (search_tv1.getText().length() != 0) {
            return;
        }
        // All flags are cleared before the tapped row is set, so one org row stays selected; the
        // right pane then switches to that org's group from map.
        for (LeftAuthBean leftAuthBean : list) {
            leftAuthBean.setSelect(false);
        }
        list.get(position).setSelect(true);
        leftAuthAdapter.notifyDataSetChanged();
        rightAuthAdapter.setNewData(map.get(list.get(position).getName()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.select_quan) {
            // 全选
            if (authBeans == null) {
                return;
            }

            // Clearing unflags every bean and empties selectAuthBeans. Setting flags every bean
            // but adds only those with matterIdAuth "1", so 5 beans with 3 authorizable give a
            // count of 3.
            if (select_quan.isSelected()) {
                select_quan.setSelected(false);
                for (int i = 0; i < authBeans.size(); i++) {
                    AuthBean authBean = authBeans.get(i);
                    authBean.setSelect(false);
                }
                rightAuthAdapter.notifyDataSetChanged();
                selectAuthBeans.clear();
            } else {
                select_quan.setSelected(true);
                for (int i = 0; i < authBeans.size(); i++) {
                    AuthBean authBean = authBeans.get(i);
                    authBean.setSelect(true);
                }
                rightAuthAdapter.notifyDataSetChanged();
                for (int i = 0; i < authBeans.size(); i++) {
                    if( "1".equals(authBeans.get(i).getMatterIdAuth())){
                        if(!selectAuthBeans.contains(authBeans.get(i))){
                            selectAuthBeans.add(authBeans.get(i));
                        }
                    }

                }
            }
            number_select.setText("已选择数量:" + selectAuthBeans.size());
        } else if (v.getId() == R.id.btn_next) {
            // selectAuthBeans is created with the field and never reassigned, so only an empty
            // list stops the move to the next step.
            if (selectAuthBeans == null || selectAuthBeans.size() == 0) {
                showToast("请选择授权事项");
                return;
            }
            Bundle bundle1 = new Bundle();

            // The keys beans, selectCompany, lv and userInfo are the ones AuthrizeAddActivity3
            // reads; the cast works because the list is an ArrayList.
            bundle1.putSerializable("beans",(Serializable) selectAuthBeans);
            bundle1.putSerializable("selectCompany",selectCompany);
            bundle1.putString("lv",lv);
            bundle1.putString("userInfo",getIntent().getExtras().getString("userInfo"));
            startActivity(AuthrizeAddActivity3.class, bundle1);


        }
    }

    /**
     * Left-pane org rows built by initData; left-row taps and a cleared search read it, and it
     * stays empty when initData returns early.
     */
    public List<LeftAuthBean> list = new ArrayList<>();

    List<RightAuthBean> list1 = new ArrayList<>();
}
