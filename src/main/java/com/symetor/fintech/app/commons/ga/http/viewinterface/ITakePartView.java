/*
 * A single success callback delivers the GspZmhd10010ResponseBean together with its response code.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10010ResponseBean;

/**
 * 说明：参与铸名互动接口的view
 */

public interface ITakePartView extends IGAHttpView {
    void onSubmitSuccess(GspZmhd10010ResponseBean data, int code);
}
