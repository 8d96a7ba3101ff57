/*
 * Presents a filter dialog whose selections are turned into a GspUc21018RequestBean and handed to
 * the caller's OnManageClickListener. The flow starts in onCreate, which calls initView. initView
 * looks up every view, registers the dialog as their click listener, and creates the shared date
 * formatter and the reusable date picker. onClick keeps each button group down to one checked
 * entry and routes picked dates into the start or end field. On confirm, onClick calls
 * checkHashMap to build a fresh bean, passes it on and dismisses the dialog. Since the views and
 * formatter come from initView, resetCheck and checkHashMap only work once onCreate has run.
 */
package com.symetor.fintech.app.commons.ga.ui.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.utils.ScreenUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc21018RequestBean;
import com.symetor.fintech.app.commons.ga.ui.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Implements View.OnClickListener so that one onClick, dispatching on view id, serves every
 * clickable view registered in initView.
 */
public class LegalCheckManageDialog extends Dialog implements View.OnClickListener{

    /**
     * Kept to size the window from the screen width and to construct the date picker.
     */
    private Context mContext;
    private TextView tv_start_time;
    private TextView tv_end_time;
    /**
     * Set to "start" or "end" just before the shared date picker is shown, so onDateSet knows
     * which text field to fill. While it is still the initial empty string, a picked date is
     * written nowhere.
     */
    private String dateTime = "";
    /**
     * Created in initView to seed the picker's initial date, then replaced in checkHashMap so
     * preset ranges count back from the moment of confirmation.
     */
    private Calendar calendar;
    private DatePickerDialog datePickerDialog;
    /**
     * Pattern yyyy-MM-dd HH:mm:ss, used only for the preset ranges; manually picked dates are
     * stored as unpadded text instead.
     */
    private SimpleDateFormat sdf;
    /**
     * Rebuilt from scratch on every confirm, so values from an earlier confirm never leak into the
     * next request.
     */
    private GspUc21018RequestBean gspUc21018RequestBean;
    /**
     * Preset range group: seven, thirty or ninety days back from now.
     */
    private RadioButton rb_7;
    private RadioButton rb_one_month;
    private RadioButton rb_three_month;
    /**
     * Status group; each button maps in checkHashMap to a fixed two-digit code, or to an empty
     * value for the all option.
     */
    private RadioButton checkBox_auth_all;
    private RadioButton checkBox_auth_no;
    private RadioButton checkBox_auth_already;
    private RadioButton checkBox_auth_waitauth;
    private RadioButton checkBox_auth_waitchange;
    private RadioButton checkBox_auth_waitdelete;
    private RadioButton checkBox_auth_already_delete;
    /**
     * Type group, mapped to codes in the same way as the status group.
     */
    private RadioButton checkBox_business_all;
    private RadioButton checkBox_business_one;
    private RadioButton checkBox_business_change;
    private RadioButton checkBox_business_delete;
    private RadioButton checkBox_business_again;
    /**
     * Review group, mapped to codes in the same way as the other groups.
     */
    private RadioButton checkBox_check_all;
    private RadioButton checkBox_check_wait;
    private RadioButton checkBox_check_pass;
    private RadioButton checkBox_check_no;
    /**
     * Receives the built bean on confirm; it is called without a null check, so a listener must be
     * supplied.
     */
    private OnManageClickListener clickListener;

    /**
     * Only stores its arguments; views are not available until onCreate inflates the layout.
     */
    public LegalCheckManageDialog(@NonNull Context context,OnManageClickListener listener) {
        super(context, R.style.DialogRight);
        mContext = context;
        this.clickListener = listener;
    }

    @Override
    public void onClick(View v){
        // Order matters here: the bean is built first, then delivered, then the dialog is
        // dismissed, so the listener always gets the selections from this confirm.
        if (v.getId() == R.id.tv_confirm) {
            checkHashMap();
            clickListener.setOnClickListener(gspUc21018RequestBean);
            dismiss();
        }else if(v.getId() == R.id.tv_reset){
            // Clears the widgets only; the bean is left as is, because the next confirm rebuilds
            // it anyway.
            resetCheck();
        } else if (v.getId() == R.id.rb_seven_days) {
            rb_7.setChecked(true);
            rb_one_month.setChecked(false);
            rb_three_month.setChecked(false);
        } else if (v.getId() == R.id.rb_one_month) {
            rb_7.setChecked(false);
            rb_one_month.setChecked(true);
            rb_three_month.setChecked(false);
        } else if (v.getId() == R.id.rb_three_month) {
            rb_7.setChecked(false);
            rb_one_month.setChecked(false);
            rb_three_month.setChecked(true);
        } else if (v.getId() == R.id.tv_end_time) {
            // Marks the target before showing the shared picker, so one DatePickerDialog serves
            // both fields.
            dateTime = "end";
            datePickerDialog.show();
        } else if (v.getId() == R.id.tv_start_time) {
            dateTime = "start";
            datePickerDialog.show();
        } else if (v.getId() == R.id.auth_all) {
            checkBox_auth_all.setChecked(true);
            checkBox_auth_no.setChecked(false);
            checkBox_auth_already.setChecked(false);
            checkBox_auth_waitauth.setChecked(false);
            checkBox_auth_waitchange.setChecked(false);
            checkBox_auth_waitdelete.setChecked(false);
            checkBox_auth_already_delete.setChecked(false);
        } else if (v.getId() == R.id.auth_no) {
            checkBox_auth_all.setChecked(false);
            checkBox_auth_no.setChecked(true);
            checkBox_auth_already.setChecked(false);
            checkBox_auth_waitauth.setChecked(false);
            checkBox_auth_waitchange.setChecked(false);
            checkBox_auth_waitdelete.setChecked(false);
            checkBox_auth_already_delete.setChecked(false);
        } else if (v.getId() == R.id.auth_already) {
            checkBox_auth_all.setChecked(false);
            checkBox_auth_no.setChecked(false);
            checkBox_auth_already.setChecked(true);
            checkBox_auth_waitauth.setChecked(false);
            checkBox_auth_waitchange.setChecked(false);
            checkBox_auth_waitdelete.setChecked(false);
            checkBox_auth_already_delete.setChecked(false);
        } else if (v.getId() == R.id.auth_waitauth) {
            checkBox_auth_all.setChecked(false);
            checkBox_auth_no.setChecked(false);
            checkBox_auth_already.setChecked(false);
            checkBox_auth_waitauth.setChecked(true);
            checkBox_auth_waitchange.setChecked(false);
            checkBox_auth_waitdelete.setChecked(false);
            checkBox_auth_already_delete.setChecked(false);
        } else if (v.getId() == R.id.auth_waitchange) {
            checkBox_auth_all.setChecked(false);
            checkBox_auth_no.setChecked(false);
            checkBox_auth_already.setChecked(false);
            checkBox_auth_waitauth.setChecked(false);
            checkBox_auth_waitchange.setChecked(true);
            checkBox_auth_waitdelete.setChecked(false);
            checkBox_auth_already_delete.setChecked(false);
        } else if (v.getId() == R.id.auth_waitdelete) {
            checkBox_auth_all.setChecked(false);
            checkBox_auth_no.setChecked(false);
            checkBox_auth_already.setChecked(false);
            checkBox_auth_waitauth.setChecked(false);
            checkBox_auth_waitchange.setChecked(false);
            checkBox_auth_waitdelete.setChecked(true);
            checkBox_auth_already_delete.setChecked(false);
        } else if (v.getId() == R.id.auth_already_delete) {
            checkBox_auth_all.setChecked(false);
            checkBox_auth_no.setChecked(false);
            checkBox_auth_already.setChecked(false);
            checkBox_auth_waitauth.setChecked(false);
            checkBox_auth_waitchange.setChecked(false);
            checkBox_auth_waitdelete.setChecked(false);
            checkBox_auth_already_delete.setChecked(true);
        } else if (v.getId() == R.id.business_all) {
            checkBox_business_all.setChecked(true);
            checkBox_business_one.setChecked(false);
            checkBox_business_change.setChecked(false);
            checkBox_business_delete.setChecked(false);
            checkBox_business_again.setChecked(false);
        } else if (v.getId() == R.id.business_one) {
            checkBox_business_all.setChecked(false);
            checkBox_business_one.setChecked(true);
            checkBox_business_change.setChecked(false);
            checkBox_business_delete.setChecked(false);
            checkBox_business_again.setChecked(false);
        } else if (v.getId() == R.id.business_change) {
            checkBox_business_all.setChecked(false);
            checkBox_business_one.setChecked(false);
            checkBox_business_change.setChecked(true);
            checkBox_business_delete.setChecked(false);
            checkBox_business_again.setChecked(false);
        } else if (v.getId() == R.id.business_delete) {
            checkBox_business_all.setChecked(false);
            checkBox_business_one.setChecked(false);
            checkBox_business_change.setChecked(false);
            checkBox_business_delete.setChecked(true);
            checkBox_business_again.setChecked(false);
        } else if (v.getId() == R.id.business_again) {
            checkBox_business_all.setChecked(false);
            checkBox_business_one.setChecked(false);
            checkBox_business_change.setChecked(false);
            checkBox_business_delete.setChecked(false);
            checkBox_business_again.setChecked(true);
        } else if (v.getId() == R.id.check_all) {
            checkBox_check_all.setChecked(true);
            checkBox_check_wait.setChecked(false);
            checkBox_check_pass.setChecked(false);
            checkBox_check_no.setChecked(false);
        } else if (v.getId() == R.id.check_wait) {
            checkBox_check_all.setChecked(false);
            checkBox_check_wait.setChecked(true);
            checkBox_check_pass.setChecked(false);
            checkBox_check_no.setChecked(false);
        } else if (v.getId() == R.id.check_pass) {
            checkBox_check_all.setChecked(false);
            checkBox_check_wait.setChecked(false);
            checkBox_check_pass.setChecked(true);
            checkBox_check_no.setChecked(false);
        } else if (v.getId() == R.id.check_no) {
            checkBox_check_all.setChecked(false);
            checkBox_check_wait.setChecked(false);
            checkBox_check_pass.setChecked(false);
            checkBox_check_no.setChecked(true);
        }
    }

    /**
     * Restores the start field's hint after clearing its text; afterwards no preset is checked, so
     * the next confirm yields a bean with only the fields it sets.
     */
    private void resetCheck() {
        tv_start_time.setText("");
        tv_start_time.setHint(R.string.start_time);
        tv_end_time.setText("");
        rb_7.setChecked(false);
        rb_one_month.setChecked(false);
        rb_three_month.setChecked(false);
        checkBox_auth_all.setChecked(false);
        checkBox_auth_no.setChecked(false);
        checkBox_auth_already.setChecked(false);
        checkBox_auth_waitauth.setChecked(false);
        checkBox_auth_waitchange.setChecked(false);
        checkBox_auth_waitdelete.setChecked(false);
        checkBox_auth_already_delete.setChecked(false);
        checkBox_business_all.setChecked(false);
        checkBox_business_one.setChecked(false);
        checkBox_business_change.setChecked(false);
        checkBox_business_delete.setChecked(false);
        checkBox_business_again.setChecked(false);
        checkBox_check_all.setChecked(false);
        checkBox_check_wait.setChecked(false);
        checkBox_check_pass.setChecked(false);
        checkBox_check_no.setChecked(false);
    }

    // Builds a fresh request bean from the currently selected filter options
    private void checkHashMap(){
        // A new Calendar taken at confirm time, because the preset branches below shift it in
        // place with add.
        calendar = Calendar.getInstance();
        gspUc21018RequestBean = new GspUc21018RequestBean();
        // Example: with seven days checked, the end is now formatted by sdf and the begin is the
        // same clock time seven days earlier, both in yyyy-MM-dd HH:mm:ss.
        if(rb_7.isChecked()){
            String now_time = sdf.format(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH,-7);
            String before_time = sdf.format(calendar.getTime());
            gspUc21018RequestBean.setUpdateBegin(before_time);
            gspUc21018RequestBean.setUpdateEnd(now_time);
        }
        if(rb_one_month.isChecked()){
            String now_time = sdf.format(calendar.getTime());
            // Counts back a fixed thirty days, not a calendar month; the three-month preset below
            // likewise uses ninety days.
            calendar.add(Calendar.DAY_OF_MONTH,-30);
            String before_time = sdf.format(calendar.getTime());
            gspUc21018RequestBean.setUpdateBegin(before_time);
            gspUc21018RequestBean.setUpdateEnd(now_time);

        }
        if(rb_three_month.isChecked()){
            String now_time = sdf.format(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH,-90);
            String before_time = sdf.format(calendar.getTime());
            gspUc21018RequestBean.setUpdateBegin(before_time);
            gspUc21018RequestBean.setUpdateEnd(now_time);
        }
        // Manually picked dates apply only when no preset filled the begin time, and only when a
        // start date was picked. An end date on its own is ignored.
        if(TextUtils.isEmpty(gspUc21018RequestBean.getUpdateBegin()) && !TextUtils.isEmpty(tv_start_time.getText())){
            // The picked start is widened to the first second of its day, for example Y-3-5
            // becomes Y-3-5 00:00:00.
            gspUc21018RequestBean.setUpdateBegin(tv_start_time.getText().toString()+" 00:00:00");
            if(!TextUtils.isEmpty(tv_end_time.getText())){
                // The end date covers the whole day, up to its last second.
                gspUc21018RequestBean.setUpdateEnd(tv_end_time.getText().toString()+" 23:59:59");
            }else{
                // With no end picked, the end becomes the current time built from Calendar fields.
                // MONTH is zero-based, hence the plus one. Nothing is zero-padded, so hour 9,
                // minute 5 and second 7 become 9:5:7, unlike the sdf format.
                int realMonth = calendar.get(Calendar.MONTH) + 1;
                gspUc21018RequestBean.setUpdateEnd(calendar.get(Calendar.YEAR)+"-"+realMonth+"-"+calendar.get(Calendar.DAY_OF_MONTH)+" "+calendar.get(Calendar.HOUR_OF_DAY)+":"+calendar.get(Calendar.MINUTE)+":"+calendar.get(Calendar.SECOND));
            }
        }
        // Each status button maps to its own code. onClick leaves at most one button checked, so
        // at most one of these branches runs; with none checked, the status stays unset on the
        // fresh bean.
        if(checkBox_auth_all.isChecked()){
            gspUc21018RequestBean.setAuthStatus("");
        }
        if(checkBox_auth_no.isChecked()){
            gspUc21018RequestBean.setAuthStatus("00");
        }
        if(checkBox_auth_already.isChecked()){
            gspUc21018RequestBean.setAuthStatus("01");
        }
        if(checkBox_auth_waitauth.isChecked()){
            gspUc21018RequestBean.setAuthStatus("02");
        }
        if(checkBox_auth_waitchange.isChecked()){
            gspUc21018RequestBean.setAuthStatus("03");
        }
        if(checkBox_auth_waitdelete.isChecked()){
            gspUc21018RequestBean.setAuthStatus("04");
        }
        if(checkBox_auth_already_delete.isChecked()){
            gspUc21018RequestBean.setAuthStatus("05");
        }
        // Type codes follow the same pattern: only the checked button sets the field.
        if(checkBox_business_all.isChecked()){
            gspUc21018RequestBean.setWorkType("");
        }
        if(checkBox_business_one.isChecked()){
            gspUc21018RequestBean.setWorkType("00");
        }
        if(checkBox_business_change.isChecked()){
            gspUc21018RequestBean.setWorkType("01");
        }
        if(checkBox_business_delete.isChecked()){
            gspUc21018RequestBean.setWorkType("02");
        }
        if(checkBox_business_again.isChecked()){
            gspUc21018RequestBean.setWorkType("03");
        }
        // Review codes are not assigned in button order; each one is simply the value shown in its
        // branch.
        if(checkBox_check_all.isChecked()){
            gspUc21018RequestBean.setReviewStatus("");
        }
        if(checkBox_check_wait.isChecked()){
            gspUc21018RequestBean.setReviewStatus("02");
        }
        if(checkBox_check_pass.isChecked()){
            gspUc21018RequestBean.setReviewStatus("04");
        }
        if(checkBox_check_no.isChecked()){
            gspUc21018RequestBean.setReviewStatus("03");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must exist before initView looks them up, and setDialogStyle runs last so it
        // adjusts the attributes of the window that now holds the content.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ready_check_manage);
        initView();
        setDialogStyle();
    }

    /**
     * Width is 80 percent of the screen, truncated to int; for example, a 1080-pixel screen gives
     * 864. The height wraps the content.
     */
    private void setDialogStyle(){
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int)(ScreenUtils.getScreenWidth(mContext)*0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    private void initView(){

        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        tv_start_time.setOnClickListener(this);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        tv_end_time.setOnClickListener(this);
        // Gives the date picker its initial year, month and day as of dialog creation.
        calendar = Calendar.getInstance();
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Built once and reused; its listener reads dateTime at the moment a date is picked.
        datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker reports months from zero, so a picked index of 2 is written as 3, and
                // the day is not padded, giving text like Y-3-5.
                int month1 = month + 1;
                if(dateTime.equals("start")){
                    tv_start_time.setText(year+"-"+month1+"-"+dayOfMonth);
                }else if(dateTime.equals("end")) {
                    tv_end_time.setText(year + "-" + month1 + "-" + dayOfMonth);
                }

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Holds an initial bean, but confirm always replaces it through checkHashMap before it is
        // delivered.
        gspUc21018RequestBean = new GspUc21018RequestBean();
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_reset).setOnClickListener(this);
        // Each lookup below is cast to RadioButton, so the layout must declare these ids as
        // RadioButton or a subclass, or the cast fails at runtime.
        rb_7 = (RadioButton) findViewById(R.id.rb_seven_days);
        rb_7.setOnClickListener(this);
        rb_one_month = (RadioButton) findViewById(R.id.rb_one_month);
        rb_one_month.setOnClickListener(this);
        rb_three_month = (RadioButton) findViewById(R.id.rb_three_month);
        rb_three_month.setOnClickListener(this);
        checkBox_auth_all = (RadioButton) findViewById(R.id.auth_all);
        checkBox_auth_no = (RadioButton) findViewById(R.id.auth_no);
        checkBox_auth_already = (RadioButton) findViewById(R.id.auth_already);
        checkBox_auth_waitauth = (RadioButton) findViewById(R.id.auth_waitauth);
        checkBox_auth_waitchange = (RadioButton) findViewById(R.id.auth_waitchange);
        checkBox_auth_waitdelete = (RadioButton) findViewById(R.id.auth_waitdelete);
        checkBox_auth_already_delete = (RadioButton) findViewById(R.id.auth_already_delete);
        checkBox_business_all = (RadioButton) findViewById(R.id.business_all);
        checkBox_business_one = (RadioButton) findViewById(R.id.business_one);
        checkBox_business_change = (RadioButton) findViewById(R.id.business_change);
        checkBox_business_delete = (RadioButton) findViewById(R.id.business_delete);
        checkBox_business_again = (RadioButton) findViewById(R.id.business_again);
        checkBox_check_all = (RadioButton) findViewById(R.id.check_all);
        checkBox_check_wait = (RadioButton) findViewById(R.id.check_wait);
        checkBox_check_pass = (RadioButton) findViewById(R.id.check_pass);
        checkBox_check_no = (RadioButton) findViewById(R.id.check_no);
        checkBox_auth_all.setOnClickListener(this);
        checkBox_auth_no.setOnClickListener(this);
        checkBox_auth_already.setOnClickListener(this);
        checkBox_auth_waitauth.setOnClickListener(this);
        checkBox_auth_waitchange.setOnClickListener(this);
        checkBox_auth_waitdelete.setOnClickListener(this);
        checkBox_auth_already_delete.setOnClickListener(this);
        checkBox_business_all.setOnClickListener(this);
        checkBox_business_one.setOnClickListener(this);
        checkBox_business_change.setOnClickListener(this);
        checkBox_business_delete.setOnClickListener(this);
        checkBox_business_again.setOnClickListener(this);
        checkBox_check_all.setOnClickListener(this);
        checkBox_check_wait.setOnClickListener(this);
        checkBox_check_pass.setOnClickListener(this);
        checkBox_check_no.setOnClickListener(this);

    }

    /**
     * Callback through which the dialog delivers the built request bean on confirm.
     */
    public interface OnManageClickListener{
        void setOnClickListener(GspUc21018RequestBean gspUc21018RequestBean);
    }
}
