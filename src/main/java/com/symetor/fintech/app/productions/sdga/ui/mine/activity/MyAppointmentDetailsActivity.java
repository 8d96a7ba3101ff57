/*
 * Shows the details of one appointment and, for three appointment types, offers a cancel button.
 * initVariables reads the serialized GspMng60036ResponseBean under "result" and the type code
 * under "rsrvtn_type". initView then sets the title, chooses whether the button is visible and
 * calls initData. initData parses the appointment's JSON detail string into label/value rows for
 * the adapter and then prepares the cancel data for the type: an order number for marriage, a
 * GspMng30061RequsterBean for investment or a GspMng80050RequestBean for tax. onClick sends the
 * prepared data through AppointmentCanclePresenter, and each success callback shows a toast and
 * hides the button.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng30061RequsterBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng80050RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng60036DetailResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng60036ResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AppointmentCanclePresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.AppointmentCancleView;
import com.symetor.fintech.app.commons.ga.utils.DateUtils;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.mine.adapter.AppointmentDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyAppointmentDetailsActivity extends YnBaseActivity implements View.OnClickListener, AppointmentCancleView {
    /**
     * These codes are compared with the "rsrvtn_type" extra. Any other code shows the details
     * without a cancel button.
     */
    public static final String MARRY_APPIONT = "1";
    public static final String TAX_APPOINT = "3";
    public static final String INVESTMENT_APPOINT = "4";

    private CommonToolBar titleBar;
    /**
     * Null when the intent had no "result" extra. In that case initView returns early and no views
     * are set up.
     */
    private GspMng60036ResponseBean mBean;
    private RecyclerView recyclerView;
    private AppointmentDetailAdapter appointmentDetailsAdapter;
    /**
     * After initData it is never null, because a failed parse is replaced with an empty list, so
     * the request builders can loop over it safely.
     */
    private List<GspMng60036DetailResponseBean> detailBeans;
    private Button cancelBtn;
    private AppointmentCanclePresenter appointmentCanclePresenter;
    private String rsrvtnType;//预约类型
    /**
     * Set only for type "1". For other types it stays null.
     */
    private String orderNum;//预约号
    /**
     * Built only for type "3". The investment request on the next line is built only for type "4".
     * Otherwise each stays null.
     */
    private GspMng80050RequestBean taxRequest;
    private GspMng30061RequsterBean investRequest;

    @Override
    protected void initVariables() {
        super.initVariables();
        if (getIntent() != null) {
            mBean = (GspMng60036ResponseBean) getIntent().getSerializableExtra("result");
            rsrvtnType = getIntent().getStringExtra("rsrvtn_type");
            LogUtils.i("mBean:" + JSON.toJSONString(mBean) + ";rsrvtnType:" + rsrvtnType);
        } else {
            LogUtils.e("intent参数传递失败");
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_appointment_details;
    }

    @Override
    protected void initView() {
        // Returning here skips the button listener, the adapter and initData, so the screen stays
        // unfilled.
        if (mBean == null) {
            LogUtils.e("intent参数传递失败");
            return;
        }
        titleBar = (CommonToolBar) findViewById(R.id.tb_activity_my_appion_details);
        appointmentCanclePresenter = new AppointmentCanclePresenter(this);
        cancelBtn = (Button) findViewById(R.id.cancleBtn);
        cancelBtn.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rcy_activity_my_appoint_details);
        // If the matter name is empty, as judged by StringUtil.isEmpty, a fixed "预约详情" title is
        // used instead.
        if (StringUtil.isEmpty(mBean.getMatterName(), true)) {
            titleBar.setTitleText("预约详情");
        } else {
            titleBar.setTitleText(mBean.getMatterName());
        }
        // Both conditions must hold. For example, type "3" with status "2" shows the button, while
        // type "3" with status "3" or type "2" with status "2" hides it. A null type fails all
        // three equals checks and hides it.
        if ((INVESTMENT_APPOINT.equals(rsrvtnType) || TAX_APPOINT.equals(rsrvtnType)
                || MARRY_APPIONT.equals(rsrvtnType)) && "2".equals(mBean.getRsrvtnStatus()))
        {
            cancelBtn.setVisibility(View.VISIBLE);
        } else {
            cancelBtn.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutAManager = new LinearLayoutManager(this);
        layoutAManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutAManager);

        appointmentDetailsAdapter = new AppointmentDetailAdapter();
        recyclerView.setAdapter(appointmentDetailsAdapter);
        // initData must come after the adapter is created, because it passes the parsed rows to
        // setNewData.
        initData();
    }

    private void initData() {
        String detail = mBean.getRsrvtnDetail();
        try {
            // A parse failure is only logged; a missing list is replaced by an empty one
            // before the builders below loop over it.
            detailBeans = JSON.parseArray(detail, GspMng60036DetailResponseBean.class);
            LogUtils.i(detail);
            appointmentDetailsAdapter.setNewData(detailBeans);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        if (detailBeans == null) {
            detailBeans = new ArrayList<GspMng60036DetailResponseBean>();
        }
        // The cancel data is built once, from the details as they were loaded, and is reused for
        // every later click.
        buildRequestBody();
    }

    /**
     * 根据预约类型和详情来完成取消预约入参
     */
    private void buildRequestBody() {
        if (rsrvtnType == null) {
            LogUtils.e("接受的参数rsrvtnType为null，核查原因");
            return;
        }
        // Codes other than the three constants build nothing, which matches the button being
        // hidden for them.
        switch (rsrvtnType) {
            case MARRY_APPIONT:
                orderNum = getOrderNum();
                break;
            case INVESTMENT_APPOINT:
                investRequest = buildInvestRequest();
                break;
            case TAX_APPOINT:
                taxRequest = buildTaxRequest();
                break;
        }
    }

    /**
     * The business type is fixed at "2", and the ids are copied from mBean. The date comes from
     * rsrvtnDt through DateUtils.stampToDate. The other fields come from the detail rows with
     * matching labels.
     */
    private GspMng30061RequsterBean buildInvestRequest() {
        GspMng30061RequsterBean bean = new GspMng30061RequsterBean();
        bean.setBussType("2");
        bean.setId(mBean.getId());
        bean.setAppointNo(mBean.getRsrvtnNo());
        bean.setMember_id(mBean.getMemberId());
        bean.setDate(DateUtils.stampToDate(mBean.getRsrvtnDt()));
        // Each row is checked against every label, so a label that appears twice leaves the later
        // row's value. A field whose label is absent is left unset.
        for (GspMng60036DetailResponseBean detail : detailBeans) {
            String label = detail.getLable();
            if ("预约部门编号".equals(label)) {
                bean.setDepId(detail.getValue());
            }
            if ("预约事项编号".equals(label)) {
                bean.setProceedId(detail.getValue());
            }
            if ("项目代码".equals(label)) {
                bean.setProj_Code(detail.getValue());
            }
            if ("受理地点".equals(label)) {
                bean.setAccpetAdress(detail.getValue());
            }
            if ("联络人姓名".equals(label)) {
                bean.setReallName(detail.getValue());
            }
            if ("联络人电话".equals(label)) {
                bean.setPhone(detail.getValue());
            }
        }
        return bean;
    }

    /**
     * The status is fixed at "3", and the phone number comes from the logged-in user kept in
     * MemoryData, not from the appointment.
     */
    private GspMng80050RequestBean buildTaxRequest() {
        GspMng80050RequestBean bean = new GspMng80050RequestBean();
        bean.setMember_id(mBean.getMemberId());
        bean.setId(mBean.getId());
        bean.setMatter_name(mBean.getMatterName());
        bean.setRsrvtn_status("3");
        bean.setSjh(MemoryData.getInstance().getUserInfo().getPhone());
        // The hall and business-group fields take the row's code. The others take the row's value.
        // As with the investment request, a repeated label leaves the last match.
        for (GspMng60036DetailResponseBean detail : detailBeans) {
            String label = detail.getLable();
            if ("办税大厅".equals(label)) {
                bean.setDtDm(detail.getCode());
            }
            if ("预约截止时间".equals(label)) {
                bean.setJzsj(detail.getValue());
            }
            if ("预约开始时间".equals(label)) {
                bean.setKssj(detail.getValue());
            }
            if ("业务分组名称".equals(label)) {
                bean.setYwfzdm(detail.getCode());
            }
            if ("预约日期".equals(label)) {
                bean.setYyrq(detail.getValue());
            }
            if ("预约序列号".equals(label)) {
                bean.setYyxlh(detail.getValue());
            }
        }

        return bean;
    }

    /**
     * 从获取预约详情中拿到预约号，如果未找到，则返回“”
     */
    private String getOrderNum() {
        String orderNum = "";
        // Unlike the other builders, this loop stops at the first row labelled "预约号" or "预约码", so
        // an earlier row wins.
        for (GspMng60036DetailResponseBean detail : detailBeans) {
            if ("预约号".equals(detail.getLable()) || "预约码".equals(detail.getLable())) {
                orderNum = detail.getValue();
                break;
            }
        }
        return orderNum;
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first. Only the cancel button's id is handled here.
        super.onClick(v);
        if (v.getId() == R.id.cancleBtn) {
            // Each type uses its own presenter call with data prepared in buildRequestBody. For
            // marriage, orderNum may be "" if no matching row was found.
            if (TAX_APPOINT.equals(rsrvtnType)) {
                appointmentCanclePresenter.cancleAppointment(taxRequest);
            } else if (MARRY_APPIONT.equals(rsrvtnType)) {
                appointmentCanclePresenter.cancleMarriage(mBean.getMemberId(), mBean.getMatterId(),
                        mBean.getId(), orderNum);
            } else if (INVESTMENT_APPOINT.equals(rsrvtnType)) {
                appointmentCanclePresenter.cancleTouZi(investRequest);
            }
        }
    }

    @Override
    public void cancelTouZiSucceed(Object o) {
        Toast.makeText(this, "取消成功", Toast.LENGTH_SHORT).show();
        cancelBtn.setVisibility(View.GONE);
    }

    @Override
    public void cancelMarriageSucceed(Object o) {
        Toast.makeText(this, "取消成功", Toast.LENGTH_SHORT).show();
        cancelBtn.setVisibility(View.GONE);
    }

    @Override
    public void cancelAppointmentSucceed(Object o) {
        Toast.makeText(this, "取消成功", Toast.LENGTH_SHORT).show();
        cancelBtn.setVisibility(View.GONE);
    }
}
