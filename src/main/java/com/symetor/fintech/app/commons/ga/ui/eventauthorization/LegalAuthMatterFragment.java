/*
 * Shows a list of authorization matters and, unless opened in detail mode, lets the user pass or
 * return the authorization identified by authId. getInstance packs the list, showType and authId
 * into arguments, and initView unpacks them and sets up the buttons, list and search box. init
 * creates the presenter that checkPerson uses, so a button click depends on init having run.
 * checkPerson sends a 21004 request tagged 1002, and onSuccess shows a toast.
 */
package com.symetor.fintech.app.commons.ga.ui.eventauthorization;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.widget.toast.ToastUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc21004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc21002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.GspUcAuthorizationPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGspUcAuthorizationView;
import com.symetor.fintech.app.commons.ga.ui.GABaseFragment;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.adapter.LegalCheckAuthMatterAdapter;

import java.io.Serializable;
import java.util.List;

public class LegalAuthMatterFragment extends GABaseFragment implements IGspUcAuthorizationView {
    private RecyclerView recyclerView;
    private EditText search_tv;
    private LegalCheckAuthMatterAdapter authMatterAdapter;
    private List<GspUc21002ResponseBean.CorpAuthMatterListBean> listBeans;
    private GspUcAuthorizationPresenter presenter;
    private String authId;
    /**
     * The list is cast to Serializable for the bundle, so the caller must pass a Serializable List
     * implementation such as ArrayList, or the cast throws.
     */
    public static LegalAuthMatterFragment getInstance(List<GspUc21002ResponseBean.CorpAuthMatterListBean> list,String showType,String authId){
        LegalAuthMatterFragment legalCheckBasicDetailFragment=new LegalAuthMatterFragment();
        Bundle bundle=new Bundle();
        bundle.putString("showType",showType);
        bundle.putString("authId",authId);
        bundle.putSerializable("corpAuthMatterList",(Serializable)list);
        legalCheckBasicDetailFragment.setArguments(bundle);
        return legalCheckBasicDetailFragment;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The pass button sends result "04" and the return button sends "03"; both act on the same
        // authId.
        if(v.getId()==R.id.tv_check_pass){
            checkPerson("04");
        }else if(v.getId()==R.id.tv_check_return){
            checkPerson("03");
        }else if(v.getId()==R.id.tv_check_back){
            // Back finishes the host activity instead of popping the fragment.
            mActivity.finish();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_legal_auth_matter;
    }

    @Override
    protected void initView(View view) {
        // If the list argument is missing, the whole view stays unset: no button listeners, no
        // adapter and no search handler.
        listBeans=(List<GspUc21002ResponseBean.CorpAuthMatterListBean>)getArguments().getSerializable("corpAuthMatterList");
        if(listBeans!=null){
            authId=getArguments().getString("authId");
            TextView tv_check_pass=(TextView)view.findViewById(R.id.tv_check_pass);
            tv_check_pass.setOnClickListener(this);
            TextView tv_check_return=(TextView)view.findViewById(R.id.tv_check_return);
            tv_check_return.setOnClickListener(this);
            TextView tv_check_back=(TextView)view.findViewById(R.id.tv_check_back);
            tv_check_back.setOnClickListener(this);
            // showType must be non-null. Exactly "详情" shows only the back button; any other value
            // shows pass and return and hides back.
            if(getArguments().getString("showType").equals("详情")){
                tv_check_pass.setVisibility(View.GONE);
                tv_check_return.setVisibility(View.GONE);
                tv_check_back.setVisibility(View.VISIBLE);
            }else{
                tv_check_pass.setVisibility(View.VISIBLE);
                tv_check_return.setVisibility(View.VISIBLE);
                tv_check_back.setVisibility(View.GONE);
            }
            recyclerView=(RecyclerView) view.findViewById(R.id.rv_auth_matter_fragment);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            authMatterAdapter=new LegalCheckAuthMatterAdapter(R.layout.item_auth_legal_matter_fragment,listBeans);
            recyclerView.setAdapter(authMatterAdapter);
            search_tv=(EditText)view.findViewById(R.id.search_tv);

            // Reacts only to the search action: it hides the keyboard and warns on empty text. It
            // returns false in every case, so the editor's default handling still runs.
            search_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView views, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // getCurrentFocus returns null when no view has focus, and the window
                        // token is taken from that view, hence the check.
                        if (getActivity().getCurrentFocus() != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                        }
                        if(search_tv.getText().toString().length()<=0){
                            showToast("搜索内容不能为空");
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
            });

        }
    }

    @Override
    protected void init() {
        presenter =new GspUcAuthorizationPresenter(this);
    }

    /**
     * The review text is empty and the work type is fixed; only the result and authId vary between
     * calls.
     */
    private void checkPerson(String checkFlag){
        GspUc21004RequestBean bean= new GspUc21004RequestBean();
        bean.setReview("");
        bean.setResult(checkFlag);
        bean.setAuthId(authId);
        bean.setWorkType("00");
        presenter.checkPersonAuth(bean,1002);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        // The toast shows for any successful request code; checkPerson's 1002 call is the only
        // request this fragment sends.
        ToastUtils.show(mActivity,"审核成功",1000);
    }

    @Override
    public void onFailure(int requestCode, String type) {

    }
}
