/*
 * Keeps one shared, lazily created instance that routes a clicked service item to the first
 * matching handler and records the click with the backend unless the tenancy rules below skip it.
 * init(list) installs the handler list. of(...) stores weak references to the current activity and
 * starter and returns the same instance, so each caller overwrites what the previous one stored.
 * loadService logs the bean, may record the click, then runs a fresh ServicePresenterChain from
 * index 0. The order of the handler list decides which handler wins when several would fit.
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.base.ui.IActivityStarter;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsMatterClickEventRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.SearchRecordAddPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ISearchRecordAddView;
import com.symetor.fintech.app.commons.ga.utils.PhoneInfoUtils;
import com.quadaria.stat.JumpAnalyticsSDK;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 办事项加载工具类
 *
 */
public class ServiceLoadUtil {

    /**
     * Weak references, so the shared singleton does not by itself keep a finished activity
     * reachable. Every of(...) call replaces both of them.
     */
    private WeakReference<BaseActivity> weakBaseActivity;
    private WeakReference<IActivityStarter> weakActivityStarter;

    /**
     * Handlers in priority order, because the chain stops at the first one whose isFit returns
     * true. This stays null until init(list) or the getter sets it.
     */
    private List<LoadServicePresenter> loadServicePresenterList;
    private SearchRecordAddPresenter searchRecordAddPresenter;

    private ServiceLoadUtil() {
    }

    /**
     * Initialization-on-demand holder: INSTANCE is built the first time UtilHolder is touched, and
     * class initialization guarantees that happens once, even across threads.
     */
    private static class UtilHolder {
        private static final ServiceLoadUtil INSTANCE = new ServiceLoadUtil();
    }

    /**
     * Replaces the handler list on the shared instance. The caller's list object itself is stored,
     * so changes the caller makes later are seen here.
     */
    public static void init(List<LoadServicePresenter> loadServicePresenterList) {
        UtilHolder.INSTANCE.setLoadServicePresenterList(loadServicePresenterList);
    }

    /**
     * Only returns the shared instance; it installs no handlers and changes no state.
     */
    public static ServiceLoadUtil init() {
        return UtilHolder.INSTANCE;
    }

    /**
     * Passes the activity as its own starter, which compiles because a BaseActivity is assignable
     * to IActivityStarter.
     */
    public static ServiceLoadUtil of(@NonNull BaseActivity baseActivity) {
        return of(baseActivity, baseActivity);
    }

    /**
     * Overwrites the activity and starter held by the singleton, so when two screens call this,
     * the last call wins.
     */
    public static ServiceLoadUtil of(@NonNull BaseActivity baseActivity, @NonNull IActivityStarter activityStarter) {
        UtilHolder.INSTANCE.setWeakBaseActivity(new WeakReference<>(baseActivity));
        UtilHolder.INSTANCE.setWeakActivityStarter(new WeakReference<>(activityStarter));
        return UtilHolder.INSTANCE;
    }

    /**
     * Recording always happens before routing, and routing runs whether or not recording happened.
     * If the handler list is empty or no handler fits, the chain ends without doing anything.
     */
    public void loadService(ServiceInfoResponseBean bean, BaseActivity baseActivity){
        LogUtils.e("办事项跳转："+ JSON.toJSONString(bean));
        checkService(bean);
        // An empty tenancy id skips recording. A non-empty id equal to the one excluded value also
        // skips it. Any other id records the click.
        if (!TextUtils.isEmpty(MemoryData.getInstance().getTenancyId())) {
            if (!MemoryData.getInstance().getTenancyId().equals("610000000000")) {
                //记录办事项
                recordService(bean,baseActivity);
            }
        }
        //执行加载业务
        new ServicePresenterChain(getLoadServicePresenterList(),0,bean).proceed(baseActivity);
    }

    private void checkService(ServiceInfoResponseBean bean){
    }

    /**
     * 记录用户点击操作-走服务办事项流程
     * @param bean
     * @param context
     */
    public void recordService(ServiceInfoResponseBean bean,Context context){
        // Builds one click record from the bean and sends it. For two specific tenancy ids it then
        // also reports an analytics event.
        AppsMatterClickEventRequestBean appsMatterClickEventRequestBean = new AppsMatterClickEventRequestBean();
        // For relMatterMode "1" the business id comes from basicCode. Any other mode, including
        // null, uses businessId.
        appsMatterClickEventRequestBean.setBusinessId("1".equals(bean.getRelMatterMode())?bean.getBasicCode():bean.getBusinessId());
        appsMatterClickEventRequestBean.setKeywords(bean.getMatter_name());
        appsMatterClickEventRequestBean.setMember_id(MemoryData.getInstance().getUserInfo().getLoginAccountId());
        // Mode "1" gives search type "03". Mode "2" gives "00" when isStandardMatter is "1", and
        // "03" otherwise. Any other non-null mode leaves the search type unset. A null mode falls
        // back to the bean's own type.
        if(bean.getRelMatterMode()!= null) {
            switch (bean.getRelMatterMode()){
                case "1":
                    appsMatterClickEventRequestBean.setSearch_type("03");
                    break;
                case "2":
                    if ("1".equals(bean.getIsStandardMatter())) {
                        appsMatterClickEventRequestBean.setSearch_type("00");
                    }else{
                        appsMatterClickEventRequestBean.setSearch_type("03");
                    }
                    break;
                default:break;
            }
        }else{//其他情况使用后台默认下发的type
            appsMatterClickEventRequestBean.setSearch_type(bean.getType());
        }
        appsMatterClickEventRequestBean.setIp_address(PhoneInfoUtils.getIpAddressString());
        appsMatterClickEventRequestBean.setUnit_type(PhoneInfoUtils.getUnitTypeString(context));
        // The raw mode and standard flag are sent alongside the search type that was derived from
        // them.
        appsMatterClickEventRequestBean.setRel_matter_mode(bean.getRelMatterMode());
        appsMatterClickEventRequestBean.setStandard_matter(bean.getIsStandardMatter());
        // The record is sent before any tracking call, so a JSONException in the tracking below
        // cannot stop it.
        getSearchRecordAddPresenter().addSearchRecord(appsMatterClickEventRequestBean);
        //埋点统计
        if ("530000000000".equals(MemoryData.getInstance().getTenancyId())){
            try {
                // The whole bean is serialized with fastjson and reparsed as the event payload.
                // The event name is "1_" + basicCode for mode "1" and "2_" + businessId for mode
                // "2". Any other mode tracks nothing.
                JSONObject jsonObject=new JSONObject(JSON.toJSONString(bean));
                if ("1".equals(appsMatterClickEventRequestBean.getRel_matter_mode())) {
                    JumpAnalyticsSDK.getInstance().track(context, "1_" + bean.getBasicCode(),jsonObject);
                }else if ("2".equals(appsMatterClickEventRequestBean.getRel_matter_mode())) {
                    JumpAnalyticsSDK.getInstance().track(context, "2_" + bean.getBusinessId(),jsonObject);
                }
            } catch (JSONException e) {
                // A parse failure is only printed: tracking is skipped and the method returns
                // normally.
                e.printStackTrace();
            }
        }else if ("341000000000".equals(MemoryData.getInstance().getTenancyId())){
            try {
                // Payload built by hand from selected bean fields plus the current region code,
                // sent under the single event name Click_Matter.
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("matterId", bean.getMatter_id());
                jsonObject.put("relRecId", bean.getRelRecId());
                jsonObject.put("source", bean.getSource());
                jsonObject.put("recId", bean.getRecId());
                jsonObject.put("matterName", bean.getMatter_name());
                jsonObject.put("region", MemoryData.getInstance().getRegionCode());
                JumpAnalyticsSDK.getInstance().track(context, "Click_Matter",jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Created on first use and reused afterwards. Its view only logs success; the loading-dialog,
     * toast and tag callbacks do nothing.
     */
    public SearchRecordAddPresenter getSearchRecordAddPresenter() {
        if (searchRecordAddPresenter == null) {
            searchRecordAddPresenter = new SearchRecordAddPresenter(new ISearchRecordAddView() {
                @Override
                public void addSearchRecordSuccess() {
                    LogUtils.i("向后台发送用户搜索或点击记录【成功】");
                }

                @Override
                public void onHttpLoadingDialogShow() {

                }

                @Override
                public void showToast(String s) {

                }

                @Override
                public void onHttpLoadingDialogDismiss() {

                }

                @Override
                public void setNetworkStackTag(int requestId) {

                }
            });
        }

        return searchRecordAddPresenter;
    }


    /**
     * Never returns null. If no list was installed, an empty one is created and kept, so the chain
     * then does nothing.
     */
    public List<LoadServicePresenter> getLoadServicePresenterList() {
        if (loadServicePresenterList == null) {
            loadServicePresenterList = new ArrayList<>();
        }
        return loadServicePresenterList;
    }

    public void setWeakBaseActivity(WeakReference<BaseActivity> weakBaseActivity) {
        this.weakBaseActivity = weakBaseActivity;
    }

    public void setWeakActivityStarter(WeakReference<IActivityStarter> weakActivityStarter) {
        this.weakActivityStarter = weakActivityStarter;
    }

    /**
     * A null argument is accepted; the getter will later replace it with an empty list.
     */
    public void setLoadServicePresenterList(List<LoadServicePresenter> loadServicePresenterList) {
        this.loadServicePresenterList = loadServicePresenterList;
    }

}
