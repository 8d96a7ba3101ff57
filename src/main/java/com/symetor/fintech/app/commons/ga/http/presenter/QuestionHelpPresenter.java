/*
 * Loads help questions and gives their list to the view. The constructor registers itself with the
 * view when the view is not null. start sends the request with code 0. A success whose result is
 * not a GspGld06123ResponseBean is ignored, and failures go to the inherited handler.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspGld06123ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspGldApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IQuestionHelpView;

/** 问题帮助请求 */
public class QuestionHelpPresenter extends GAHttpPresenter<IQuestionHelpView> {
    public QuestionHelpPresenter(IQuestionHelpView view) {
        super(view);
        // Registering lets the view reach this presenter, for example to call start.
        if (mView != null) {
            mView.setPresenter(this);
        }
    }

    public void start() {
        GspGldApiHelper.getInstance().gspGld06123(0, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        if (result instanceof GspGld06123ResponseBean) {
            GspGld06123ResponseBean bean = (GspGld06123ResponseBean) result;
            mView.onLoadSuccess(bean.getList());
        }
    }
}
