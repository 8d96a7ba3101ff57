/*
 * Company registration identity screen. The user types four values, stored as corpName,
 * certificateSno, legalName and legalcertNo, and picks a document type plus start and end dates
 * through the base-class dialogs. Every edit or pick is written straight into a TransRegData read
 * from the fragment arguments, and then checkNecessaryParams decides whether the Next button is
 * enabled. Next forwards the same object to SetPwdActivity in a Bundle. initView must run before
 * init, because init attaches watchers to the EditText fields that initView looks up.
 */
package com.symetor.fintech.app.productions.sdga.ui.user.register.auth;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.user.SetPwdActivity;

/**
 * @ClassName: LegalRegAuthFragment
 * @Description: 企业用户注册认证
 */
public class LegalRegAuthFragment extends BaseRegAuthFragment {

    /**
     * Factory that attaches args as the fragment arguments; init expects them to hold a
     * TransRegData under TransRegData.flag.
     */
    public static LegalRegAuthFragment getInstance(Bundle args) {
        LegalRegAuthFragment fragment = new LegalRegAuthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Taken from the arguments in init, and every field edit and pick writes into it. It stays
     * null when the arguments are missing or lack the entry.
     */
    private TransRegData regData;//需要传递的数据

    private EditText etCompanyName, etCertNo, etName, etCardNo;
    private TextView tvDateStart, tvDateEnd, tvCardType;
    private Button btnRegAuthNext;

    @Override
    protected int getLayout() {
        return R.layout.fragment_legal_reg_auth;
    }

    @Override
    protected void initView(View v) {
        etCompanyName = (EditText) v.findViewById(R.id.et_company_name);
        etCertNo = (EditText) v.findViewById(R.id.et_cert_no);
        etName = (EditText) v.findViewById(R.id.et_name);
        etCardNo = (EditText) v.findViewById(R.id.et_card_no);

        LinearLayout llCardType = (LinearLayout) v.findViewById(R.id.ll_card_type);
        tvCardType = (TextView) v.findViewById(R.id.txt_card_type);
        tvDateStart = (TextView) v.findViewById(R.id.txt_date_start);
        tvDateEnd = (TextView) v.findViewById(R.id.txt_date_end);
        btnRegAuthNext = (Button) v.findViewById(R.id.btn_reg_auth_next);

        // The fragment itself handles all four clicks in onClick and dispatches them by view id.
        llCardType.setOnClickListener(this);
        tvDateStart.setOnClickListener(this);
        tvDateEnd.setOnClickListener(this);
        btnRegAuthNext.setOnClickListener(this);
    }

    @Override
    protected void init() {
        Bundle args = getArguments();
        // Missing arguments, or arguments without a TransRegData, end the host activity with a
        // toast and leave regData null.
        if (args == null) {
            showToast("参数异常");
            mActivity.finish();
        } else {
            regData = (TransRegData) args.getSerializable(TransRegData.flag);
            if (regData == null) {
                showToast("参数异常");
                mActivity.finish();
            } else {
                // Starts with the code that getCertType returns for the picker's first label, so a
                // user who never opens the type picker still submits a type.
                regData.certType = "111";
                //设置默认证件类型
                etCompanyName.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Text is trimmed before it is stored, so whitespace-only input counts as
                        // empty and keeps Next disabled.
                        regData.corpName = s.toString().trim();
                        checkNecessaryParams();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                etCertNo.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        regData.certificateSno = s.toString().trim();
                        checkNecessaryParams();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                etName.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        regData.legalName = s.toString().trim();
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
                        regData.legalcertNo = s.toString().trim();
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
        // Next is enabled only when the four text values are non-empty after trimming and both
        // dates have been picked, and clearing any field later disables it again. The null guard
        // covers the case where init found no data.
        if (regData != null) {
            btnRegAuthNext.setEnabled(isParamsComplete(regData.corpName, regData.certificateSno, regData.legalName, regData.legalcertNo)
                    && !TextUtils.isEmpty(regData.certeffDate) && !TextUtils.isEmpty(regData.certexpDate));
        }
    }

    @Override
    protected void onDataPicked(String itemValue) {
        tvCardType.setText(itemValue);
        // The display label and the stored code are set together. The type is not part of the
        // enable check, but the re-check keeps the button state current.
        regData.certType = getCertType(itemValue);
        checkNecessaryParams();
    }

    @Override
    protected void onStartDatePicked(int[] pick_year_month_day) {
        StringBuilder builder = new StringBuilder();
        // Builds the year as given, followed by the month and day padded to two digits when they
        // are below 10. For example, month 5 and day 12 yield the year digits followed by 0512.
        builder.append(pick_year_month_day[0]).append(pick_year_month_day[1] > 9 ? pick_year_month_day[1] : "0" + pick_year_month_day[1]).append(pick_year_month_day[2] > 9 ? pick_year_month_day[2] : "0" + pick_year_month_day[2]);
        tvDateStart.setText(builder.toString());
        // The same string is both shown and stored, so the stored effective date matches what the
        // user sees.
        regData.certeffDate = builder.toString();
        checkNecessaryParams();
    }

    @Override
    protected void onExpireDatePicked(int[] pick_year_month_day) {
        StringBuilder builder = new StringBuilder();
        builder.append(pick_year_month_day[0]).append(pick_year_month_day[1] > 9 ? pick_year_month_day[1] : "0" + pick_year_month_day[1]).append(pick_year_month_day[2] > 9 ? pick_year_month_day[2] : "0" + pick_year_month_day[2]);
        tvDateEnd.setText(builder.toString());
        // Stored as the expiry date in the same format as the start date.
        regData.certexpDate = builder.toString();
        checkNecessaryParams();
    }

    /**
     * Cancelling a picker changes nothing, so earlier choices and the button state stay as they
     * were.
     */
    @Override
    protected void onCanceled(@PickType int pickType) {

    }

    @Override
    public void onClick(View v) {
        // Base-class click handling runs first; then the view id decides which dialog to show or
        // whether to move on.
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
                // The filled TransRegData travels to SetPwdActivity under the same key it arrived
                // with. A disabled Next button delivers no clicks, so this runs only after
                // checkNecessaryParams has enabled it.
                Bundle bundle = new Bundle();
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
