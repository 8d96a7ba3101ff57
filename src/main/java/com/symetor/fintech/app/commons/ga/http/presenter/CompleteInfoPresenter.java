/*
 * Drives a profile-completion screen. It sends the completion request, asks for an SMS
 * verification code and fetches the usage protocol, all through the GspUcApiHelper singleton with
 * this presenter as the callback. Each outgoing call carries its own request code, and
 * onHttpSuccess switches on that code to decide how to read the result and which view callback to
 * fire. A successful completion stores the returned token and user info through UserInfoUtil
 * before the view is told. The view may be null, so every view call is guarded.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.base.utils.encode.MD5Encoder;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc00001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc11001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc11001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc99003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICompleteInfoView;
import com.symetor.fintech.app.commons.http.presenter.HttpPresenter;

public class CompleteInfoPresenter extends HttpPresenter<ICompleteInfoView> {

    /**
     * These codes only need to differ from one another, because onHttpSuccess uses them to match a
     * response to the call that sent it.
     */
    private static final int COMPLETE_INFO_REQUEST_CODE = 1000;
    private static final int PHONE_CODE_REQUEST_CODE = 1001;
    private static final int USE_PROTOCOL_REQUEST_CODE = 1002;

    public CompleteInfoPresenter(ICompleteInfoView view) {
        super(view);
        if (mView != null) {
            mView.setPresenter(this);
        }
    }

    /**
     * 完善字段信息
     *
     * @param gspUc11001RequestBean
     */
    public void completeInfo(GspUc11001RequestBean gspUc11001RequestBean) {
        // Sends the bean exactly as given, so the caller must supply the hashed password and the
        // device id; the overload below fills in both.
        GspUcApiHelper.getInstance().gspUc11001(gspUc11001RequestBean, COMPLETE_INFO_REQUEST_CODE, this);
    }

    public void completeInfo(String userId, String userPassword, String userCellPhone,
                             String smsPIN, String usrName,
                             String usrPartnerType, String usrPartnerId, String usrHeadPic) {
        // The plain password is replaced by its MD5 string before it goes into the bean, and the
        // device id comes from MemoryData rather than from the caller.
        userPassword = MD5Encoder.getMD5Str(userPassword);
        GspUcApiHelper.getInstance().gspUc11001(
                new GspUc11001RequestBean(userId, userPassword, userCellPhone,
                        smsPIN, MemoryData.getInstance().getDeviceId(), usrName,
                        usrPartnerType, usrPartnerId, usrHeadPic),
                COMPLETE_INFO_REQUEST_CODE, this);
    }

    /**
     * 获取手机验证码
     *
     * @param phoneNum
     */
    public void phoneCode(String phoneNum, String type) {
        GspUc00001RequestBean bean = new GspUc00001RequestBean();
        bean.setUserMobile(phoneNum);
        bean.setValidateCodeType(type);
        GspUcApiHelper.getInstance().gspUc00001(PHONE_CODE_REQUEST_CODE, this, bean);
    }

    /**
     * 获取《使用协议》
     *
     * @param protocolId
     */
    public void useProtocol(String protocolId) {
        GspUcApiHelper.getInstance().gspUc99003(protocolId, USE_PROTOCOL_REQUEST_CODE, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        LogUtils.i("onHttpSuccess requestCode:" + requestCode);
        switch (requestCode) {
            case COMPLETE_INFO_REQUEST_CODE:
                // A result of any other type is dropped silently: nothing is saved and the view is
                // not notified.
                if (result instanceof GspUc11001ResponseBean) {
                    GspUc11001ResponseBean responseBean = (GspUc11001ResponseBean) result;
                    //根据result 中的token和userInfo进行相关操作
                    String token = responseBean.getToken();
                    UserInfoUtil.saveUser(token, responseBean.getUserInfo());
                    if (mView != null) {
                        mView.onCompleteInfoSuccess();
                    }
                }
                break;
            case PHONE_CODE_REQUEST_CODE:
                // The response body is not inspected, so reaching this code counts as success.
                if (mView != null) {
                    mView.onPhoneCodeSuccess();
                }
                break;
            case USE_PROTOCOL_REQUEST_CODE:
                if (result instanceof GspUc99003ResponseBean) {
                    GspUc99003ResponseBean responseBean = (GspUc99003ResponseBean) result;
                    if (mView != null) {
                        mView.onUseProtocolSuccess(responseBean);
                    }
                }
                break;
            default:
                break;
        }
    }
}
