/*
 * Shows the full service catalogue for one classification, personal or legal, as a vertical list.
 * initVariables reads the title and the CLASSIFY value from the intent extras. initView builds the
 * adapter with that value and picks the request for it, and NewHomeServicePresenter delivers the
 * answer to onGuideListSuccess. Only the PERSONAL and LEGAL cases send a request; any other
 * classification leaves the list empty.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.NewHomeServicePresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.INewHomeServiceView;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.ServicesListAdapter;
import com.symetor.fintech.app.productions.sdga.util.ServiceCategoryUtil;

import java.util.ArrayList;

/**
 * 业务申办所有服务项目
 */
public class ServiceAllActivity extends YnBaseActivity implements INewHomeServiceView{
    /**
     * These are type tags passed as the last argument of getGuideList; onGuideListSuccess here
     * does not read them.
     */
    public final int PERSON_REQUEST = 0;//请求个人
    public final int LEGAL_REQUEST = 1;//法人
    public final int PROVINCIAL_REQUEST = 2;//省级联办

    public static final String TITLE = "title";//接收标题
    /**
     * The extra key under which the launcher stores a serialized ServiceCategoryUtil.CLASSIFY
     * value.
     */
    public static final String ENUMTYPE = "enumType";//请求服务分类type

    private CommonToolBar titleBar;
    private RecyclerView mHomeRecy;

    private ServicesListAdapter adapter;

    private NewHomeServicePresenter servicePresenter;

    private String title;
    private ServiceCategoryUtil.CLASSIFY classify;

    @Override
    protected void initVariables() {
        super.initVariables();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // A missing title falls back to an empty string; with no extras at all, title and
            // classify stay null.
            title = bundle.getString(TITLE,"");
            classify = (ServiceCategoryUtil.CLASSIFY) bundle.getSerializable(ENUMTYPE);
        }
    }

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
        titleBar = findViewById(R.id.tv_titlebar);
        titleBar.setTitleText(title);
        mHomeRecy = findViewById(R.id.home_recy);
        // The adapter is built before the switch, so the answer to either request finds it; the
        // adapter also receives classify.
        initAdapters();
        servicePresenter = new NewHomeServicePresenter(this);
        switch (classify){
            case PERSONAL:
                // Personal services use category code "31" with "1" as the second value.
                servicePresenter.getGuideList(1, 0, new GspYypthl10001RequestBean("31", "1","1"), PERSON_REQUEST);
                break;
            case LEGAL:
                // Legal-person services use code "32" with "-1" in place of "1".
                servicePresenter.getGuideList(1, 0, new GspYypthl10001RequestBean("32", "-1","1"), LEGAL_REQUEST);
                break;
            // Other classifications send nothing, leaving the empty adapter on screen.
            default:
                break;
        }

    }

    private void initAdapters() {
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mHomeRecy.setLayoutManager(llm);
        // Starts from a fresh empty list that refresh later fills.
        adapter = new ServicesListAdapter(this, new ArrayList<>(),classify, true);
        mHomeRecy.setAdapter(adapter);
    }

    /**
     * 非异常和错误码返回，主要是指窗口有返回消息，对该消息进行界面处理
     * @param type
     * @param responseBean
     */
    @Override
    public void onGuideListSuccess(int type, GspYypthl10001ResponseBean responseBean) {
        if(responseBean == null || responseBean.getChildren() == null)
            return;
        // An empty children list is skipped, so the list keeps its previous content.
        if(responseBean.getChildren().size() > 0)
            adapter.refresh(responseBean.getChildren());
    }

    @Override
    public void fail() {

    }
}
