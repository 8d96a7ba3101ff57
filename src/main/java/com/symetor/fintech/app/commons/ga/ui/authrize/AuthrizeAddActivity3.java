/*
 * Runs the third step of the authorization wizard, where the user sets a time range and an
 * authorization flag for the matters picked in AuthrizeAddActivity2. initData turns each incoming
 * AuthBean into a SendAuthBean for the selected company, and the radio buttons and date dialogs
 * then edit those beans in place. showDateDialog bounds the end date by the chosen start date, and
 * a picked date is copied into beans whose own date is empty or equal to the previous text. The
 * next button checks both date fields and hands the beans, company, range and forwarded extras to
 * AuthrizeAddConfirmActivity.
 */
package com.symetor.fintech.app.commons.ga.ui.authrize;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.http.bean.request.SendAuthBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc99005ResponseBean;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.authrize.beans.AuthBean;
import com.symetor.fintech.app.commons.ga.ui.authrize.widget.StepView;
import com.symetor.fintech.app.commons.ga.ui.widget.dialog.iosstyle.DatePickerDialog;
import com.symetor.fintech.app.commons.ga.utils.DateUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AuthrizeAddActivity3 extends GABaseActivity {

    /**
     * startTime and endTime are set only in initData, to today, and stay null when it returns
     * early for a missing selectCompany; showDateDialog reads them to choose a bound.
     */
    private String startTime;
    private String endTime;
    private Context mContext;
    private TextView mStartText;
    private TextView mOverText;
    private GspUc99005ResponseBean.List3Bean selectCompany;
    private RadioButton radio1;
    private RadioButton radio2;


    /**
     * One SendAuthBean for each picked AuthBean, in the same order; radio taps and picked dates
     * change these objects, and this list is what the confirm step receives.
     */
    private List<SendAuthBean> sendAuthBeans = new ArrayList<>(); // 被选择的事项

    private Button nextBtn;
    private StepView stepView;
    private Dialog dateDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_authrize_add3;
    }

    @Override
    protected void initView() {
        mContext = this;
    }

    /**
     * Needs extras carrying beans and selectCompany from the previous step; without selectCompany
     * it builds nothing, so sendAuthBeans stays empty.
     */
    private void initData() {
        Bundle bundle = new Bundle();
        bundle = getIntent().getExtras();
        List<AuthBean> selectAuthBeans = (List<AuthBean>) bundle.getSerializable("beans");
        if(bundle != null){
            selectCompany = (GspUc99005ResponseBean.List3Bean) bundle.getSerializable("selectCompany");
        }
        if(selectCompany == null){
            return;
        }
        // Both default to today, so the start date dialog always uses startTime as the lower bound
        // and the date dialogs never reach the branches for empty values.
        startTime = DateUtil.getToday();
        endTime = DateUtil.getToday();

        for (AuthBean selectAuthBean : selectAuthBeans) {
            SendAuthBean sendAuthBean = new SendAuthBean();
            sendAuthBean.setMatterId(selectAuthBean.getMatterId());
            // Each bean starts with matterIdAuth "0", the same value radio2 sets, and optType "1";
            // only path comes from the company, and the other fields are copied from the picked
            // bean.
            sendAuthBean.setMatterIdAuth("0");
            sendAuthBean.setOptType("1");
            sendAuthBean.setMatterIdOrg(selectAuthBean.getMatterIdOrg());
            sendAuthBean.setPath(selectCompany.getPath());
            sendAuthBean.setMatterIdTitle(selectAuthBean.getMatterIdTitle());
            sendAuthBean.setMatterIdTimeStart(selectAuthBean.getMatterIdTimeStart());
            sendAuthBean.setMatterIdTimeEnd(selectAuthBean.getMatterIdTimeEnd());
            sendAuthBean.setOrgName(selectAuthBean.getOrgName());

            sendAuthBeans.add(sendAuthBean);
        }
    }

    @Override
    protected void init() {
        stepView = findViewById(R.id.sv);
        String[] titles = {"选择授权人", "配置授权内容", "确认授权内容", "授权成功"};
        stepView.setTitles(titles);
        stepView.setCurrentStep(1);
        nextBtn = findViewById(R.id.nextBtn);
        nextBtn.setOnClickListener(this);
        mStartText = findViewById(R.id.start_tv);
        mOverText = findViewById(R.id.over_tv);
        mOverText.setOnClickListener(this);
        mStartText.setOnClickListener(this);
        radio1 = findViewById(R.id.radio1);
        radio2 = findViewById(R.id.radio2);
        radio1.setOnClickListener(this);
        radio2.setOnClickListener(this);
        initData();

    }


    /**
     * mn is a [year, month, day] list from DateUtil.getDateForString that sets the dialog's
     * initial selection; textView tells which field is being edited, and the bounds below depend
     * on it.
     */
    private void showDateDialog(List<Integer> mn, TextView textView) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // The old text is captured before setText because the loop below compares bean
                // dates against it to decide which beans take the new pick.
                String earlier = textView.getText().toString().trim();
                // Month and day are zero-padded, so month 3 and day 7 become "03" and "07", which
                // gives the yyyy-MM-dd shape of getCurrentTime for four-digit years.
                textView.setText(date[0] + "-" + (date[1] > 9 ? date[1] : "0" + date[1]) + "-" + (date[2] > 9 ? date[2] : "0" + date[2]));
                for (SendAuthBean sendAuthBean : sendAuthBeans) {
                    if (textView == mOverText) {
                        // A picked date fills beans that do not yet have one and replaces the date
                        // picked before. Dates copied from the AuthBeans stay; the confirm step
                        // widens them to the picked range.
                        if (sendAuthBean.getMatterIdTimeEnd() == null || "".equals(sendAuthBean.getMatterIdTimeEnd()) || earlier.equals(sendAuthBean.getMatterIdTimeEnd())) {
                            sendAuthBean.setMatterIdTimeEnd(mOverText.getText().toString().trim());
                        }
                    } else if (textView == mStartText) {
                        if (sendAuthBean.getMatterIdTimeStart() == null || "".equals(sendAuthBean.getMatterIdTimeStart()) || earlier.equals(sendAuthBean.getMatterIdTimeStart())) {
                            sendAuthBean.setMatterIdTimeStart(mStartText.getText().toString().trim());
                        }
                    }

                }
            }

            @Override
            public void onCancel() {
            }
        }).setSelectYear(mn.get(0) - 1).setSelectMonth(mn.get(1) - 1).setSelectDay(mn.get(2) - 1);
        String s = mStartText.getText().toString().trim();
        String s1 = mOverText.getText().toString().trim();

        // The end-date lower bound is the chosen start date.
        if (textView == mOverText) {
            // Both branches set the same bound from the start text s, so endTime has no effect on
            // the result.
            if (endTime == null || "".equals(endTime)) {
                builder.setMinYear(DateUtil.getDateForString(s).get(0));
                builder.setMinMonth(DateUtil.getDateForString(s).get(1));
                builder.setMinDay(DateUtil.getDateForString(s).get(2));
            } else {
                builder.setMinYear(DateUtil.getDateForString(s).get(0));
                builder.setMinMonth(DateUtil.getDateForString(s).get(1));
                builder.setMinDay(DateUtil.getDateForString(s).get(2));
            }
        } else if (textView == mStartText) {
            // startTime is null only when initData returned early; then the bound comes from today
            // when no start date is shown yet, or otherwise from the shown start date.
            if (startTime == null || "".equals(startTime)) {
                if (s.equals("") || "请选择开始时间".equals(s)) {
                    builder.setMaxYear(DateUtil.getYear());
                    builder.setMinMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
                    builder.setMinDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
                } else {
                    builder.setMinYear(DateUtil.getDateForString(s).get(0));
                    builder.setMinMonth(DateUtil.getDateForString(s).get(1));
                    builder.setMinDay(DateUtil.getDateForString(s).get(2));
                }

            } else {
                builder.setMinYear(DateUtil.getDateForString(startTime).get(0));
                builder.setMinMonth(DateUtil.getDateForString(startTime).get(1));
                builder.setMinDay(DateUtil.getDateForString(startTime).get(2));
            }
        }

        // A new dialog is built each time one opens and is kept in dateDialog.
        dateDialog = builder.create();
        dateDialog.show();
    }

    @Override
    public void onClick(View v) {
        // currentTime is today as yyyy-MM-dd, where the start dialog opens; the end dialog opens
        // at the shown start date instead.
        String currentTime = getCurrentTime();
        if (v.getId() == R.id.start_tv) {
            showDateDialog(DateUtil.getDateForString(currentTime), mStartText);
        } else if (v.getId() == R.id.over_tv) {
            String s = mStartText.getText().toString().trim();
            // The end field stays locked until the start text is neither empty nor the start
            // placeholder.
            if(s.equals("")||"请选择开始时间".equals(mStartText.getText().toString().trim())){
                showToast("请先选择开始时间");
            }else{
                showDateDialog(DateUtil.getDateForString(mStartText.getText().toString().trim()), mOverText);
            }

        } else if (v.getId() == R.id.radio1) {
            // Radio taps overwrite matterIdAuth on every bean at once, "1" for radio1 and "0" for
            // radio2; with no tap the beans keep the "0" set in initData.
            for (SendAuthBean sendAuthBean : sendAuthBeans) {
                sendAuthBean.setMatterIdAuth("1");
            }
        } else if (v.getId() == R.id.radio2) {
            for (SendAuthBean sendAuthBean : sendAuthBeans) {
                sendAuthBean.setMatterIdAuth("0");
            }
        } else if (v.getId() == R.id.nextBtn) {
            // Each field must be neither empty nor its placeholder text; the order of the two
            // dates is left to the end dialog's lower bound.
            if ("请选择开始时间".equals(mStartText.getText().toString().trim()) || "".equals(mStartText.getText().toString().trim()) || "请选择结束时间".equals(mOverText.getText().toString().trim()) || "".equals(mOverText.getText().toString().trim())) {
                showToast("请选择授权时间");
            } else {

                Bundle bundle = new Bundle();
                bundle.putSerializable("beans", (Serializable) sendAuthBeans);
                bundle.putSerializable("selectCompany", selectCompany);
                // lv and userInfo are forwarded unchanged from step 2's extras, while startTime
                // and endTime carry the field texts, not the startTime and endTime fields.
                bundle.putString("lv",getIntent().getExtras().getString("lv"));
                bundle.putString("userInfo",getIntent().getExtras().getString("userInfo"));
                bundle.putString("startTime",mStartText.getText().toString().trim());
                bundle.putString("endTime",mOverText.getText().toString().trim());

                startActivity(AuthrizeAddConfirmActivity.class,bundle);
            }

        }
    }

    /**
     * Builds a new formatter on each call and formats the device clock in the default time zone.
     */
    private String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }
}
