/*
 * Shows a fixed list of appointment categories and routes a tap on a row either to a service page
 * or to a list of the user's appointments. initView gives a vertical RecyclerView a
 * MyAppointmentAdapter and passes this activity as its callback, so taps come back as a row
 * position in myAppointmentAdapterCallBack. Positions 0, 2 and 5 fill a ServiceInfoResponseNewBean
 * with fixed values and a URL from Urls and pass it to loadService. Positions 1, 3 and 4 send an
 * rsrvtn_type code and a title to MyAppointmentListActivity.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseNewBean;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.storage.constant.Urls;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.mine.adapter.MyAppointmentAdapter;

/**
 * @Describe 我的预约
 */
public class MyAppointmentActivity extends YnBaseActivity
        implements MyAppointmentAdapter.MyAppointmentAdapterCallBack {

    private CommonToolBar titleBar;

    private RecyclerView recyclerView;

    /**
     * Built in initView, which passes this activity both as the context and as the receiver of row
     * taps.
     */
    private MyAppointmentAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_appointment;
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.rcy_my_appointment);

        LinearLayoutManager layoutAManager = new LinearLayoutManager(this);
        layoutAManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutAManager);

        // The second argument makes this activity the MyAppointmentAdapterCallBack, so each tapped
        // row's position arrives in myAppointmentAdapterCallBack below.
        adapter = new MyAppointmentAdapter(this, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void myAppointmentAdapterCallBack(int position) {
        Bundle bundle;
        // Each case is tied to the adapter's row order, so reordering the rows there changes what
        // each tap opens. A position outside 0 to 5 matches no case and the tap does nothing.
        switch (position) {
            case 0:
                // Case 0 is the only one with a non-empty matter id and with inline apply "01" and
                // type "03". Cases 2 and 5 share every other flag and differ only in name and URL.
                ServiceInfoResponseNewBean bean1 = new ServiceInfoResponseNewBean();
                bean1.setMatter_name("预约养老");
                bean1.setUrl(Urls.getInstance().getUrlYanglao());
                bean1.setMatter_id("7BD89FF8292BCEB9E05314ECC4800588");
                bean1.setInlineApply("01");
                bean1.setVisitFlag("01");
                bean1.setLoginFlag("00");
                bean1.setServiceObj("2");
                bean1.setType("03");
                loadService(bean1);
                break;
            case 1:
                // The bundle variable is declared once before the switch and made fresh in each
                // list case.
                bundle = new Bundle();
                // The codes "1", "3" and "4" sent here are the same strings
                // MyAppointmentDetailsActivity compares with its MARRY_APPIONT, TAX_APPOINT and
                // INVESTMENT_APPOINT constants when it reads "rsrvtn_type".
                bundle.putString("rsrvtn_type", "1");
                bundle.putString("title", "婚姻登记预约");
                startActivity(MyAppointmentListActivity.class, bundle);
                break;
            case 2:
                ServiceInfoResponseNewBean serviceBean2 = new ServiceInfoResponseNewBean();
                serviceBean2.setMatter_name("出国境证件业务办理预约");
                serviceBean2.setUrl(Urls.getInstance().getUrlChuGuo());
                serviceBean2.setMatter_id("");
                serviceBean2.setInlineApply("00");
                serviceBean2.setVisitFlag("01");
                serviceBean2.setLoginFlag("00");
                serviceBean2.setServiceObj("2");
                serviceBean2.setType("00");
                loadService(serviceBean2);
                break;
            case 3:
                bundle = new Bundle();
                bundle.putString("rsrvtn_type", "3");
                bundle.putString("title","预约办税");
                startActivity(MyAppointmentListActivity.class, bundle);
                break;
            case 4:
                bundle = new Bundle();
                bundle.putString("rsrvtn_type", "4");
                bundle.putString("title", "省级投资审批事项预约");
                startActivity(MyAppointmentListActivity.class, bundle);
                break;
            case 5:
                ServiceInfoResponseNewBean serviceBean5 = new ServiceInfoResponseNewBean();
                serviceBean5.setMatter_name("不动产业务预约");
                serviceBean5.setUrl(Urls.getInstance().getUrlBuDongChan());
                serviceBean5.setMatter_id("");
                serviceBean5.setInlineApply("00");
                serviceBean5.setVisitFlag("01");
                serviceBean5.setLoginFlag("00");
                serviceBean5.setServiceObj("2");
                serviceBean5.setType("00");
                loadService(serviceBean5);
                break;
        }
    }
}
