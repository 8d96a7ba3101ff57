/*
 * Shows the basic data of an authorization (dates, agent name, certificate type and number,
 * mobile, address and a yes/no flag) and lets the user submit a review result for it. getInstance
 * stores the info bean, show type and authId in the arguments. initView creates the presenter,
 * looks up the text views and sets button visibility, and init then fills those views from the
 * bean. init depends on initView having run first, because it writes into the text views that
 * initView assigns. A pass or return click goes through checkPerson to the presenter, and the
 * reply comes back in onSuccess.
 */
package com.symetor.fintech.app.commons.ga.ui.eventauthorization;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.widget.toast.ToastUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc21004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc21002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.GspUcAuthorizationPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGspUcAuthorizationView;
import com.symetor.fintech.app.commons.ga.ui.GABaseFragment;
import com.symetor.fintech.app.commons.ga.ui.R;

public class LegalCheckBasicDetailFragment extends GABaseFragment implements IGspUcAuthorizationView {

    private TextView tv_start_time, tv_end_time, tv_basic_name,
            tv_person_id_type, tv_id_num, tv_basic_phone, tv_person_address,
            tv_allow_auth;
    /**
     * Read from the arguments in init; when it is null, no text view is filled.
     */
    private GspUc21002ResponseBean.CorpAuthInfoBean corpAuthInfoBean;
    /**
     * Set only in init and only when the bean is non-null; otherwise it stays null and a review
     * request carries a null authId.
     */
    private String authId;
    private GspUcAuthorizationPresenter presenter;

    /**
     * The bean goes straight into putSerializable, which accepts only a Serializable, so
     * CorpAuthInfoBean must be serializable for this to compile.
     */
    public static LegalCheckBasicDetailFragment getInstance(GspUc21002ResponseBean.CorpAuthInfoBean corpAuthInfo, String showType,String authId) {
        LegalCheckBasicDetailFragment legalCheckBasicDetailFragment = new LegalCheckBasicDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("corpAuthInfo", corpAuthInfo);
        bundle.putString("showType", showType);
        bundle.putString("authId",authId);
        legalCheckBasicDetailFragment.setArguments(bundle);
        return legalCheckBasicDetailFragment;

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_legal_check__basic_detail;
    }

    @Override
    protected void initView(View view) {
        presenter=new GspUcAuthorizationPresenter(this);
        tv_start_time = (TextView) view.findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);
        tv_basic_name = (TextView) view.findViewById(R.id.tv_basic_name);
        tv_person_id_type = (TextView) view.findViewById(R.id.tv_person_id_type);
        tv_id_num = (TextView) view.findViewById(R.id.tv_id_num);
        tv_basic_phone = (TextView) view.findViewById(R.id.tv_basic_phone);
        tv_person_address = (TextView) view.findViewById(R.id.tv_person_address);
        tv_allow_auth = (TextView) view.findViewById(R.id.tv_allow_auth);
        tv_end_time.setOnClickListener(this);
        tv_start_time.setOnClickListener(this);
        TextView tv_check_pass = (TextView) view.findViewById(R.id.tv_check_pass);
        tv_check_pass.setOnClickListener(this);
        TextView tv_check_return = (TextView) view.findViewById(R.id.tv_check_return);
        tv_check_return.setOnClickListener(this);
        TextView tv_check_back = (TextView) view.findViewById(R.id.tv_check_back);
        tv_check_back.setOnClickListener(this);

        // Same rule as the other tabs: exactly 详情 shows only back, and any other show type shows
        // pass and return.
        if (getArguments().getString("showType").equals("详情")) {
            tv_check_pass.setVisibility(View.GONE);
            tv_check_return.setVisibility(View.GONE);
            tv_check_back.setVisibility(View.VISIBLE);
        }else{
            tv_check_pass.setVisibility(View.VISIBLE);
            tv_check_return.setVisibility(View.VISIBLE);
            tv_check_back.setVisibility(View.GONE);
        }


    }

    @Override
    protected void init() {
        corpAuthInfoBean = (GspUc21002ResponseBean.CorpAuthInfoBean) getArguments().getSerializable("corpAuthInfo");
        if (corpAuthInfoBean != null) {
            authId=getArguments().getString("authId");
            tv_start_time.setText(corpAuthInfoBean.getAuthBeginDate());
            tv_end_time.setText(corpAuthInfoBean.getAuthEndDate());
            tv_basic_name.setText(corpAuthInfoBean.getAgentName());
            // The type is written only when a code is present. The code "111" maps to the label
            // 身份证, and any other non-empty code gives an empty string. An empty or null code
            // leaves the layout's own text in the view.
            if (!TextUtils.isEmpty(corpAuthInfoBean.getAgentCertType())) {
                tv_person_id_type.setText("111".equals(corpAuthInfoBean.getAgentCertType()) ? "身份证" : "");
            }
            tv_id_num.setText(corpAuthInfoBean.getAgentCert());
            tv_basic_phone.setText(corpAuthInfoBean.getAgentMobile());
            tv_person_address.setText(corpAuthInfoBean.getAgentAddress());
            // "1" shows 是, and any other value, including null, shows 否. Calling equals on the
            // literal avoids a NullPointerException when the status is null.
            tv_allow_auth.setText("1".equals(corpAuthInfoBean.getPassonStatus()) ? "是" : "否");

        }
    }

    /**
     * The base onClick runs first. Pass sends "04", return sends "03", and back closes the host
     * activity.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId()==R.id.tv_check_pass) {
            checkPerson("04");
        }else if(v.getId()==R.id.tv_check_return) {
            checkPerson("03");
        }else if(v.getId()==R.id.tv_check_back){
            mActivity.finish();
        }
    }

    /**
     * 审核接口
     */
    private void checkPerson(String checkFlag) {
        GspUc21004RequestBean bean = new GspUc21004RequestBean();
        bean.setReview("");
        bean.setResult(checkFlag);
        bean.setAuthId(authId);
        bean.setWorkType("00");
        presenter.checkPersonAuth(bean, 1002);
    }


    /**
     * Shows the same toast whatever the request code.
     */
    @Override
    public void onSuccess(int requestCode, Object result) {
        ToastUtils.show(mActivity, "审核成功", 1000);

    }

    @Override
    public void onFailure(int requestCode, String type) {

    }
}
