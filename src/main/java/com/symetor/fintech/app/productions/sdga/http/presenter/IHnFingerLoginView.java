package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.response.AppsLoginNpResponseBean;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGAHttpView;

/**
 * 指纹登录请求返回View
 */

public interface IHnFingerLoginView extends IGAHttpView {
    /**
     * 指纹登录成功
     *
     * @param requestCode
     * @param bean
     */
    void onFingerPrintSuccess(int requestCode, AppsLoginNpResponseBean bean);

    /**
     * 指纹登录失败
     * @param requestCode
     * @param type
     */
    void onFingerPrintFailure(int requestCode, String type);
}
