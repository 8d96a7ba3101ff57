/*
 * Parameterless success callback for the nationality company authentication flow.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface IAuthNationalityCompany extends IGAHttpView{
    void onAuthNationalityCompanySuccess();
}
