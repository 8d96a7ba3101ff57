/*
 * Lists the review entries of an authorization. Outside 详情 mode it also adds a footer whose text
 * field is sent as the review comment along with a pass or return result. All setup happens in
 * initView, and only when the review list from the arguments is non-null; init does nothing. A
 * pass or return click goes through checkPerson to the presenter, and onSuccess shows a toast for
 * the reply.
 */
package com.symetor.fintech.app.commons.ga.ui.eventauthorization;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.widget.toast.ToastUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc21004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc21002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.GspUcAuthorizationPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGspUcAuthorizationView;
import com.symetor.fintech.app.commons.ga.ui.GABaseFragment;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.adapter.LegalCheckAdapter;

import java.io.Serializable;
import java.util.List;

public class LegalCheckFragment extends GABaseFragment implements IGspUcAuthorizationView {

    private RecyclerView rv_legal_check;
    private List<GspUc21002ResponseBean.CorpAuthReviewListBean> listBeans;
    private GspUcAuthorizationPresenter presenter;
    /**
     * Footer text field, assigned only when the footer is added, that is, outside 详情 mode.
     */
    private EditText editText;
    private String authId;

    public static LegalCheckFragment getInstance(List<GspUc21002ResponseBean.CorpAuthReviewListBean> list, String showType,String authId) {
        LegalCheckFragment legalCheckBasicDetailFragment = new LegalCheckFragment();
        Bundle bundle = new Bundle();
        bundle.putString("showType",showType);
        bundle.putString("authId",authId);
        bundle.putSerializable("corpAuthReviewList", (Serializable) list);
        legalCheckBasicDetailFragment.setArguments(bundle);
        return legalCheckBasicDetailFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_legal_check;
    }


    @Override
    protected void initView(View view) {
        listBeans= (List<GspUc21002ResponseBean.CorpAuthReviewListBean>) getArguments().getSerializable("corpAuthReviewList");
        // With a null list, the RecyclerView, buttons, presenter and authId are all left unset.
        if (listBeans != null) {
            authId=getArguments().getString("authId");
            rv_legal_check = (RecyclerView) view.findViewById(R.id.rv_legal_check);
            TextView tv_check_pass = (TextView) view.findViewById(R.id.tv_check_pass);
            tv_check_pass.setOnClickListener(this);
            TextView tv_check_return = (TextView) view.findViewById(R.id.tv_check_return);
            tv_check_return.setOnClickListener(this);
            TextView tv_check_back = (TextView) view.findViewById(R.id.tv_check_back);
            tv_check_back.setOnClickListener(this);

            String showType = getArguments().getString("showType");


            presenter=new GspUcAuthorizationPresenter(this);
            rv_legal_check.setLayoutManager(new LinearLayoutManager(mActivity));
            // The adapter is created before the mode check so the footer can be added to it before
            // it is attached to the RecyclerView.
            LegalCheckAdapter adapter = new LegalCheckAdapter(R.layout.item_legal_check, listBeans);

            if (showType.equals("详情")) {
                tv_check_pass.setVisibility(View.GONE);
                tv_check_return.setVisibility(View.GONE);
                tv_check_back.setVisibility(View.VISIBLE);
            }else{
                tv_check_pass.setVisibility(View.VISIBLE);
                tv_check_return.setVisibility(View.VISIBLE);
                tv_check_back.setVisibility(View.GONE);
                // Inflating with a null parent means the footer root's layout attributes are not
                // resolved against a parent; the adapter supplies the container when it adds the
                // footer.
                View footer = LayoutInflater.from(mActivity).inflate(R.layout.check_footer, null);
                editText = (EditText) footer.findViewById(R.id.et_check_footer);
                adapter.addFooterView(footer);

            }

            // The adapter is set last, so the footer added above is already part of it.
            rv_legal_check.setAdapter(adapter);
        }
    }

    @Override
    protected void init() {

    }

    /**
     * 审核接口
     */
    private void checkPerson(String checkFlag) {
        GspUc21004RequestBean bean = new GspUc21004RequestBean();
        bean.setReview(editText.getText().toString());
        bean.setResult(checkFlag);
        bean.setAuthId(authId);
        bean.setWorkType("00");
        presenter.checkPersonAuth(bean, 1002);
    }

    /**
     * Shows the same toast for any request code and does not clear the footer text.
     */
    @Override
    public void onSuccess(int requestCode, Object result) {
        ToastUtils.show(mActivity, "审核成功", 1000);

    }

    @Override
    public void onFailure(int requestCode, String type) {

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
}
