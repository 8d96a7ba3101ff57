/*
 * Reuses every field and accessor of AppsZmhd10002RequestBean; both constructors only delegate to
 * it.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class AppsZmhd10009RequestBean extends AppsZmhd10002RequestBean{

    public AppsZmhd10009RequestBean(String strStm_Src_Dsc) {
        super(strStm_Src_Dsc);
    }

    public AppsZmhd10009RequestBean() {

    }
}
