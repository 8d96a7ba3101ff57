/*
 * Edit callbacks: success passes an untyped object, and failure carries no details.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface IYanCaoEditView extends IGAHttpView{
    void onSuccess(Object request);
    void onFailure();
}
