/*
 * First step of the face-based personal reset. It starts a fresh FindPwdTransData tagged as
 * personal_face, records the phone, cert number and name as they are typed, and enables the next
 * button once the cert number and name are filled. Pressing next stages a user record in
 * MemoryData and hands a service bean to LoadHnFaceFlagPresenter, which reports back through
 * OnFaceVerifyCallback. Only success moves the flow on, by passing transData to the listener.
 */
package com.symetor.fintech.app.productions.sdga.ui.user.pwd;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.symetor.fintech.app.commons.base.widget.button.common.CommonButton;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseNewBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.ui.widget.PhoneNumberEditText;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.jump.LoadHnFaceFlagPresenter;

public class FindPersonalFacePwdStep1Fragment extends BaseFindPwdFragment implements LoadHnFaceFlagPresenter.OnFaceVerifyCallback {

    private CommonButton btnNext;

    private PhoneNumberEditText etPhone;

    private EditText etName;

    private EditText etCertNo;

    private FindPwdTransData transData;

    /**
     * Created in init with this fragment as its callback; onClick relies on it being set.
     */
    private LoadHnFaceFlagPresenter faceFlagPresenter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_find_personal_face_pwd_step1;
    }

    @Override
    protected void initView(View view) {
        btnNext = (CommonButton) view.findViewById(R.id.find_pwd_sure);
        btnNext.setOnClickListener(this);
        etPhone = (PhoneNumberEditText) view.findViewById(R.id.find_pwd_mobile_content);
        etName = (EditText) view.findViewById(R.id.find_pwd_name_content);
        etCertNo = (EditText) view.findViewById(R.id.find_pwd_cert_no);
    }

    @Override
    protected void init() {
        // Each run of init restarts from an empty transfer object, so data typed earlier in this
        // fragment is not kept.
        transData = new FindPwdTransData();
        transData.from = "personal_face";

        faceFlagPresenter = new LoadHnFaceFlagPresenter();
        faceFlagPresenter.setFaceVerifyCallback(this);

        etPhone.setListener(new PhoneNumberEditText.PhoneNumberEditTextListen() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //不需要做什么
            }

            @Override
            public void afterTextChanged(Editable editable) {
                transData.mobile = etPhone.getPhoneNumberText();
                checkNecessaryParams();
            }
        });
        etCertNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                transData.certNo = s.toString().trim();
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
                transData.name = s.toString().trim();
                checkNecessaryParams();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void checkNecessaryParams() {
        if (transData != null) {
            // The phone is recorded but not required here; only the cert number and name gate the
            // button.
            btnNext.setEnabled(isParamsComplete(transData.certNo, transData.name));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.find_pwd_sure) {
            // Replaces the user info held by the MemoryData singleton with the entered cert number
            // and name and a fixed mobile string, before the presenter is called.
            UserInfoResponseBean bean = new UserInfoResponseBean();
            bean.setCertNo(transData.certNo);
            bean.setUserName(transData.name);
            bean.setUserMobile("13800000000");
            MemoryData.getInstance().setUserInfo(bean);

            // The bean is created as the New subtype but held as its base type, with face handle
            // flag "00".
            ServiceInfoResponseBean serviceInfoResponseBean = new ServiceInfoResponseNewBean();
            serviceInfoResponseBean.setFaceHandleFlag("00");
            // Passes the base activity as the host for the face check.
            faceFlagPresenter.handle(serviceInfoResponseBean, getBaseActivity());
        }
    }

    @Override
    public void onFaceVerifySuccess() {
        if (mListener != null) {
            mListener.next(transData);
        }
    }

    /**
     * Left empty, so a failed face check leaves the user on this step with the entered data kept.
     */
    @Override
    public void onFaceVerifyFailure() {

    }
}
