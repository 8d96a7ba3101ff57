/*
 * Hands the view a YLMedicalRecordResponseBean on success; no failure method is declared in this
 * interface.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.YLMedicalRecordResponseBean;

public interface IYLMedicalView extends IGAHttpView {
    void medicalSuccess(YLMedicalRecordResponseBean responseBean);
}
