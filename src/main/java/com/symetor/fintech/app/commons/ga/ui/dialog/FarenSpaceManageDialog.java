package com.symetor.fintech.app.commons.ga.ui.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.utils.ScreenUtils;
import com.symetor.fintech.app.commons.ga.ui.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Filter panel of the legal-person space list: agent role (A01-A03), a creation date range,
 * company name, credit code and authoriser. "确定" hands the choices (empty where not given) to
 * the callback, "重置" clears them.
 */
public class FarenSpaceManageDialog extends Dialog implements View.OnClickListener {
    /**
     * Parallel to ROLE_CODES: names[i] pairs with codes[i], so both must keep the same length and
     * order. "全部" maps to "", meaning no role filter.
     */
    private static final String[] ROLE_NAMES = {"全部", "一级经办人", "二级经办人", "三级经办人"};
    private static final String[] ROLE_CODES = {"", "A01", "A02", "A03"};

    private final Context mContext;
    private final FarenSpaceManageDialogCallBack callBack;
    private RadioGroup rgRole;
    private TextView tvStart;
    private TextView tvEnd;
    private EditText etName;
    private EditText etCode;
    private EditText etAuthor;
    private TextView btnReset;
    private TextView btnConfirm;

    public FarenSpaceManageDialog(@NonNull Context context, FarenSpaceManageDialogCallBack callBack) {
        // Uses the DialogRight style.
        super(context, R.style.DialogRight);
        this.mContext = context;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildContent());
        // Must run after setContentView. It makes the dialog a full-height panel on the end edge,
        // 80% of the width ScreenUtils reports; for example 864px of 1080.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.8);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.END;
        getWindow().setAttributes(lp);
    }

    private View buildContent() {
        int pad = ScreenUtils.dip2px(mContext, 12);
        LinearLayout column = new LinearLayout(mContext);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(pad, pad, pad, pad);
        column.setBackgroundColor(Color.WHITE);

        column.addView(label("经办角色"));
        rgRole = new RadioGroup(mContext);
        rgRole.setOrientation(RadioGroup.VERTICAL);
        for (int i = 0; i < ROLE_NAMES.length; i++) {
            RadioButton rb = new RadioButton(mContext);
            // RadioGroup tracks its checked button by id, so each button needs a unique one for
            // single choice and getCheckedRadioButtonId.
            rb.setId(View.generateViewId());
            rb.setText(ROLE_NAMES[i]);
            // The role code travels in the tag and is read back on confirm.
            rb.setTag(ROLE_CODES[i]);
            rgRole.addView(rb);
        }
        column.addView(rgRole);

        column.addView(label("创建日期"));
        tvStart = dateField("开始日期");
        tvEnd = dateField("结束日期");
        column.addView(tvStart);
        column.addView(tvEnd);

        column.addView(label("法人名称"));
        etName = new EditText(mContext);
        column.addView(etName);
        column.addView(label("统一社会信用代码"));
        etCode = new EditText(mContext);
        column.addView(etCode);
        column.addView(label("授权人"));
        etAuthor = new EditText(mContext);
        column.addView(etAuthor);

        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btnReset = button("重置");
        btnConfirm = button("确定");
        // Weight 1 each, so the two buttons split the width evenly.
        buttons.addView(btnReset, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(btnConfirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        column.addView(buttons);

        // Wrapped in a ScrollView so all fields and the buttons stay reachable on short screens.
        ScrollView scrollView = new ScrollView(mContext);
        scrollView.addView(column);
        return scrollView;
    }

    private TextView label(String text) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextColor(Color.BLACK);
        tv.setPadding(0, ScreenUtils.dip2px(mContext, 10), 0, ScreenUtils.dip2px(mContext, 4));
        return tv;
    }

    private TextView dateField(String hint) {
        TextView tv = new TextView(mContext);
        tv.setHint(hint);
        tv.setPadding(0, ScreenUtils.dip2px(mContext, 6), 0, ScreenUtils.dip2px(mContext, 6));
        tv.setOnClickListener(this);
        return tv;
    }

    private TextView button(String text) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        int pad = ScreenUtils.dip2px(mContext, 12);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(this);
        return tv;
    }

    @Override
    public void onClick(View v) {
        if (v == tvStart || v == tvEnd) {
            pickDate((TextView) v);
        } else if (v == btnReset) {
            // Clearing the check makes confirm send "" as the role.
            rgRole.clearCheck();
            tvStart.setText("");
            tvEnd.setText("");
            etName.setText("");
            etCode.setText("");
            etAuthor.setText("");
        } else if (v == btnConfirm) {
            String role = "";
            // With nothing checked, the id is -1, no view is found, and role stays "".
            View checked = rgRole.findViewById(rgRole.getCheckedRadioButtonId());
            if (checked != null && checked.getTag() != null) {
                role = checked.getTag().toString();
            }
            // The callback runs after dismiss; the views still hold their text when read below.
            dismiss();
            if (callBack != null) {
                // Dates are passed as picked, either yyyy-MM-dd or "". The three text fields are
                // trimmed; any field left empty is sent as "".
                callBack.farenSpaceManageDialogCallBack(role, tvStart.getText().toString(),
                        tvEnd.getText().toString(), etName.getText().toString().trim(),
                        etCode.getText().toString().trim(), etAuthor.getText().toString().trim());
            }
        }
    }

    private void pickDate(final TextView target) {
        // The picker always opens at today, not at the field's current value.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based, so January arrives as 0 and is written 01.
                // Zero padding makes the strings sort in date order, which the check below relies
                // on. Locale.CHINA keeps the digits ASCII.
                String date = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                // An end date earlier than the start date is dropped and the end field keeps its
                // old value. Only the end date is checked against the start.
                if (target == tvEnd && !TextUtils.isEmpty(tvStart.getText())
                        && date.compareTo(tvStart.getText().toString()) < 0) {
                    return;
                }
                target.setText(date);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Arguments: role code, start date, end date, company name, credit code and authoriser, in
     * that order.
     */
    public interface FarenSpaceManageDialogCallBack {
        void farenSpaceManageDialogCallBack(String jingBanJueSe, String timeStar, String timeEnd,
                                            String farenName, String xinYongCode, String shouQuanPeople);
    }
}
