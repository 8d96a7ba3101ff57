/*
 * View callbacks for two kinds of successful reply, token and image, each given its request code
 * and the raw response string.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.viewinterface.IGAHttpView;

public interface IDzzzView extends IGAHttpView {
    void dzzzTokeHttpSuccess(int requestCode, String response);

    void dzzzImageHttpSuccess(int requestCode, String response);

}
