/*
 * Hands the view the license type list as an untyped object.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface LicenseTypeListView extends IGAHttpView {

    void setLicenseTypeList(Object data);

}
