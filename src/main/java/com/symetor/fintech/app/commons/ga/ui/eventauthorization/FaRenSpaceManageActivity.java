/*
 * Lists corporate authorization rows fetched for the current user's certificate number, and lets
 * the user filter them, open one, or mark one through the adapter's check callback. requestData
 * builds a 21011 request from the filter fields, and onSuccess parses the reply into listBeans,
 * the list the adapter was built with, then redraws. The filter dialog writes the six filter
 * fields through farenSpaceManageDialogCallBack, which fetches again. Tapping a row stores it and
 * sends a 21009 request whose reply opens FaRenSpaceActivity. The check callback sends a 21026
 * request tagged 20126, and the list is fetched again whether that call succeeds or fails.
 */
package com.symetor.fintech.app.commons.ga.ui.eventauthorization;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc21009RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc21011RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc21026RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc21009ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc21011ResponseBean1;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.GSP_UC21009Presenter;
import com.symetor.fintech.app.commons.ga.http.presenter.GspUcAuthorizationPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.GSP_UC21009View;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGspUcAuthorizationView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.adapter.FaRenSpaceAdapter;
import com.symetor.fintech.app.commons.ga.ui.dialog.FarenSpaceManageDialog;

import java.util.LinkedList;
import java.util.List;

public class FaRenSpaceManageActivity extends GABaseActivity implements FarenSpaceManageDialog.FarenSpaceManageDialogCallBack, GSP_UC21009View , IGspUcAuthorizationView, FaRenSpaceAdapter.FaRenSpaceAdapterCallBack, CommonToolBar.OnRightTextClickListener, CommonToolBar.OnRightOneIconClickListener {
    private CommonToolBar commonToolBar;
    private RecyclerView recyclerView;
    private FaRenSpaceAdapter adapter;
    private GSP_UC21009Presenter gspUc21009Presenter;
    private GspUcAuthorizationPresenter gspUcAuthorizationPresenter;
    private FarenSpaceManageDialog farenSpaceManageDialog;
    /**
     * Handed to the adapter in initView and never reassigned; onSuccess refills this same instance
     * with clear and addAll, then calls notifyDataSetChanged.
     */
    private List<GspUc21011ResponseBean1.CorpAuthListBean> listBeans=new LinkedList<>();
    /**
     * The filter values stay null until the dialog callback sets them; requestData skips any that
     * are null or empty.
     */
    private String jingBanJueSe;//经办角色
    private String timeStar;//开始日期
    private String timeEnd;//结束日期
    private String farenName;//法人名称
    private String xinYongCode;//信用代码
    private String shouQuanPeople;//授权人
    /**
     * The last row tapped. GSP_UC21009ViewSuccess reads it, so it must be set before the 21009
     * reply arrives.
     */
    private GspUc21011ResponseBean1.CorpAuthListBean corpAuthListBean;
    private int select=100;
    @Override
    protected int getLayout() {
        return R.layout.activity_faren_space_manage;
    }

    @Override
    protected void initView() {
        commonToolBar=(CommonToolBar) findViewById(R.id.ctr_faren_space_manage);
        commonToolBar.setTitleText("法人空间管理");
        commonToolBar.setOnRightTextClickListener(this);
        commonToolBar.setOnRightOneIconClickListener(this);
        gspUcAuthorizationPresenter=new GspUcAuthorizationPresenter(this);
        gspUc21009Presenter=new GSP_UC21009Presenter(this);
        recyclerView=(RecyclerView)findViewById(R.id.rcy_faren_space);
        LinearLayoutManager layoutAManager=new LinearLayoutManager(this);
        layoutAManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutAManager);
        adapter=new FaRenSpaceAdapter(this,listBeans,select,this);
        recyclerView.setAdapter(adapter);
        // Runs after the adapter is attached, so the first reply always has an adapter to notify.
        requestData();
    }

    /**
     * 获取法人授权人列表
     */
    private void requestData(){
        GspUc21011RequestBean bean=new GspUc21011RequestBean();
        // The account type and certificate number are always sent; MemoryData must already hold
        // user info, or getUserInfo().getCertNo() throws.
        bean.setAcctType("30");
        bean.setAgentCert(MemoryData.getInstance().getUserInfo().getCertNo());
        // TextUtils.isEmpty treats null and "" alike. A dialog that returns "" for the company
        // name therefore sends no corp name filter at all, not an empty one.
        if(!TextUtils.isEmpty(farenName)){
            bean.setCorpName(farenName);
        }
        if(!TextUtils.isEmpty(xinYongCode)){
            bean.setCertificateSno(xinYongCode);
        }
        if(!TextUtils.isEmpty(shouQuanPeople)){
            bean.setAuthor(shouQuanPeople);
        }
        if(!TextUtils.isEmpty(timeStar)){
            bean.setCreatBegin(timeStar);
        }
        if(!TextUtils.isEmpty(timeEnd)){
            bean.setCreatEnd(timeEnd);
        }
        if(!TextUtils.isEmpty(jingBanJueSe)){
            bean.setAgentRole(jingBanJueSe);
        }
        // The code 21011 is what routes the reply to the list-refresh branch of onSuccess.
        gspUcAuthorizationPresenter.getAuthorList(bean,21011);
    }

    @Override
    public void faRenSpaceAdapterCallBack(GspUc21011ResponseBean1.CorpAuthListBean corpAuthListBean, Object o) {
        // A null row does nothing and leaves the previously stored row in place.
        if(corpAuthListBean!=null){
            this.corpAuthListBean=null;
            this.corpAuthListBean=corpAuthListBean;
            GspUc21009RequestBean gspUc21009RequestBean=new GspUc21009RequestBean();
            // Apart from the fixed account type, every field is copied from the tapped row; the
            // reply arrives in GSP_UC21009ViewSuccess.
            gspUc21009RequestBean.setAcctType("2004");
            gspUc21009RequestBean.setAgentCertType(corpAuthListBean.getAgentCertType());
            gspUc21009RequestBean.setAgentCert(corpAuthListBean.getAgentCert());
            gspUc21009RequestBean.setCertificateSno(corpAuthListBean.getCertificateSno());
            gspUc21009Presenter.farenShouQuanLogin(gspUc21009RequestBean);
        }
    }

    @Override
    public void faRenSpaceAdapterCheckCallBack(Object object,String isFirst) {
        if (object != null) {
            // The adapter has to pass a CorpAuthListBean here, or the cast throws
            // ClassCastException; isFirst is forwarded unchanged.
            GspUc21011ResponseBean1.CorpAuthListBean selectBean = (GspUc21011ResponseBean1.CorpAuthListBean) object;
            GspUc21026RequestBean gspUc21026RequestBean = new GspUc21026RequestBean();
            gspUc21026RequestBean.setIsFirst(isFirst);
            gspUc21026RequestBean.setAgentCert(selectBean.getAgentCert());
            gspUc21026RequestBean.setAuthId(selectBean.getAuthId());
            // Tagged 20126 so that onSuccess and onFailure can tell this call apart from the 21011
            // list fetch.
            gspUcAuthorizationPresenter.setShouXuan(gspUc21026RequestBean, 20126);
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        // Returns before parsing because this reply is not the list; the fetch that follows brings
        // the list up to date.
        if(requestCode==20126) {
            requestData();
            return;
        }
        if(requestCode==21011){
            // The list is cleared before parsing, so a reply with a null or empty corpAuthList
            // leaves an empty list on screen after notifyDataSetChanged.
            listBeans.clear();
            // The result must be a JSON String; any other type fails the cast.
            GspUc21011ResponseBean1 bean=JSON.parseObject((String)result,GspUc21011ResponseBean1.class);
            if(bean!=null&&bean.getCorpAuthList()!=null&&bean.getCorpAuthList().size()>0){
                this.listBeans.addAll(bean.getCorpAuthList());
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(int requestCode, String type) {
        // Only the 20126 failure is handled; a failed 21011 fetch leaves the current list
        // untouched.
        if(requestCode==20126){
            showToast("设置失败");
            requestData();
        }
    }

    @Override
    public void GSP_UC21009ViewSuccess(int requestCode, Object o) {
            if(o!=null){
                GspUc21009ResponseBean bean=JSON.parseObject((String)o,GspUc21009ResponseBean.class);
                // Nothing opens unless a row tap has set corpAuthListBean. The response is stored
                // in MemoryData before the next screen starts, and both objects travel under the
                // extra keys FaRenSpaceActivity reads.
                if(bean!=null&&corpAuthListBean!=null){
                    MemoryData.getInstance().setGspUc21009UserInfo(bean);
                    Intent intent=new Intent(this,FaRenSpaceActivity.class);
                    intent.putExtra("intent_data",bean);
                    intent.putExtra("intent_data_standby",corpAuthListBean);
                   startActivity(intent);
                }
            }
    }

    @Override
    public void farenSpaceManageDialogCallBack(String jingBanJueSe, String timeStar, String timeEnd, String farenName, String xinYongCode, String shouQuanPeople) {
        // Each value replaces the previous one, including null or empty ones, so an empty value
        // drops that filter on the next request.
        this.jingBanJueSe=jingBanJueSe;
        this.timeStar=timeStar;
        this.timeEnd=timeEnd;
        this.farenName=farenName;
        this.xinYongCode=xinYongCode;
        this.shouQuanPeople=shouQuanPeople;
        requestData();
    }

    @Override
    public void onItemClick(View view) {
        // The dialog is built on first use, and the same instance is shown on later calls.
        if(farenSpaceManageDialog==null){
            farenSpaceManageDialog=new FarenSpaceManageDialog(this,this);
            farenSpaceManageDialog.show();
        }else{
            farenSpaceManageDialog.show();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // Uses the same create-once-then-show logic as onItemClick.
        if(farenSpaceManageDialog==null){
            farenSpaceManageDialog=new FarenSpaceManageDialog(this,this);
            farenSpaceManageDialog.show();
        }else{
            farenSpaceManageDialog.show();
        }
    }
}
