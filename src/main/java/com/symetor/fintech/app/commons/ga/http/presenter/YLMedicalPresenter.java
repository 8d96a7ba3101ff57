/*
 * Requests the medical record under the fixed code 10086. After the base-class handler, it casts
 * the result to the record bean and hands it to the view.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.response.YLMedicalRecordResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IYLMedicalView;

public class YLMedicalPresenter extends GAHttpPresenter<IYLMedicalView>{
    public YLMedicalPresenter(IYLMedicalView view) {
        super(view);
    }

    public void getMedicalRecord(){
        AppsApiHelper.getInstance().ylMedicalRecord(10086,this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // A null result passes this cast and reaches the view as null, while a result of another
        // type throws ClassCastException.
        YLMedicalRecordResponseBean rsp = (YLMedicalRecordResponseBean)result;
        mView.medicalSuccess(rsp);
    }

}
