/*
 * Sends chat QA service requests through ChatQaServiceAPiHelper, tagging each with a fixed request
 * code (1 register, 2 logout, 3 hot questions, 4 hot words, 5 or 7 chat, 6 satisfaction) and
 * passing itself as the callback. The HTTP callbacks run the parent handling first, then pass the
 * same request code to the IChatView, which uses it to tell replies apart. The isShow flag decides
 * whether the base class shows a loading dialog.
 */
package com.symetor.fintech.app.commons.chat;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.ChatRequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.ChatQaServiceAPiHelper;
import com.symetor.fintech.app.commons.ga.http.presenter.GAHttpPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IChatView;

public class HBChatPresenter extends GAHttpPresenter<IChatView> {
    /**
     * Starts as true and is read through showLoadingDialog.
     */
    boolean isShow = true;

    public HBChatPresenter(IChatView view) {
        super(view);
    }




    /**
     * Each request method logs the bean's toString, then delegates to the helper with its own
     * request code.
     */
    public void register(ChatRequestBean.RequestMsgEntityBean requestMsgEntityBean) {
        LogUtils.e(requestMsgEntityBean.toString());
        ChatQaServiceAPiHelper.getInstance().qaServiceQaSrvRegister(1, this, requestMsgEntityBean);
    }

    public void logout(ChatRequestBean.RequestMsgEntityBean requestMsgEntityBean) {
        LogUtils.e(requestMsgEntityBean.toString());
        ChatQaServiceAPiHelper.getInstance().qaServiceQaSrvLogout(2, this, requestMsgEntityBean);
    }
    public void getHotQuestionList(ChatRequestBean.RequestMsgEntityBean requestMsgEntityBean) {
        LogUtils.e(requestMsgEntityBean.toString());
        ChatQaServiceAPiHelper.getInstance().qaServiceQaSrvGetHotQuestionList(3, this, requestMsgEntityBean);
    }

    public void getHotWordList(ChatRequestBean.RequestMsgEntityBean requestMsgEntityBean) {
        LogUtils.e(requestMsgEntityBean.toString());
        ChatQaServiceAPiHelper.getInstance().qaServiceQaSrvGetHotWordList(4, this, requestMsgEntityBean);
    }

    public void chat(ChatRequestBean.RequestMsgEntityBean requestMsgEntityBean) {
        LogUtils.e(requestMsgEntityBean.toString());
        // The association ("01") chat replies under request code 7, any other chat under 5.
        ChatQaServiceAPiHelper.getInstance().qaServiceQaSrvChat("01".equals(requestMsgEntityBean.FUNCTION_ID) ? 7 : 5, this, requestMsgEntityBean);
    }

    public void saveUserSatisfaction(ChatRequestBean.RequestMsgEntityBean requestMsgEntityBean) {
        LogUtils.e(requestMsgEntityBean.toString());
        ChatQaServiceAPiHelper.getInstance().qaServiceQaSrvSaveUserSatisfaction(6, this, requestMsgEntityBean);
    }
    @Override
    public void onHttpSuccess(int requestCode, Object obj) {
        super.onHttpSuccess(requestCode, obj);
        // The response is converted with toString before it reaches the view, so the view gets
        // text, and a null obj would throw here.
        mView.onSuccess(requestCode, obj.toString());
    }

    @Override
    public void onHttpFailure(int requestCode, String errMsg) {
        // The parent handling runs before the view is told of the failure.
        super.onHttpFailure(requestCode, errMsg);
        mView.onFailure(requestCode, errMsg);
    }

    @Override
    public void onHttpFinished(int requestCode) {
        super.onHttpFinished(requestCode);
        mView.onFinished(requestCode);
    }


    @Override
    protected boolean showLoadingDialog() {
        return isShow;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
