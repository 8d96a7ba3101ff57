/*
 * Changes the start and end dates of one existing authorization item (selectItem) held by one
 * person (selectListItem) in one company, then saves it. The save uses the same
 * AuthorOperatePresenter request as the add flow, with optType "2". initView() reads all three
 * objects from the extras, and init() shows them and wires the clicks. Tapping a date opens a
 * picker whose bounds depend on the other date. The button sends the request, and a successful
 * save closes the page.
 */
package com.symetor.fintech.app.commons.ga.ui.authrize;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUC99006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.MatterDetailsBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.SendAuthBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc99005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.AuthorOperatePresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGetAuthorView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.authrize.beans.MatterListBean;
import com.symetor.fintech.app.commons.ga.ui.widget.dialog.iosstyle.DatePickerDialog;
import com.symetor.fintech.app.commons.ga.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AuthrizeDelayActivity extends GABaseActivity implements IGetAuthorView {
    private Button nextBtn;
    private TextView mStartText, mOverText;
    private Context mContext;
    private Dialog dateDialog;
    private TextView matterTitle,company_text;
    private GspUc99005ResponseBean.List3Bean selectCompany;
    private MatterDetailsBean selectItem;
    private MatterListBean selectListItem;
    private List<SendAuthBean> selectAuthBeans = new ArrayList<>();
    private AuthorOperatePresenter authorOperatePresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_authrize_delay;
    }

    @Override
    protected void initView() {
        mContext = this;
        // The extras are read in initView because init() uses selectItem and selectCompany right
        // away to fill the title and company views.
        Bundle b = getIntent().getExtras();
        selectItem = (MatterDetailsBean) b.getSerializable("selectItem");
        selectListItem = (MatterListBean)b.getSerializable("selectListItem");
        selectCompany = (GspUc99005ResponseBean.List3Bean)b.getSerializable("selectCompany");

    }

    @Override
    protected void init() {
        authorOperatePresenter = new AuthorOperatePresenter(this);
        matterTitle = (TextView) findViewById(R.id.matterTitle);
        company_text = (TextView) findViewById(R.id.company_text);
        matterTitle.setText(selectItem.getMatterIdTitle());
        company_text.setText(selectCompany.getEnterpriseName());
        nextBtn = (Button) findViewById(R.id.nextBtn);
        nextBtn.setOnClickListener(this);

        mStartText = (TextView) findViewById(R.id.start_tv);
        mOverText = (TextView) findViewById(R.id.over_tv);

        mOverText.setOnClickListener(this);
        mStartText.setOnClickListener(this);

        // The views start with the item's existing dates. showDateDialog and onClick then read
        // this text, not selectItem, to set bounds and to check that a start exists.
        mStartText.setText(selectItem.getMatterIdTimeStart());
        mOverText.setText(selectItem.getMatterIdTimeEnd());
    }

    private void showDateDialog(List<Integer> date, final TextView textView) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {

                // For example, month 3 and day 7 give "03" and "07", the same zero-padded form as
                // the confirm page.
                textView.setText(new StringBuilder().append(dates[0]).append("-")
                        .append(dates[1] > 9 ? dates[1] : "0" + dates[1]).append("-")
                        .append(dates[2] > 9 ? dates[2] : "0" + dates[2]).toString());
                //结束时间
                if (textView == mOverText) {
                    // The new date is copied into selectItem, and the TextView instance that was
                    // passed decides whether it becomes the start or the end, so server() sends
                    // the edited value.
                    selectItem.setMatterIdTimeEnd(mOverText.getText().toString().trim());
                } else if (textView == mStartText) { //开始时间
                    selectItem.setMatterIdTimeStart(mStartText.getText().toString().trim());
                }
            }

            @Override
            public void onCancel() {

            }
        }).setSelectYear(date.get(0) - 1)
                .setSelectMonth(date.get(1) - 1).setSelectDay(date.get(2) - 1);

        // Both bounds come from the displayed text at the moment the dialog opens.
        String starTime = mStartText.getText().toString().trim();
        String overTime = mOverText.getText().toString().trim();
        //开始时间为空
        if (starTime.equals("")) {
            // With no start yet, only a maximum year (the current year), a minimum month (this
            // month) and a minimum day (tomorrow's day) are set.
            builder.setMaxYear(DateUtil.getYear());
            builder.setMinMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
            builder.setMinDay(DateUtil.getDateForString(DateUtil.getTomorrow()).get(2));

        } else {
            // Otherwise the minimum is the current start date. For the end picker this is the
            // final lower bound, and no upper bound is set.
            builder.setMinYear(DateUtil.getDateForString(starTime).get(0));
            builder.setMinMonth(DateUtil.getDateForString(starTime).get(1));
            builder.setMinDay(DateUtil.getDateForString(starTime).get(2));
        }
        if (!overTime.equals("") && textView == mStartText) {
            // For the start picker with an end present, these calls replace the minimum with three
            // years back and cap the range at the end date, so the start cannot move past the end.
            builder.setMinYear(DateUtil.getYear() - 3);
            builder.setMinMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
            builder.setMinDay(DateUtil.getDateForString(DateUtil.getTomorrow()).get(2));
            builder.setMaxYear(DateUtil.getDateForString(overTime).get(0));
            builder.setMaxMonth(DateUtil.getDateForString(overTime).get(1));
            builder.setMaxDay(DateUtil.getDateForString(overTime).get(2));
        }
        // dateDialog keeps only the most recent dialog; each opening replaces it.
        dateDialog = builder.create();
        dateDialog.show();

    }

    @Override
    public void onClick(View view) {
        String currentTime = getCurrentTime();
        int id = view.getId();
        if (id == R.id.start_tv) {
            // Both pickers open on today's date, not on the date already shown.
            showDateDialog(DateUtil.getDateForString(currentTime), mStartText);
        } else if (id == R.id.over_tv) {
            // The end picker can only open once a start date is shown.
            if (mStartText.getText().toString().trim().equals("")) {
                showToast("请先选择开始时间.");
            } else {
                showDateDialog(DateUtil.getDateForString(currentTime), mOverText);
            }

        } else if (id == R.id.nextBtn) {
            server();
        }
    }

    /**
     * 获取当天时间
     */
    private String getCurrentTime() {
        // Uses the same year-month-day pattern that onDateSelected builds, so getDateForString
        // receives the same form.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        return formatter.format(curDate);
    }

    private void server() {
        List<MatterDetailsBean> list = new ArrayList<>();
        // These fixed values are set on selectItem itself before it is wrapped in a one-element
        // list.
        selectItem.setOptType("2");
        selectItem.setMatterIdAuth("1");
        selectItem.setMatterIdOrg("1");
        list.add(selectItem);

        GspUc99005ResponseBean.List3Bean selectCompany = (GspUc99005ResponseBean.List3Bean) getIntent().getExtras().getSerializable("selectCompany");
        String pPath = "";
        // pPath is the path without its last segment. "1,5,9" splits into three parts, and the
        // loop takes parts 0 and 1 with a comma only after the first, giving "1,5". A path with a
        // single segment gives "".
        String [] ss = selectListItem.getPath().split(",");
        for(int i=0;i<ss.length-1;i++){
            if(i!=ss.length-2){
                pPath += ss[i] + ",";
            }else {
                pPath += ss[i];
            }

        }
        GspUC99006RequestBean request = new GspUC99006RequestBean();
        request.setUsco(selectCompany.getUsco());
        request.setUserId(selectListItem.getUserId());
        // Unlike the confirm page, lv and path are taken unchanged from the list item.
        request.setLv(selectListItem.getLv());
        request.setpPath(pPath);
        request.setUserName(selectListItem.getUserName());
        request.setMobile(selectListItem.getMobile());
        request.setIdcard(selectListItem.getIdcard());
        request.setSex("");
        request.setRealname(selectListItem.getRealName());
        request.setPath(selectListItem.getPath());
        request.setEnterpriseName(selectCompany.getEnterpriseName());
        request.setList(list);
        authorOperatePresenter.saveAuthorInfo(request);
    }

    @Override
    public void onGetAuthorSuccess(int requestCode, Object result) {
        // Success closes this page and returns to the one that opened it.
        finish();
    }

    @Override
    public void onGetAuthorFailure(int requestCode, String type) {

    }
}
