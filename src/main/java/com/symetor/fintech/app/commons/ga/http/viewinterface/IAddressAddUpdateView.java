/*
 * Separate success and failure callbacks for adding and for updating an address.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface IAddressAddUpdateView extends IGAHttpView{
    void onAddSuccess();
    void onUpdateSuccess();
    void onAddFailure();
    void onUpdateFailure();
}
