/*
 * Drives the chat QA service through ChatQaServiceAPiHelper. Each operation logs its request body
 * and then sends it under a fixed request code. Success, failure and completion all reach the view
 * with that code. The isShow flag, true by default, decides whether the inherited loading dialog
 * appears.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.ChatRequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.ChatQaServiceAPiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IChatView;

/**
 * <p>智能问答Presenter</p>
 *
 */
public class ChatPresenter extends GAHttpPresenter<IChatView> {
    public ChatPresenter(IChatView iChatView) {
        super(iChatView);
    }

    /**
     * 注册
     */
    public void register(ChatRequestBean.RequestMsgEntityBean body){
        // Bodies are logged at error level before each call, including this one.
        LogUtils.e(body.toString());
        // Each chat operation has its own fixed request code from 1 to 6 (register 1 through
        // satisfaction 6), and 7 for the association ("01") chat, which the view uses to tell the
        // replies apart.
        ChatQaServiceAPiHelper.getInstance().qaServiceQaSrvRegister(1,this,body);
    }

    /**
     * 注销
     */
    public void logout(ChatRequestBean.RequestMsgEntityBean body){
        LogUtils.e(body.toString());
        ChatQaServiceAPiHelper.getInstance().qaServiceQaSrvLogout(2,this,body);
    }

    /**
     * 取得热点问题
     */
    public void getHotQuestionList(ChatRequestBean.RequestMsgEntityBean body){
        LogUtils.e(body.toString());
        ChatQaServiceAPiHelper.getInstance().qaServiceQaSrvGetHotQuestionList(3,this,body);
    }

    /**
     * 查询热词
     */
    public void getHotWordList(ChatRequestBean.RequestMsgEntityBean body){
        LogUtils.e(body.toString());
        ChatQaServiceAPiHelper.getInstance().qaServiceQaSrvGetHotWordList(4,this,body);
    }

    /**
     * 问答
     */
    public void chat(ChatRequestBean.RequestMsgEntityBean body){
        LogUtils.e(body.toString());
        // equals is called on the literal, so a null FUNCTION_ID takes code 5 instead of throwing.
        ChatQaServiceAPiHelper.getInstance().qaServiceQaSrvChat("01".equals(body.FUNCTION_ID) ? 7 : 5,this,body);
    }

    /**
     * 投诉建议
     */
    public void saveUserSatisfaction(ChatRequestBean.RequestMsgEntityBean body){
        LogUtils.e(body.toString());
        ChatQaServiceAPiHelper.getInstance().qaServiceQaSrvSaveUserSatisfaction(6,this,body);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The view receives the result as text through toString, so each reply arrives as a String
        // whatever object the helper returns.
        mView.onSuccess(requestCode,result.toString());
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.onFailure(requestCode,type);
    }

    @Override
    public void onHttpFinished(int requestCode) {
        super.onHttpFinished(requestCode);
        // The completion callback runs after success or failure, letting the view end per-request
        // work for that code.
        mView.onFinished(requestCode);
    }

    /**
     * The flag is read when the base class asks for showLoadingDialog, so setShow must be called
     * before the request to take effect.
     */
    boolean isShow =true;
    @Override
    protected boolean showLoadingDialog() {
        return isShow;
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * The value stays until it is changed again, so turning it off for one quiet request also
     * silences later ones.
     */
    public void setShow(boolean show) {
        isShow = show;
    }

}
