/*
 * Shows two lists of authorization change records for one authorization id and lets the user
 * submit a review result for it. getInstance packs both lists, a show type and the id into the
 * fragment arguments, and initView reads them back, binds the three buttons and hides the
 * current-change section when its list is empty. init then creates the presenter and one adapter
 * per list. init relies on initView having run first, because it reads the lists and RecyclerViews
 * that initView assigns. A pass or return click builds a request in checkPerson and sends it
 * through the presenter, whose reply arrives in onSuccess or onFailure.
 */
package com.symetor.fintech.app.commons.ga.ui.eventauthorization;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.widget.toast.ToastUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc21004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc21002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.GspUcAuthorizationPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGspUcAuthorizationView;
import com.symetor.fintech.app.commons.ga.ui.GABaseFragment;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.adapter.LegalCheckChangeRecordAdapter;

import java.io.Serializable;
import java.util.List;

public class LegalChangeRecordFragment extends GABaseFragment implements IGspUcAuthorizationView {

    private RecyclerView rv_change_record;
    private RecyclerView rv_this_change;
    private GspUcAuthorizationPresenter presenter;
    /**
     * History list read from the corpAuthChangeList argument; it is null when the caller passed
     * null.
     */
    private List<GspUc21002ResponseBean.CorpAuthChangeListBean> listRecord;
    /**
     * Current-change list; when it is null or empty, initView hides its title and RecyclerView.
     */
    private List<GspUc21002ResponseBean.CorpAuthChangeListBean> listCurrent;
    /**
     * Two separate adapter instances over the same item layout, one for each list.
     */
    private LegalCheckChangeRecordAdapter changeRecordAdapter, thisChangeAdapter;
    private String authId;

    /**
     * Keeps the data in the argument bundle rather than in constructor fields, so getArguments
     * returns it when the fragment is recreated. The lists are cast to Serializable, so callers
     * must pass a serializable List implementation such as ArrayList, or the cast throws
     * ClassCastException.
     */
    public static LegalChangeRecordFragment getInstance(List<GspUc21002ResponseBean.CorpAuthChangeListBean> list,
                                                        List<GspUc21002ResponseBean.CorpAuthChangeListBean> list2, String showType,String authId) {
        LegalChangeRecordFragment legalCheckBasicDetailFragment = new LegalChangeRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("corpAuthChangeList", (Serializable) list);
        bundle.putSerializable("currentCorpAuthChangeList", (Serializable) list2);
        bundle.putString("showType",showType);
        bundle.putString("authId",authId);
        legalCheckBasicDetailFragment.setArguments(bundle);

        return legalCheckBasicDetailFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_legal_change_record;
    }

    @Override
    protected void initView(View view) {
        // Unchecked casts back from the bundle; these keys must match the ones written in
        // getInstance.
        listRecord = (List<GspUc21002ResponseBean.CorpAuthChangeListBean>) getArguments().getSerializable("corpAuthChangeList");
        listCurrent = (List<GspUc21002ResponseBean.CorpAuthChangeListBean>) getArguments().getSerializable("currentCorpAuthChangeList");
        authId = getArguments().getString("authId");
        rv_change_record = (RecyclerView) view.findViewById(R.id.rv_change_record);
        rv_this_change = (RecyclerView) view.findViewById(R.id.rv_this_change);
        TextView tv_check_pass = (TextView) view.findViewById(R.id.tv_check_pass);
        tv_check_pass.setOnClickListener(this);
        TextView tv_check_return = (TextView) view.findViewById(R.id.tv_check_return);
        tv_check_return.setOnClickListener(this);
        TextView tv_check_back = (TextView) view.findViewById(R.id.tv_check_back);
        tv_check_back.setOnClickListener(this);

        // Only an exact 详情 show type gives read-only mode, with pass and return hidden and back
        // shown; any other value shows the two review buttons instead. LegalCheckActivity passes
        // its intent title here, so a title of 详情 gives the back button.
        if (getArguments().getString("showType").equals("详情")) {
            tv_check_pass.setVisibility(View.GONE);
            tv_check_return.setVisibility(View.GONE);
            tv_check_back.setVisibility(View.VISIBLE);
        }else{
            tv_check_pass.setVisibility(View.VISIBLE);
            tv_check_return.setVisibility(View.VISIBLE);
            tv_check_back.setVisibility(View.GONE);
        }
        // The adapter for this list is still created in init even when the section is hidden.
        if (listCurrent == null || listCurrent.size() == 0) {
            view.findViewById(R.id.tv_current_title).setVisibility(View.GONE);
            rv_this_change.setVisibility(View.GONE);
        }

    }

    /**
     * The base onClick runs first. The view id then picks the action: pass sends "04", return
     * sends "03", and back closes the host activity.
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

    @Override
    protected void init() {
        // Passing this as the view routes the presenter's replies to onSuccess and onFailure
        // below.
        presenter = new GspUcAuthorizationPresenter(this);
        changeRecordAdapter = new LegalCheckChangeRecordAdapter(R.layout.item_legal_change_record, listRecord);
        thisChangeAdapter = new LegalCheckChangeRecordAdapter(R.layout.item_legal_change_record, listCurrent);

        // Each RecyclerView needs its own LayoutManager, because one instance cannot be attached
        // to two RecyclerViews at once.
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        LinearLayoutManager manager2 = new LinearLayoutManager(mActivity);
        rv_change_record.setLayoutManager(manager);
        rv_this_change.setLayoutManager(manager2);
        rv_change_record.setAdapter(changeRecordAdapter);
        rv_this_change.setAdapter(thisChangeAdapter);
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
     * Shows the same toast for any request code and leaves both lists unchanged.
     */
    @Override
    public void onSuccess(int requestCode, Object result) {
        ToastUtils.show(mActivity, "审核成功", 1000);

    }

    @Override
    public void onFailure(int requestCode, String type) {

    }
}
