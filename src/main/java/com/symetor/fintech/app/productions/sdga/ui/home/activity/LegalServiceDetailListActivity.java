/*
 * Shows a vertical list of service items for a category code passed in the launching intent.
 * initView binds the views, reads the category and title extras, wires the RecyclerView to an
 * adapter over the datas list, and only then asks the presenter for the list. The presenter
 * answers through onGuideListSuccess or fail, because this activity is its view. The response
 * items go to the adapter, and then either the list or the no-data text is shown, depending on
 * datas.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.NewHomeServicePresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.INewHomeServiceView;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.ServicesCompanyDetailAdapter_Company;

import java.util.ArrayList;
import java.util.List;

/**
 * 法律服务：
 */
public class LegalServiceDetailListActivity extends YnBaseActivity implements INewHomeServiceView {

    private RecyclerView mHomeRecy;

    private CommonToolBar titleBar;
    private TextView mNodata;
    private List<GspYypthl10001ResponseBean.Children.SematterList> datas;
    private ServicesCompanyDetailAdapter_Company adapter;
    private NewHomeServicePresenter servicePresenter;

    private String category_code;

    @Override
    protected int getLayout() {

        return R.layout.activity_person_service;
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected void initView() {

        mHomeRecy = (RecyclerView) findViewById(R.id.home_recy);

        titleBar = (CommonToolBar) findViewById(R.id.tv_titlebar);

        mNodata = (TextView) findViewById(R.id.tv_nodata);

        servicePresenter = new NewHomeServicePresenter(this);

        // datas is created only here, so the adapter built in initAdapters gets a list only when
        // an intent is present.
        if (getIntent() != null){
            datas = new ArrayList<>();
            category_code = getIntent().getExtras().getString("data");
            titleBar.setTitleText(getIntent().getStringExtra("title"));
        }

        // The adapter must exist before getNetData, since the success callback calls
        // adapter.flesh.
        initAdapters();
        getNetData();



    }

    private void getNetData() {
        GspYypthl10001RequestBean requestBean = new GspYypthl10001RequestBean(category_code, "-1", "1");
        // The trailing 0 is a request code, and onGuideListSuccess ignores the code it receives.
        servicePresenter.getGuideList(1,50, requestBean ,0);
    }

    private void initAdapters() {

        //RecyclerView的布局方式
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        mHomeRecy.setLayoutManager(manager);


        adapter = new ServicesCompanyDetailAdapter_Company(this,datas);
        mHomeRecy.setAdapter(adapter);
    }


    @Override
    public void onGuideListSuccess(int requestCode, GspYypthl10001ResponseBean gspYypthl10001ResponseBean) {
        // A null response or a null item list leaves both views as they were.
        if (gspYypthl10001ResponseBean != null && gspYypthl10001ResponseBean.getSematterList() != null){
            adapter.flesh(gspYypthl10001ResponseBean.getSematterList());
            // The choice reads datas, the list given to the adapter, not the response list. A
            // non-empty datas shows the RecyclerView and hides the no-data text; otherwise it is
            // the reverse.
            if (datas != null && datas.size() > 0){
                ViewSetValueUtil.setVisibility(mHomeRecy,View.VISIBLE);
                ViewSetValueUtil.setVisibility(mNodata,View.GONE);
            }else {
                ViewSetValueUtil.setVisibility(mHomeRecy,View.GONE);
                ViewSetValueUtil.setVisibility(mNodata,View.VISIBLE);
            }
        }
    }

    /**
     * A failure changes nothing on screen.
     */
    @Override
    public void fail() {
    }
}
