/*
 * View callbacks for a check result: a LegalMemberAuthResponseBean when the check succeeds, or a
 * message string when it fails.
 */
package com.symetor.fintech.app.productions.sdga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.viewinterface.IGAHttpView;
import com.symetor.fintech.app.productions.sdga.http.bean.response.LegalMemberAuthResponseBean;

/**
 * 法人会员校验
 */
public interface ILegalMemberCheckView extends IGAHttpView {
    void onCheckSuccess(LegalMemberAuthResponseBean legalMemberAuthResponseBean);

    void onCheckFail(String msg);
}
