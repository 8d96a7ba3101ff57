/*
 * Final step before saving a new authorization. It takes the chosen items, a start and end date
 * and a JSON user-info string from the intent extras, clamps each item's dates, and lists the
 * items with editable dates and a delete action. When the button is tapped, it builds a
 * GspUC99006RequestBean from the user info, the company and the items, and sends it through
 * AuthorOperatePresenter. On success it opens AuthrizeAddSuccessActivity. init() must create the
 * adapter before it calls initData(), because initData() fills that adapter.
 */
package com.symetor.fintech.app.commons.ga.ui.authrize;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUC99006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.SendAuthBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc99005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.AuthorOperatePresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGetAuthorView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.authrize.adapters.SureAuthAdapter;
import com.symetor.fintech.app.commons.ga.ui.authrize.beans.AuthUserInfoBean;
import com.symetor.fintech.app.commons.ga.ui.authrize.widget.StepView;
import com.symetor.fintech.app.commons.ga.ui.widget.dialog.iosstyle.DatePickerDialog;
import com.symetor.fintech.app.commons.ga.utils.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 新增授权确认页面
 */
public class AuthrizeAddConfirmActivity extends GABaseActivity implements IGetAuthorView, BaseQuickAdapter.OnItemChildClickListener {
    private Button nextBtn;
    private StepView stepView;
    private RecyclerView rv;
    private SureAuthAdapter authAdapter;
    private Context mContext;
    /**
     * startTime and endTime start as empty strings and are replaced from the extras in initData(),
     * where they act as the bounds that clamp each item's dates.
     */
    private String startTime = "";
    private String endTime = "";
    private Dialog dateDialog;
    /**
     * Holds the items passed in as "beans". The list is handed to the adapter, read by position in
     * onItemChildClick, and sent as the request list.
     */
    private List<SendAuthBean> selectAuthBeans;
    private AuthUserInfoBean userInfoBean;
    private AuthorOperatePresenter authorOperatePresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_authrize_add_confirm;
    }

    @Override
    protected void initView() {
        mContext = this;

    }

    private void initData() {
        // The presenter gets this activity as its IGetAuthorView, so its results come back through
        // onGetAuthorSuccess or onGetAuthorFailure.
        authorOperatePresenter = new AuthorOperatePresenter(this);
        Bundle bundle = getIntent().getExtras();
        selectAuthBeans = (List<SendAuthBean>) bundle.getSerializable("beans");

        startTime = bundle.getString("startTime");
        endTime = bundle.getString("endTime");

        //按传入的起止日期校正各事项的起止日期
        for (SendAuthBean bean : selectAuthBeans) {
            // Only a compare_date result of -1 replaces the item's start with the passed start
            // time; 0, 1 or any other result leaves it unchanged.
            int d = DateUtil.compare_date(startTime, bean.getMatterIdTimeStart());
            if(d != 0 && d != 1 ) {
                if(d == -1 ) {
                    bean.setMatterIdTimeStart(startTime);
                }
            }

            // Likewise, only a result of 1 replaces the item's end with the passed end time.
            int c = DateUtil.compare_date(endTime, bean.getMatterIdTimeEnd());
            if(c != 0 ) {
                if(c == 1 ) {
                    bean.setMatterIdTimeEnd(endTime);
                }
            }
        }

        // authAdapter must already exist at this point, which is why init() builds it before
        // calling initData().
        authAdapter.setNewData(selectAuthBeans);
        String info = bundle.getString("userInfo");
        // The user info arrives as a JSON string, not a Serializable; server() later reads the
        // user id, name, mobile, id card and real name from it.
        userInfoBean = JSON.parseObject(info, AuthUserInfoBean.class);
    }

    @Override
    protected void init() {
        stepView = (StepView) findViewById(R.id.sv);
        String[] titles = {"选择授权人", "配置授权内容", "确认授权内容","授权成功"};
        stepView.setTitles(titles);
        // Same four titles as the success page, which passes 3; this page passes 2.
        stepView.setCurrentStep(2);

        nextBtn = (Button) findViewById(R.id.nextBtn);
        // The activity itself is the click listener, and onClick routes the button to server().
        nextBtn.setOnClickListener(this);

        rv = (RecyclerView) findViewById(R.id.rv);
        authAdapter = new SureAuthAdapter();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(authAdapter);
        // Clicks on the start-date, end-date and delete views inside each row go to
        // onItemChildClick.
        authAdapter.setOnItemChildClickListener(this);

        initData();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.nextBtn) {
            server();
        }
    }

    private void server() {
        // If the adapter is null, the empty check is skipped and the request is sent anyway.
        if (authAdapter != null && authAdapter.getData().size() == 0) {
            showToast("请选择授权事项");
        } else {

            GspUc99005ResponseBean.List3Bean selectCompany = (GspUc99005ResponseBean.List3Bean) getIntent().getExtras().getSerializable("selectCompany");
            String mPath = getIntent().getExtras().getString("lv");
            // Because a comma is always joined in, the else branch runs and lv becomes the number
            // of comma-separated parts minus one. For example, mPath "1,5" with user id "9" gives
            // "1,5,9", which has three parts, so lv is "2".
            String lv = mPath+","+userInfoBean.getUser_id();
            if (!lv.contains(",")) {
                lv = "1";
            } else {
                String[] dh = lv.split(",");
                lv = (dh.length - 1) + "";
            }
            GspUC99006RequestBean request = new GspUC99006RequestBean();
            request.setUsco(selectCompany.getUsco());
            request.setUserId(userInfoBean.getUser_id());
            request.setLv(lv);
            request.setpPath(mPath);
            request.setUserName(userInfoBean.getUser_name());
            request.setMobile(userInfoBean.getMobile());
            request.setIdcard(userInfoBean.getIdcard());
            request.setSex("");
            request.setRealname(userInfoBean.getTruename());
            // path is the parent path plus the user id, so "1,5,9" in the example above, while
            // pPath stays "1,5".
            request.setPath(mPath+","+userInfoBean.getUser_id());
            request.setEnterpriseName(selectCompany.getEnterpriseName());
            request.setList(selectAuthBeans);
            authorOperatePresenter.saveAuthorInfo(request);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final SendAuthBean bean = selectAuthBeans.get(position);
        // findViewById on the clicked child also matches the child itself, so only the TextView
        // whose id was clicked is non-null, and the null one is never used in that branch.
        final TextView mStartText = (TextView) view.findViewById(R.id.item_start_tv);
        final TextView mOverText = (TextView) view.findViewById(R.id.item_over_tv);
        if (view.getId() == R.id.item_start_tv) {
            // Tag 0 edits the start date and tag 1 the end date; either dialog opens on the bean's
            // current date.
            showDateDialog(DateUtil.getDateForString(bean.getMatterIdTimeStart()), mStartText, bean,0);
        } else if (view.getId() == R.id.item_over_tv) {
            showDateDialog(DateUtil.getDateForString(bean.getMatterIdTimeEnd()), mOverText, bean,1);
        }else if (view.getId() == R.id.item_delete_tv) {
            // Delete only removes the row from the adapter; it changes no dates.
            authAdapter.remove(position);
        }
    }

    /**
     * @param tag 0代表开始日期
     */
    private void showDateDialog(List<Integer> date, final TextView textView, final SendAuthBean bean, final int tag) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        // The initial selection passes each of year, month and day from the given list minus one.
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {

                // Months and days below 10 get a leading zero, so month 3 and day 7 print as "03"
                // and "07", while 12 stays "12".
                textView.setText(new StringBuilder().append(dates[0]).append("-")
                        .append(dates[1] > 9 ? dates[1] : "0" + dates[1]).append("-")
                        .append(dates[2] > 9 ? dates[2] : "0" + dates[2]).toString());

                //开始日期
                if (tag == 0) {

                    // The same formatted string is written back into the bean, so the request
                    // built in server() carries the edited date.
                    bean.setMatterIdTimeStart(new StringBuilder().append(dates[0]).append("-")
                            .append(dates[1] > 9 ? dates[1] : "0" + dates[1]).append("-")
                            .append(dates[2] > 9 ? dates[2] : "0" + dates[2]).toString());

                } else if (tag == 1) {

                    bean.setMatterIdTimeEnd(new StringBuilder().append(dates[0]).append("-")
                            .append(dates[1] > 9 ? dates[1] : "0" + dates[1]).append("-")
                            .append(dates[2] > 9 ? dates[2] : "0" + dates[2]).toString());
                }
            }

            @Override
            public void onCancel() {

            }
        }).setSelectYear(date.get(0) - 1)
                .setSelectMonth(date.get(1) - 1).setSelectDay(date.get(2) - 1);


        if (tag == 0) {
            // A start date cannot be picked earlier than today.
            builder.setMinYear(DateUtil.getYear());
            builder.setMinMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
            builder.setMinDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        } else if (tag == 1) {
            // An end date cannot be picked earlier than the bean's start as read when the dialog
            // opens, so a start changed afterwards only affects the next opening of the end
            // dialog.
            builder.setMinYear(DateUtil.getDateForString(bean.getMatterIdTimeStart()).get(0));
            builder.setMinMonth(DateUtil.getDateForString(bean.getMatterIdTimeStart()).get(1));
            builder.setMinDay(DateUtil.getDateForString(bean.getMatterIdTimeStart()).get(2));
        }
        dateDialog = builder.create();
        dateDialog.show();
    }

    @Override
    public void onGetAuthorSuccess(int requestCode, Object result) {
        // This activity is left running; the success page closes it through AppManager.
        startActivity(AuthrizeAddSuccessActivity.class);
    }

    /**
     * A failure gives the user no feedback here.
     */
    @Override
    public void onGetAuthorFailure(int requestCode, String type) {}
}
