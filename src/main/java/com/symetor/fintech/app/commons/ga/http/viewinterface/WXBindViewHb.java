/*
 * View callback contract that adds a clearBean hook to the callbacks inherited from IGAHttpView.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface WXBindViewHb extends IGAHttpView {
    void clearBean();

}
