/*
 * Success and failure callbacks for deleting an address, both without arguments.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface IAddressDeleteView extends IGAHttpView{
    void onDeleteSuccess();
    void onDeleteFailure();
}
