/*
 * Handles service items whose businessId is a key in one of two injected maps, each of which maps
 * a business id to an account type. If the user has no card of that type, it shows a yes/no
 * dialog. Otherwise type "7" starts the SDK flow through EsccUtil, ids in the native map open a
 * native page, and the remaining ids open a web page with the card's area and number appended to
 * the item URL. The SDK flow first fetches a signature, asks the user to confirm the network,
 * starts the SDK, and sends bind or unbind requests from its callbacks.
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.base.utils.TestTools;
import com.symetor.fintech.app.commons.base.widget.dialog.DialogFactory;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.essc.utils.EsccUtil;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng19067RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10103RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.CardBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng19067ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc10103ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.GetEsscSignPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.UnbundlingPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGetEsscSignView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IUnbundlingView;
import com.symetor.fintech.app.commons.ga.ui.utils.service.LoadServicePresenter;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

import java.util.List;
import java.util.Map;

/**
 * 跳转账号类相关办事项
 * 实现类
 */
public class LoadAccountServicePresenter extends LoadServicePresenter{

    /**
     * 账号类办事项所需跳容器补偿------传原生的容器
     */
    private Map<String, String> mapOfAccountNative;
    /**
     * 账号类办事项所需跳容器补偿------传H5的容器
     */
    private Map<String, String> mapOfAccountH5;
    /**
     * Shared by every call on this handler instance. It is "0" until an unbinding request with
     * code 10000 succeeds, then "1". Nothing here sets it back, and onToCardResult sends its bind
     * request only while it is still "0".
     */
    private String isTagBinding = "0";

    /**
     * Both maps must be non-null, since isFit and handle call them directly.
     */
    public LoadAccountServicePresenter(Map<String, String> accountNatives,Map<String, String> accountH5s) {
        this.mapOfAccountNative = accountNatives;
        this.mapOfAccountH5 = accountH5s;
    }

    @Override
    public boolean isFit(ServiceInfoResponseBean bean) {
        // Fits only a non-empty businessId that is an exact key in either map. The mapped values
        // are not checked here.
        return bean.getBusinessId() != null
                && !TextUtils.isEmpty(bean.getBusinessId())
                && (mapOfAccountNative.containsKey(bean.getBusinessId())
                || mapOfAccountH5.containsKey(bean.getBusinessId()));
    }

    @Override
    public void handle(ServiceInfoResponseBean bean, BaseActivity baseActivity) {
        // bean must be non-null: the lines after this log read it directly.
        LogUtils.i(String.format("LoadService跳转与账号绑定相关的办事项【%s】",bean!=null?bean.generateAffairUrl():null));
        // The native map is consulted first, and the H5 map is used only when that lookup gives
        // null. Example: an id present only in the H5 map with value "4" gives accountType "4".
        String accountType =mapOfAccountNative.get(bean.getBusinessId());
        if(accountType==null) accountType= mapOfAccountH5.get(bean.getBusinessId());
        // Looks up the user's bound card for this account type; null leads to the dialog branch.
        CardBean cardBean = MemoryData.getInstance().getUserInfo().goLicencesTypeAndCardNo(accountType);
        if (cardBean == null) {
            String finalAccountType = accountType;
            // finalAccountType copies the non-final local so the lambda can capture it. The dialog
            // acts only for type "7" when the user answers yes; for any other type, both answers
            // just close it.
            DialogFactory.getYesOrNoDialog(baseActivity, "温馨提示", "该业务需要先绑定，请到”首页—我的证件—电子社保卡”绑定", (requestCode, result) -> {//是:跳转事项，否者不跳
                if ("7".equals(finalAccountType)) {
                    if (result) {
                        onLoadAccountService(bean, baseActivity);
                    }
                }
            }).show();
        } else {
            //进入界面
            Bundle bundle = new Bundle();
            //先判断是不是社保卡的绑定验证，是则直接走社保卡，不是则根据所属容器不同进入不同类型
            if ("7".equals(accountType)) {
                // Type "7" always goes to the SDK flow, even when a card is bound and whichever
                // map supplied the type.
                onLoadAccountService(bean, baseActivity);
            }else {
                //这里先使用是否传的是Native的容器作为判断
                if (mapOfAccountNative.containsKey( bean.getBusinessId())) {
                    //Native
                    CCBRouter.getInstance()
                            .build("/APP/EmployeePensionInfoActivity")
                            .withString("type", accountType)
                            .go();
                }else {
                    // Type "4" appends healthInsuranceArea and healthInsuranceNumber. Any other
                    // type appends AreaNumber and EmployeeNumbers. Both are filled from the card's
                    // getGinsengArea() and getCardNo(), joined to the item URL with "&".
                    if ("4".equals(accountType)) {//跳H5型的医保参保证
                        bundle.putString("url", String.format("%s&healthInsuranceArea=%s&healthInsuranceNumber=%s", bean.generateAffairUrl(), cardBean.getGinsengArea(), cardBean.getCardNo()));
                    } else {//跳H5型的养老保险
                        bundle.putString("url", String.format("%s&AreaNumber=%s&EmployeeNumbers=%s", bean.generateAffairUrl(), cardBean.getGinsengArea(), cardBean.getCardNo()));
                    }
                    // The Bundle only holds the URL string until it is handed to the router under
                    // the web view path.
                    CCBRouter.getInstance()
                            .build("/APP/BaseWebViewActivity")
                            .withString("url", bundle.getString("url"))
                            .go();
                }
            }
        }
    }
    /**
     * 社保卡首页进入二维码授权
     */
    private void onLoadAccountService(ServiceInfoResponseBean bean,BaseActivity baseActivity) {
        // The signature request carries only the user's cert number and name; every other field is
        // sent as an empty string.
        GspMng19067RequestBean gspMng19067RequestBean = new GspMng19067RequestBean();
        gspMng19067RequestBean.setSocialCardNumber(MemoryData.getInstance().getUserInfo().getCertNo());
        gspMng19067RequestBean.setName(MemoryData.getInstance().getUserInfo().getUserName());
        gspMng19067RequestBean.setAccessKey("");
        gspMng19067RequestBean.setChannelNo("");
        gspMng19067RequestBean.setRegnCode("");
        gspMng19067RequestBean.setSignNo("");
        gspMng19067RequestBean.setBusiSeq("");
        gspMng19067RequestBean.setMobile("");
        gspMng19067RequestBean.setOpenId("");
        gspMng19067RequestBean.setHistoryFlag("");
        gspMng19067RequestBean.setQrCode("");
        gspMng19067RequestBean.setReturnUrl("");
        // After a failed signature request nothing happens, because onGetEsscSignFailure and the
        // loading and toast callbacks are empty.
        GetEsscSignPresenter getEsscSignPresenter = new GetEsscSignPresenter(new IGetEsscSignView() {
            @Override
            public void onGetEsscSignSuccess(GspMng19067ResponseBean gspMng19067ResponseBean) {
                // The SDK starts only from the ok callback of this network prompt, using the
                // result string from the signature response.
                TestTools.switchingNetwork(
                        baseActivity,
                        "跳转社保卡",
                        "测试环境请切换到外网否则无法正常打开，是否已经切到外网？",
                        new TestTools.OnListener(){

                            @Override
                            public void ok(int requestCode, Object result) {
                                // Each callback that talks to the server first asks for a network
                                // switch, then sends a GspUc10103 request with its own request
                                // code: 10000 for bind, 10001 for unbind, 10002 for check-pass.
                                // onResult, onOpenPayResult, onCloseSdk and onSceneResult do
                                // nothing.
                                EsccUtil.getInstance().startSDKNoUserInfo(baseActivity, gspMng19067ResponseBean.getResult(), new EsccUtil.EsccCallBackNet() {

                                    @Override
                                    public void onResult(String s) {

                                    }

                                    @Override
                                    public void onBindResult(String s) {
                                        TestTools.switchingNetwork(
                                                baseActivity,
                                                "温馨提示",
                                                "请切换到内网！是否切换成功？",
                                                new TestTools.OnListener(){
                                                    @Override
                                                    public void ok(int requestCode, Object result) {
                                                        // Binds card type "7" using the user's cert number
                                                        // as the card number. Success with code 10000 sets
                                                        // isTagBinding to "1".
                                                        GspUc10103RequestBean requestBodyBean = new GspUc10103RequestBean();
                                                        requestBodyBean.setOperateType("binding");
                                                        requestBodyBean.setCardType("7");
                                                        requestBodyBean.setCardNo(MemoryData.getInstance().getUserInfo().getCertNo());
                                                        getUnbundlingPresenter().unbundling(requestBodyBean,10000);
                                                    }
                                                });

                                    }

                                    @Override
                                    public void onUnBindResult(String s) {
                                        TestTools.switchingNetwork(
                                                baseActivity,
                                                "温馨提示",
                                                "请切换到内网！是否切换成功？",
                                                new TestTools.OnListener(){
                                                    @Override
                                                    public void ok(int requestCode, Object result) {

                                                        GspUc10103RequestBean requestBodyBean = new GspUc10103RequestBean();
                                                        // Takes the ID of the last type "7" card in the
                                                        // bound list, since later matches overwrite earlier
                                                        // ones. If there is no such card, the unbind request
                                                        // goes out with an empty ID.
                                                        String ID="";
                                                        List<CardBean> cardBeans = MemoryData.getInstance().getUserInfo().getUcBindCardList();
                                                        for (int i=0;i<cardBeans.size();i++) {
                                                            CardBean cardBean = cardBeans.get(i);
                                                            String cardType = cardBean.getCardType();
                                                            if("7".equals(cardType)) {
                                                                ID = cardBean.getiD();
                                                            }
                                                        }
                                                        requestBodyBean.setID(ID);
                                                        requestBodyBean.setOperateType("unBinding");
                                                        requestBodyBean.setCardType("7");
                                                        getUnbundlingPresenter().unbundling(requestBodyBean, 10001);
                                                    }
                                                });

                                    }

                                    @Override
                                    public void onCheckPassResult(String s) {
                                        TestTools.switchingNetwork(
                                                baseActivity,
                                                "温馨提示",
                                                "请切换到内网！是否切换成功？",
                                                new TestTools.OnListener(){
                                                    @Override
                                                    public void ok(int requestCode, Object result) {
                                                        GspUc10103RequestBean requestBodyBean = new GspUc10103RequestBean();
                                                        requestBodyBean.setOperateType("binding");
                                                        requestBodyBean.setCardType("7");
                                                        // Same bind as onBindResult, except that ginsengArea
                                                        // is empty and the code is 10002, so a success here
                                                        // leaves isTagBinding unchanged.
                                                        requestBodyBean.setGinsengArea("");
                                                        requestBodyBean.setCardNo(MemoryData.getInstance().getUserInfo().getCertNo());
                                                        getUnbundlingPresenter().unbundling(requestBodyBean, 10002);
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onOpenPayResult(String s) {

                                    }

                                    @Override
                                    public void onToCardResult(String s) {
                                        // Runs only while no code-10000 bind has succeeded on this
                                        // instance. It sends that bind when the bound list holds a
                                        // type "7" card whose card number is anything other than
                                        // "". A null card number also counts, because only the
                                        // empty string is excluded.
                                        if("0".equals(isTagBinding)) {
                                            boolean isExist = false;
                                            List<CardBean> cardBeans = MemoryData.getInstance().getUserInfo().getUcBindCardList();
                                            for (int i=0;i<cardBeans.size();i++) {
                                                CardBean cardBean = cardBeans.get(i);
                                                String cardType = cardBean.getCardType();
                                                String CardNo = cardBean.getCardNo();
                                                if("7".equals(cardType)) {
                                                    if(!"".equals(CardNo)) {
                                                        isExist = true;
                                                    }
                                                }
                                            }

                                            if(isExist) {
                                                GspUc10103RequestBean requestBodyBean = new GspUc10103RequestBean();
                                                requestBodyBean.setOperateType("binding");
                                                requestBodyBean.setCardType("7");
                                                requestBodyBean.setCardNo(MemoryData.getInstance().getUserInfo().getCertNo());
                                                getUnbundlingPresenter().unbundling(requestBodyBean, 10000);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onCloseSdk(String s) {

                                    }

                                    @Override
                                    public void onSceneResult(String s) {

                                    }
                                });
                            }
                        });

            }

            @Override
            public void showToast(String toast) {

            }

            @Override
            public void onHttpLoadingDialogShow() {

            }

            @Override
            public void setNetworkStackTag(int networkStackTag) {

            }

            @Override
            public void onHttpLoadingDialogDismiss() {

            }

            @Override
            public void onGetEsscSignFailure(String errorMsg) {

            }
        });

        getEsscSignPresenter.getEsscSign(gspMng19067RequestBean);
    }

    /**
     * Builds a new presenter on every call. Its only active callback is unBindingHttpSuccess.
     */
    private UnbundlingPresenter getUnbundlingPresenter() {
        return new UnbundlingPresenter(new IUnbundlingView() {

            @Override
            public void showToast(String toast) {

            }

            @Override
            public void onHttpLoadingDialogShow() {

            }

            @Override
            public void unBindingHttpSuccess(int requestCode, GspUc10103ResponseBean gspUc10103ResponseBean) {
                // Successes with codes 10001 and 10002 change no state here.
                if(requestCode==10000) {
                    //标记已完成绑定
                    isTagBinding = "1";
                }
            }

            @Override
            public void onHttpLoadingDialogDismiss() {

            }

            @Override
            public void setNetworkStackTag(int networkStackTag) {

            }
        });
    }
}
