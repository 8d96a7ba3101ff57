/*
 * Shows a grid of service entries passed in by the caller, with the caller's title in bold in the
 * toolbar. initView reads both the title and the list from the launching intent, so the title and
 * list extras must be set before launch. When the title is exactly "便民缴费", a right-hand toolbar
 * text is added that opens the payment record screen. The list is then shown in any case, and
 * tapping an entry hands it to the inherited loadService.
 */
package com.symetor.fintech.app.productions.sdga.ui.youth.activity;

import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10010ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.ui.mine.MyPaymentRecordActivity;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.youth.adapter.LifeListAdapter;
import com.symetor.fintech.app.productions.sdga.widget.adapter.LifeFragmentAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 功能描述：生活列表页面
 */
public class LifeListActivity extends YnBaseActivity {

    /**
     * Set only inside initView, and only when an intent is present.
     */
    private RecyclerView recyclerView;
    private LifeFragmentAdapter lifeFragmentAdapter;
    private CommonToolBar tbTitle;

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_life_list;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        // With no intent, no views are looked up and the page stays empty.
        if (getIntent() != null) {
            String title = getIntent().getStringExtra("LifeFragment_title");
            tbTitle = findViewById(R.id.tb_title_life_list);
            tbTitle.setTitleText(title);
            tbTitle.getTitleText().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            recyclerView = findViewById(R.id.rcy_activity_life_list);
            // The match is exact, so any other title, or a null one, skips the payment-record
            // menu.
            if("便民缴费".equals(title)) {
                feeLoadMore();
            }
            // Runs after the optional fee menu, so the "便民缴费" page still gets its service grid.
            normalLoadMore();
        }
    }

    // 便民缴费更多
    private void feeLoadMore() {
        tbTitle.setRightMenuText("缴费记录");
        tbTitle.setOnRightTextClickListener(v -> startActivity(MyPaymentRecordActivity.class));
    }

    // 常规服务更多
    private void normalLoadMore() {
        // This is an unchecked cast of the serialized extra. If the extra is missing or the list
        // is empty, no layout manager or adapter is attached.
        List<GspYypthl10010ResponseBean.ListBean.ApplistBean> dataLists = (List< GspYypthl10010ResponseBean.ListBean.ApplistBean>) getIntent().getSerializableExtra("LifeFragment_list");
        if (null != dataLists && dataLists.size() > 0) {
            LifeListAdapter adapter = new LifeListAdapter(this);
            // Four columns, so ten entries fill rows of 4, 4 and 2.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            adapter.setNewData(dataLists);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Guards against a position that is past the end of the list.
                    if (dataLists.size() > position) {
                        loadService((ServiceInfoResponseBean) dataLists.get(position));
                    }
                }
            });
        }
    }
}
