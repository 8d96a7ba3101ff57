/*
 * View callback that receives a successful reply as a raw string, together with its request code.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.viewinterface.IGAHttpView;

public interface IHnRequestView extends IGAHttpView {
    void onHttpSuccess(int requestCode, String result);
}
