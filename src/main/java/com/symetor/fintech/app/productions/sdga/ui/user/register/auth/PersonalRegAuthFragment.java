/*
 * Personal registration identity screen, a two-field version of the company screen. A name and a
 * document number are typed, and a document type plus start and end dates are picked through the
 * base-class dialogs. Each change is written into the TransRegData from the fragment arguments and
 * triggers checkNecessaryParams, which enables Next once both text values and both dates are
 * present. Next forwards the object to SetPwdActivity, and init relies on initView having looked
 * up the EditText fields first.
 */
package com.symetor.fintech.app.productions.sdga.ui.user.register.auth;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.user.SetPwdActivity;

/**
 * @ClassName: PersonalRegAuthFragment
 * @Description: 个人注册认证
 */
public class PersonalRegAuthFragment extends BaseRegAuthFragment {

    /**
     * Factory; the given Bundle becomes the arguments from which init reads the TransRegData.
     */
    public static PersonalRegAuthFragment getInstance(Bundle args) {
        PersonalRegAuthFragment fragment = new PersonalRegAuthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null until init reads it, and left null when the arguments are absent.
     */
    private TransRegData regData;

    private EditText etName, etCardNo;
    private TextView tvDateStart, tvDateEnd, tvCardType;
    private Button btnRegAuthNext;

    @Override
    protected int getLayout() {
        return R.layout.fragment_personal_reg_auth;
    }

    @Override
    protected void initView(View v) {
        etName = (EditText) v.findViewById(R.id.et_name);
        etCardNo = (EditText) v.findViewById(R.id.et_card_no);

        LinearLayout llCardType = (LinearLayout) v.findViewById(R.id.ll_card_type);
        tvCardType = (TextView) v.findViewById(R.id.txt_card_type);
        tvDateStart = (TextView) v.findViewById(R.id.txt_date_start);
        tvDateEnd = (TextView) v.findViewById(R.id.txt_date_end);
        btnRegAuthNext = (Button) v.findViewById(R.id.btn_reg_auth_next);

        // All four views route their clicks to onClick in this fragment.
        llCardType.setOnClickListener(this);
        tvDateStart.setOnClickListener(this);
        tvDateEnd.setOnClickListener(this);
        btnRegAuthNext.setOnClickListener(this);
    }

    @Override
    protected void init() {
        Bundle args = getArguments();
        // Without arguments, or without a TransRegData under TransRegData.flag, the user sees a
        // toast and the host activity finishes.
        if (args == null) {
            showToast("参数异常");
            mActivity.finish();
        } else {
            regData = (TransRegData) args.getSerializable(TransRegData.flag);
            if (regData == null) {
                showToast("参数异常");
                mActivity.finish();
            } else {
                // Defaults the stored type to the code for the picker's first label, so submitting
                // without opening the picker still sends a type.
                regData.certType = "111";
                //设置默认证件类型
                etName.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The text is trimmed, so spaces alone leave realName empty and Next
                        // disabled.
                        regData.realName = s.toString().trim();
                        checkNecessaryParams();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                etCardNo.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The document number is trimmed the same way and stored in certNo.
                        regData.certNo = s.toString().trim();
                        checkNecessaryParams();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        }
    }

    /**
     * 检查下一步按钮可用性
     */
    private void checkNecessaryParams() {
        if (regData != null) {
            // The two isParamsComplete calls are joined with &&, so all four values must be
            // non-empty. For example, a typed name and number with no end date keep the button
            // disabled.
            btnRegAuthNext.setEnabled(isParamsComplete(regData.realName, regData.certNo)
                    && isParamsComplete(regData.certeffDate, regData.certexpDate));
        }
    }

    @Override
    protected void onDataPicked(String itemValue) {
        tvCardType.setText(itemValue);
        // Stores the mapped code while the view shows the label.
        regData.certType = getCertType(itemValue);
        checkNecessaryParams();
    }

    @Override
    protected void onStartDatePicked(int[] pick_year_month_day) {
        StringBuilder builder = new StringBuilder();
        // Year first, then month and day zero-padded below 10. For example, month 11 and day 3
        // give the year digits followed by 1103.
        builder.append(pick_year_month_day[0]).append(pick_year_month_day[1] > 9 ? pick_year_month_day[1] : "0" + pick_year_month_day[1]).append(pick_year_month_day[2] > 9 ? pick_year_month_day[2] : "0" + pick_year_month_day[2]);
        tvDateStart.setText(builder.toString());
        regData.certeffDate = builder.toString();
        checkNecessaryParams();
    }

    @Override
    protected void onExpireDatePicked(int[] pick_year_month_day) {
        StringBuilder builder = new StringBuilder();
        builder.append(pick_year_month_day[0]).append(pick_year_month_day[1] > 9 ? pick_year_month_day[1] : "0" + pick_year_month_day[1]).append(pick_year_month_day[2] > 9 ? pick_year_month_day[2] : "0" + pick_year_month_day[2]);
        tvDateEnd.setText(builder.toString());
        // Stored as the expiry date in the same text format.
        regData.certexpDate = builder.toString();
        checkNecessaryParams();
    }

    /**
     * No action on cancel; existing choices and the button state stay.
     */
    @Override
    protected void onCanceled(@PickType int pickType) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_card_type:
                showCertPickDialog();
                break;
            case R.id.txt_date_start:
                showStartDatePickDialog();
                break;
            case R.id.txt_date_end:
                showExpireDatePickDialog();
                break;
            case R.id.btn_reg_auth_next:
                Bundle bundle = new Bundle();
                // Passes the updated object onward under the same key it was read from.
                bundle.putSerializable(TransRegData.flag, regData);
                startActivity(SetPwdActivity.class, bundle);
                break;
        }
    }

    @Override
    public boolean needLogin() {
        return false;
    }

}
