/*
 * Single success callback for submitting hotline comments; it passes no result data.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface IMayorHotlineCommentsView extends IGAHttpView {

    void onCommentsSuccess();
}
