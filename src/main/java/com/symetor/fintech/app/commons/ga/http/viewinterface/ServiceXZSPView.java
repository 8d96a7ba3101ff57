/*
 * Service query callbacks: a GmlWeb10011ResponseBean on success, or requestCode with a message on
 * failure.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GmlWeb10011ResponseBean;

public interface ServiceXZSPView extends IGAHttpView {
    void serviceXZSPViewSuccess(GmlWeb10011ResponseBean responseBean);
    void serviceXZSPViewFailure(int requestCode,String msg);
}
