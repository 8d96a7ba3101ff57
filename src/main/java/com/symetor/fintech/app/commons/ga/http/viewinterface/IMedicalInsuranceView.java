/*
 * Delivers either the 80110 response bean or, on failure, only an integer code.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng80110ResponseBean;

public interface IMedicalInsuranceView extends IGAHttpView{

    void get80110Data(GspMng80110ResponseBean response);

    void fail(int code);

}
