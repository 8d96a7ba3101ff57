/*
 * Collects a user name and mobile number for legal-person registration and, once both pass
 * validation, opens VerificationCodeActivity with a TransRegData whose from is "02". Leaving the
 * name field starts an existence query through QueryRepeatNamePresenter, and the answer comes back
 * in onQueryRepeatSuccess. The Next click runs its own checks and does not consult that answer.
 * Text watchers on both fields keep the Next button and the clear icons in step with the input,
 * and focus listeners recolour each field's underline.
 */
package com.symetor.fintech.app.productions.sdga.ui.user.register;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.symetor.fintech.app.commons.base.widget.button.common.CommonButton;
import com.symetor.fintech.app.commons.base.widget.toast.ToastUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc99001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc99001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.RegularStrings;
import com.symetor.fintech.app.commons.ga.http.presenter.QueryRepeatNamePresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IQueryRepeatNameView;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;
import com.symetor.fintech.app.productions.sdga.ui.user.VerificationCodeActivity;
import com.symetor.fintech.app.productions.sdga.ui.user.login.LoginActivity;
import com.symetor.fintech.app.productions.sdga.ui.user.register.auth.TransRegData;
import com.symetor.fintech.app.productions.sdga.widget.DialogFactory;
import com.symetor.fintech.app.productions.sdga.widget.PhoneNumberEditText;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;

/**
 * 法人注册
 */
public class CompanyRegister extends   YnBaseFragment  implements IQueryRepeatNameView {

    private EditText ed_name;
    private PhoneNumberEditText ed_mobile;
    private CommonButton btn_next;
    private ImageView img_mobile_clear;
    private ImageView img_name_clear;
    /**
     * These are the underline views that the focus listeners recolour.
     */
    private View lineMobile, lineName;

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.company_register;
    }

    /**
     * Created in init and used from the name focus listener; it reports back to this fragment as
     * the IQueryRepeatNameView.
     */
    private QueryRepeatNamePresenter queryRepeatNamePresenter;//校验用户是否已经存在

    @Override
    protected void initView(View view) {
        ed_name = view.findViewById(R.id.company_register_name);
        ed_mobile = view.findViewById(R.id.company_register_mobile);
        btn_next = view.findViewById(R.id.company_register);
        img_mobile_clear = view.findViewById(R.id.company_register_mobile_clear);
        img_name_clear = view.findViewById(R.id.company_register_name_clear);
        lineName = view.findViewById(R.id.company_register_name_line);
        lineMobile = view.findViewById(R.id.company_register_mobile_line);
        img_name_clear.setOnClickListener(this);
        img_mobile_clear.setOnClickListener(this);
        btn_next.setOnClickListener(this);

        ed_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus paints the underline blue; losing focus paints it grey and checks
                // the name.
                if (hasFocus) {
                    lineName.setBackgroundColor(getActivity().getResources().getColor(R.color.app_blue));
                } else {
                    lineName.setBackgroundColor(Color.parseColor("#e1e1e1"));
                    //检测用户是否存在
                    String name = ed_name.getText().toString().trim();
                    // The pattern is a letter followed by 5 to 19 letters or digits, 6 to 20
                    // characters in all. "ab1234" passes, while "1abcde" and "abc" fail.
                    String pattern = "^[A-Za-z][A-Za-z0-9]{5,19}$";
                    // The name is trimmed, so an empty or all-space field sends no query and shows
                    // no toast.
                    if (!"".equals(name)) {
                        if (name.matches(pattern)) {
                            GspUc99001RequestBean gspUc99001RequestBean = new GspUc99001RequestBean();
                            gspUc99001RequestBean.setField(name);
                            // The query carries the trimmed name with type "1", and the
                            // presenter's answer is delivered to onQueryRepeatSuccess.
                            gspUc99001RequestBean.setType("1");
                            queryRepeatNamePresenter.queryRepeatName(gspUc99001RequestBean);
                        } else {
                            ToastUtils.show(getActivity(), "用户名不合法,仅允许英文、数字及下划线'_'(6-20字符)", Toast.LENGTH_LONG);
                        }
                    }
                }
            }
        });

        ed_mobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lineMobile.setBackgroundColor(getActivity().getResources().getColor(R.color.app_blue));
                } else {
                    lineMobile.setBackgroundColor(Color.parseColor("#e1e1e1"));
                }
            }
        });

        ed_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The name is read untrimmed here, so a name made only of spaces still enables the
                // button. The click handler then rejects it through the pattern.
                String name = ed_name.getText().toString();
                // The button depends on both fields being non-empty; the name watcher below also
                // updates it when the name changes.
                if (!((s.length() > 0) && !TextUtils.isEmpty(name))) {
                    btn_next.setEnabled(false);
                } else {
                    btn_next.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text, so emptying the field hides
                // it again.
                String mobile = s.toString();
                if (!TextUtils.isEmpty(mobile)) {
                    img_mobile_clear.setVisibility(View.VISIBLE);
                } else {
                    img_mobile_clear.setVisibility(View.GONE);
                }
            }
        });
        ed_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the mobile watcher: Next is enabled only while both fields have text,
                // whichever field changed.
                btn_next.setEnabled(s.length() > 0 && !TextUtils.isEmpty(ed_mobile.getText()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                String name_clear = s.toString();
                if (!TextUtils.isEmpty(name_clear)) {
                    img_name_clear.setVisibility(View.VISIBLE);
                } else {
                    img_name_clear.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void init() {
        queryRepeatNamePresenter = new QueryRepeatNamePresenter(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // The checks run in order and stop at the first failure with a toast, so each click
            // shows at most one message.
            case R.id.company_register:
                //执行校验
                String name = ed_name.getText().toString();
                //判断用户名是否为空
                if (TextUtils.isEmpty(name)) {

                    // The name is not trimmed on this path, so a name of only spaces passes this
                    // empty check and is caught by the pattern below. Likewise " abcdef" fails the
                    // pattern here, even though its trimmed form passed on focus loss.
                    showToast("用户名不能为空");
                    return;
                }
                //判断用户名是否合法,与失去焦点时的校验相同
                if (!name.matches("^[A-Za-z][A-Za-z0-9]{5,19}$")) {

                    showToast("用户名不合法,仅允许英文、数字及下划线'_'(6-20字符)");
                    return;
                }

                // The value from getPhoneNumberText, not the raw field text, is what gets
                // validated and passed on.
                String mobile = ed_mobile.getPhoneNumberText();
                //手机号码不能为空
                if (TextUtils.isEmpty(mobile)) {

                    showToast("手机号码不能为空");
                    return;
                }

                //检测手机号码是否合法
                if (!RegularStrings.checkPhoneNumber(mobile)) {

                    showToast("请输入正确的手机号码");
                    return;
                }
                Bundle bundle = new Bundle();
                // regData carries from "02", the checked mobile and the untrimmed name to
                // VerificationCodeActivity under the key "regData".
                TransRegData regData = new TransRegData();
                regData.from = "02";
                regData.mobile = mobile;
                regData.name = name;
                bundle.putSerializable("regData", regData);
                startActivity(VerificationCodeActivity.class, bundle);

                break;
            case R.id.company_register_mobile_clear:
                // Clearing goes through setText, so the watchers run: the icon hides and Next is
                // disabled.
                ed_mobile.setText("");
                break;
            case R.id.company_register_name_clear:
                ed_name.setText("");
                break;
        }
    }

    @Override
    public void onQueryRepeatSuccess(GspUc99001ResponseBean gspUc99001ResponseBean) {
        String code = gspUc99001ResponseBean.getCode();
        // Only code "00" opens the dialog; any other code leaves the form unchanged.
        if ("00".equals(code)) {
            //当前用户名已存在,提示登录或重新输入
            DialogFactory.getYesOrNoDialog(getActivity(), "温馨提示", "用户名已存在，请重新输入或直接登录", "立即登录", "重新输入", new YesOrNoDialog.OnYesOrNoClickListener() {
                @Override
                public void onDialogButtonClick(int requestCode, boolean isPositive) {
                    // The positive button opens LoginActivity. The negative one empties the name,
                    // which also disables Next through the name watcher.
                    if (isPositive) {
                        startActivity(LoginActivity.class);
                    } else {
                        ed_name.setText("");
                    }

                }
            }).show();
        }
    }
}
