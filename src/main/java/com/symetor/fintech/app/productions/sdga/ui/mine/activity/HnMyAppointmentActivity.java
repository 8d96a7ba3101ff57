/*
 * Offers two booking entries. One opens the appointment list for marriage registration, and the
 * other builds a provincial booking web page address for the logged-in user and opens it through
 * loadService.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseNewBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;

public class HnMyAppointmentActivity extends YnBaseActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_mine_appointment;
    }

    @Override
    protected void initView() {
        CommonToolBar commonToolBar = findViewById(R.id.tv_titlebar);
        commonToolBar.setTitleText("我的预约");
        findViewById(R.id.mine_appointment_provincial).setOnClickListener(this);
        findViewById(R.id.mine_appointment_marriage).setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.mine_appointment_marriage:
                // Passes the appointment type code "1" and the title text to the list screen in a
                // bundle.
                Bundle bundle = new Bundle();
                //婚姻登记预约
                bundle.putString("rsrvtn_type", "1");
                //设置title
                bundle.putString("title", "婚姻登记预约");
                startActivity(MyAppointmentListActivity.class, bundle);
                break;
            case R.id.mine_appointment_provincial:
                //省级预约
                ServiceInfoResponseNewBean provincialService = new ServiceInfoResponseNewBean();
                UserInfoResponseBean userinfo = MemoryData.getInstance().getUserInfo();
                // The identity number added to the address depends on the applicant type: type 1
                // uses the user's certificate number, and any other type uses the legal
                // certificate number.
                String url = "https://fwzx.hunan.gov.cn/hshall/selfreservation/reservation/check-list.html?idcard=" + (userinfo.getApplyerType() == 1 ? userinfo.getCertNo() : userinfo.getLegalCertno());
                provincialService.setUrl(url);
                // The visit flag and authority codes are passed with the address into loadService.
                provincialService.setVisitFlag("01");
                provincialService.setHandleAuthority("09");
                loadService(provincialService);
                break;
        }
    }
}
