/*
 * Singleton that posts requests to the qa-service chat endpoints. Each public method wraps its
 * endpoint path and the caller's RequestMsgEntityBean in a ChatRequestConstructor. It then hands
 * that, with the request code and callback, to the inherited post, so replies are interpreted by
 * ChatApiHelper.onResponse.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.ChatRequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.constant.IUrisChat;
import com.symetor.fintech.app.commons.ga.http.constructor.ChatRequestConstructor;
import com.symetor.fintech.app.commons.http.HttpCallback;

public class ChatQaServiceAPiHelper extends ChatApiHelper implements IUrisChat{
    private ChatQaServiceAPiHelper() {
    }
    /**
     * volatile makes the write done at creation visible to threads that read the field outside the
     * lock, so none of them sees a half-built object.
     */
    private volatile static ChatQaServiceAPiHelper instance;
    public static ChatQaServiceAPiHelper getInstance(){
        // The unlocked check skips synchronization once the instance exists. The second check
        // inside the lock stops two threads that both saw null from creating two instances.
        if(instance==null){
            synchronized (ChatQaServiceAPiHelper.class){
                if(instance==null){
                    instance = new ChatQaServiceAPiHelper();
                }
            }
        }
        return instance;
    }


    /**
     * The methods here differ only in the qa-service path; the body bean is passed through
     * unchanged.
     */
    public void qaServiceQaSrvChat(int httpCode, HttpCallback CbsHttpCallback , ChatRequestBean.RequestMsgEntityBean body){
        post(new ChatRequestConstructor.Builder("qa-service/qaSrv/chat")
                .setRequestMsgEntityBean(body).build(), httpCode, CbsHttpCallback);
    }

    public void qaServiceQaSrvGetHotQuestionList(int httpCode, HttpCallback CbsHttpCallback , ChatRequestBean.RequestMsgEntityBean body){
        post(new ChatRequestConstructor.Builder("qa-service/qaSrv/getHotQuestionList")
                .setRequestMsgEntityBean(body).build(), httpCode, CbsHttpCallback);
    }

    public void qaServiceQaSrvGetHotWordList(int httpCode, HttpCallback CbsHttpCallback , ChatRequestBean.RequestMsgEntityBean body){
        post(new ChatRequestConstructor.Builder("qa-service/qaSrv/getHotWordList")
                .setRequestMsgEntityBean(body).build(), httpCode, CbsHttpCallback);
    }

    public void qaServiceQaSrvLogout(int httpCode, HttpCallback CbsHttpCallback , ChatRequestBean.RequestMsgEntityBean body){
        post(new ChatRequestConstructor.Builder("qa-service/qaSrv/logout")
                .setRequestMsgEntityBean(body).build(), httpCode, CbsHttpCallback);
    }

    public void qaServiceQaSrvRegister(int httpCode, HttpCallback CbsHttpCallback , ChatRequestBean.RequestMsgEntityBean body){
        // Only the register call logs, under a fixed tag, the value of Hosts.getBaseChatIp()
        // before posting.
        LogUtils.e("智能问答URL", Hosts.getInstance().getBaseChatIp());
        post(new ChatRequestConstructor.Builder("qa-service/qaSrv/register")
                .setRequestMsgEntityBean(body).build(), httpCode, CbsHttpCallback);
    }

    public void qaServiceQaSrvSaveUserSatisfaction(int httpCode, HttpCallback CbsHttpCallback , ChatRequestBean.RequestMsgEntityBean body){
        post(new ChatRequestConstructor.Builder("qa-service/qaSrv/saveUserSatisfaction")
                .setRequestMsgEntityBean(body).build(), httpCode, CbsHttpCallback);
    }
}
